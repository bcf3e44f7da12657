/*
 * Builds the request that starts a corporate bank-payment identity verification and yields the
 * token used by the getStatus and getResult requests. The company name and bank account number are
 * mandatory and always sent. The payment purpose and notify URL are optional and sent only when
 * non-empty. check enforces the two mandatory fields, and user-defined parameters are merged last.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.EntAuthBankpayGetTokenResponse;

import java.util.Map;

/**
 * 企业对公打款实名认证
 */
public class EntAuthBankpayGetTokenRequest extends BaseApiRequest<EntAuthBankpayGetTokenResponse> {

    /**企业名称*/
    private String entName;

    /**银行账号*/
    private String entBankNumber;

    /**支付用途*/
    private String paymentPurpose;

    /**支付回调接口*/
    private String notifyUrl;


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

    public String getPaymentPurpose() {
        return paymentPurpose;
    }

    public void setPaymentPurpose(String paymentPurpose) {
        this.paymentPurpose = paymentPurpose;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    @Override
    public String getApiMethodName() {
        return "entauth.bankpay.getToken";
    }

    @Override
    public Map<String, String> getTextParams() {
        // entName and entBankNumber are put unconditionally, with whatever they hold, because
        // validation lives only in check and this method does none.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("entName", this.entName);
        txtParams.put("entBankNumber", this.entBankNumber);
        // Optional fields are added only when StringUtils.isEmpty reports them non-empty.
        // Otherwise the key is absent from the map rather than present with a blank value.
        if (!StringUtils.isEmpty(paymentPurpose)){
            txtParams.put("paymentPurpose", this.paymentPurpose);
        }
        if (!StringUtils.isEmpty(notifyUrl)){
            txtParams.put("notifyUrl", this.notifyUrl);
        }
        if (udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    @Override
    public Class<EntAuthBankpayGetTokenResponse> getResponseClass() {
        return EntAuthBankpayGetTokenResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(entName, "entName");
        RequestCheckUtils.checkNotEmpty(entBankNumber, "entBankNumber");
    }
}
