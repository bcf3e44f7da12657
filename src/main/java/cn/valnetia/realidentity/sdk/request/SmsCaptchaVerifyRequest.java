/*
 * Checks an SMS code for a phone number through sms.verifyCaptcha with GET. It sends the number,
 * the code and a captcha. check() requires all three. In SM4 mode getTextParams() encrypts only
 * the phone number with DefaultApiClient.encPassword; the code and captcha always go as entered.
 * udfParams are merged after them.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.SmsCaptchaVerifyResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

/**
 * <p>Description:验证验证码请求</p>
 *
 */
public class SmsCaptchaVerifyRequest extends BaseApiRequest<SmsCaptchaVerifyResponse> {

    // 接收短信确认码的手机号码
    public String mobile;

    // 短信确认码
    public String code;

    // 校验用的验证码
    public String captcha;

    /**
     * @return the mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @param mobile the mobile to set
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the captcha
     */
    public String getCaptcha() {
        return captcha;
    }

    /**
     * @param captcha the captcha to set
     */
    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        return "sms.verifyCaptcha";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Only mobile depends on the mode. In SM4 mode the number is replaced by its ciphertext
        // under the same "mobile" key.
        if (EncryptMethod.SM4 == this.encryptMethod) {
            txtParams.put("mobile",
                    Sm4Utils.encryptToString(this.mobile, DefaultApiClient.encPassword));
        } else {
            txtParams.put("mobile", this.mobile);
        }
        // Sent unencrypted in both modes.
        txtParams.put("code", this.code);
        txtParams.put("captcha", this.captcha);

        // A user-defined "code" or "captcha" entry here would replace the value put above.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getResponseClass()
     */
    @Override
    public Class<SmsCaptchaVerifyResponse> getResponseClass() {
        return SmsCaptchaVerifyResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        // All three values are required, unlike the send requests, where the template parameters
        // may be left out.
        RequestCheckUtils.checkNotEmpty(this.mobile, "mobile");
        RequestCheckUtils.checkNotEmpty(this.code, "code");
        RequestCheckUtils.checkNotEmpty(this.captcha, "captcha");
    }

    /**
     * Sent by GET.
     */
    @Override
    public String getExecuteMethod() {
        return "GET";
    }

}
