/*
 * Builds the detailed business-registration lookup for an enterprise, identified by any of its
 * name, unified social credit code or registration number. check accepts the request when at least
 * one of the three is non-empty. getTextParams sends all three keys as they are, and the call is
 * made as GET with the shared EntQueryResponse type.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.EntQueryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 查询企业工商信息-工商行政
 */
public class EntDetailInfoRequest extends BaseApiRequest<EntQueryResponse> {

    /**企业名称*/
    private String entName;

    /**社会统一信用代码*/
    private String socialCreditCode;

    /**注册号*/
    private String regNo;

    @Override
    public String getApiMethodName() {
        return "realid.enterprise.detailInfo";
    }

    @Override
    public Map<String, String> getTextParams() {
        // All three keys are put no matter which identifier was supplied, so unset ones carry
        // their null or empty value.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("entName", this.entName);
        txtParams.put("socialCreditCode", this.socialCreditCode);
        txtParams.put("regNo", this.regNo);
        return txtParams;
    }

    @Override
    public Class<EntQueryResponse> getResponseClass() {
        return EntQueryResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Collects only the non-empty identifiers, so the list is empty exactly when none was
        // given. For example, with only socialCreditCode set, checkNotAllEmpty receives a
        // one-element list.
        List<String> list = new ArrayList<String>();
        if (!StringUtils.isEmpty(this.entName)) {
            list.add(this.entName);
        }
        if (!StringUtils.isEmpty(this.regNo)) {
            list.add(this.regNo);
        }
        if (!StringUtils.isEmpty(this.socialCreditCode)) {
            list.add(this.socialCreditCode);
        }
        RequestCheckUtils.checkNotAllEmpty(list);
    }

    /**
     * GET replaces whatever execute method BaseApiRequest would otherwise use.
     */
    @Override
    public String getExecuteMethod() {
        return "GET";
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getSocialCreditCode() {
        return socialCreditCode;
    }

    public void setSocialCreditCode(String socialCreditCode) {
        this.socialCreditCode = socialCreditCode;
    }

    public String getRegNo() {
        return regNo;
    }

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }
}
