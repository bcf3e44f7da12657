/*
 * Builds the four-element enterprise verification request from the company name, the legal
 * representative's name, their ID card number and an enterprise number. check requires all four.
 * getTextParams encrypts only idcard with SM4 when the inherited encryptMethod selects it, using
 * the static key DefaultApiClient.encPassword. The call goes out as GET and binds to
 * EntFourCheckResponse.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntFourCheckResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

/**
 * 企业四要素验证
 */
public class EntFourCheckRequest extends BaseApiRequest<EntFourCheckResponse> {

    /**企业名称*/
    private String entName;

    /**法人姓名*/
    private String corporate;

    /**法人证件号*/
    private String idcard;

    /**企业编号*/
    private String idNumber;

    @Override
    public String getApiMethodName() {
        return "realid.enterprise.fourCheck";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Only the personal ID is encrypted, while entName, corporate and idNumber are always sent
        // in plain form. The key is read from DefaultApiClient on each call, so it must be set
        // before the SM4 branch runs.
        if (EncryptMethod.SM4 == this.encryptMethod) {
            txtParams.put("idcard", Sm4Utils.encryptToString(this.idcard, DefaultApiClient.encPassword));
        } else {
            txtParams.put("idcard", this.idcard);
        }
        txtParams.put("entName", this.entName);
        txtParams.put("corporate", this.corporate);
        txtParams.put("idNumber", this.idNumber);
        return txtParams;
    }

    @Override
    public Class<EntFourCheckResponse> getResponseClass() {
        return EntFourCheckResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // All four fields are mandatory, unlike the enterprise lookups, which need only one
        // identifier.
        RequestCheckUtils.checkNotEmpty(this.entName, "entName");
        RequestCheckUtils.checkNotEmpty(this.corporate, "corporate");
        RequestCheckUtils.checkNotEmpty(this.idNumber, "idNumber");
        RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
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

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }
}
