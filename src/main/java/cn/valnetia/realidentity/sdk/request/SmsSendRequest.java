/*
 * Sends a template SMS through sms.send by GET. It carries a phone number, a template code and an
 * optional map of variables. getTextParams() encrypts only the phone number when encryptMethod is
 * SM4. It turns the variable map into a single org.json object string and merges udfParams last.
 * check() requires the number and code, and holds the serialized variables to 500 characters.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.SmsSendResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>Description:指定模板下发短信请求</p>
 *
 */
public class SmsSendRequest extends BaseApiRequest<SmsSendResponse> {

    // 接收短信确认码的手机号码
    public String mobile;

    // 模版编号
    public String code;

    // 调用接口时填充，短信模板中存在变量时必填，如有多个参数以逗号分隔
    public Map<String, String> templateParam;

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
     * @return the templateParam
     */
    public Map<String, String> getTemplateParam() {
        return templateParam;
    }

    /**
     * @param templateParam the templateParam to set
     */
    public void setTemplateParam(Map<String, String> templateParam) {
        this.templateParam = templateParam;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        return "sms.send";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Only mobile is encrypted; the template code and variables are always plain.
        if (EncryptMethod.SM4 == this.encryptMethod) {
            txtParams.put("mobile",
                    Sm4Utils.encryptToString(this.mobile, DefaultApiClient.encPassword));
        } else {
            txtParams.put("mobile", this.mobile);
        }
        txtParams.put("code", this.code);
        // Skipped when the map is null, so no "templateParam" key is sent. With an empty map, "{}"
        // is sent.
        if (this.templateParam != null) {
            txtParams.put("templateParam", new JSONObject(this.templateParam).toString());
        }
        // Merged last, so user-defined keys override "mobile", "code" or "templateParam".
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
    public Class<SmsSendResponse> getResponseClass() {
        return SmsSendResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(this.mobile, "mobile");
        RequestCheckUtils.checkNotEmpty(this.code, "code");
        // The limit is counted on the serialized JSON, not on the number of map entries. For
        // example, {"a":"1","b":"2"} is 17 characters.
        if (this.templateParam != null) {
            RequestCheckUtils.checkMaxLength(new JSONObject(this.templateParam).toString(), 500,
                    "templateParam");
        }
    }

    /**
     * Sent by GET; the JSON text is one of its parameters.
     */
    @Override
    public String getExecuteMethod() {
        return "GET";
    }

}
