/*
 * Builds the application request for receive-pay corporate verification from a company name, the
 * legal representative's ID number and a bank account number, with an optional purpose. check
 * requires the three identity fields. getTextParams sends them unencrypted, adds purpose only when
 * it is non-empty, and merges user-defined parameters last. The reply is bound to
 * EntAuthReceivePayGetTokenResponse.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.EntAuthReceivePayGetTokenResponse;

import java.util.Map;

/**
 * 慧收付申请
 */
public class EntAuthReceivePayGetTokenRequest extends BaseApiRequest<EntAuthReceivePayGetTokenResponse> {

    /**企业名称*/
    private String entName;

    /**法人证件号码*/
    private String idNumber;

    /**银行账号*/
    private String entBankNumber;

    /**收款目的*/
    private String purpose;


    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

    public String getEntBankNumber() {
        return entBankNumber;
    }

    public void setEntBankNumber(String entBankNumber) {
        this.entBankNumber = entBankNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    @Override
    public String getApiMethodName() {
        return "entauth.receivepay.getToken";
    }

    @Override
    public Map<String, String> getTextParams() {
        // The three mandatory values go into the map as they are, including null, since only check
        // validates them.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("entName", entName);
        txtParams.put("entBankNumber", entBankNumber);
        txtParams.put("idNumber", idNumber);

        // purpose is optional here, unlike in the verify request where it is always put. When
        // StringUtils.isEmpty reports it empty, the key is left out.
        if (!StringUtils.isEmpty(purpose)){
            txtParams.put("purpose", purpose);
        }

        // Merged after all fields, so matching keys in udfParams override them.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        return txtParams;
    }

    @Override
    public Class<EntAuthReceivePayGetTokenResponse> getResponseClass() {
        return EntAuthReceivePayGetTokenResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(entName, "entName");
        RequestCheckUtils.checkNotEmpty(idNumber, "idNumber");
        RequestCheckUtils.checkNotEmpty(entBankNumber, "entBankNumber");
    }
}
