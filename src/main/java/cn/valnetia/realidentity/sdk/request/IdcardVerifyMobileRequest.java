/*
 * Builds the three-field check request (name, ID card number and phone) for the
 * realid.idcard.verifyMobile method, sent with GET. A caller sets the three values, check()
 * rejects any that is empty, and getTextParams() turns them into the parameter map. When the
 * inherited encryptMethod is SM4, each value is encrypted with the shared
 * DefaultApiClient.encPassword; otherwise the values are sent as given. The 15-to-18 ID card
 * conversion lives in setIdcard, so it applies only to values passed through that setter, not to
 * direct writes to the public idcard field.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.IdcardVerifyMobileResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

/**
 * 三要素校验， 姓名 身份证号码 手机号码
 */
@SuppressWarnings("serial")
public class IdcardVerifyMobileRequest extends BaseApiRequest<IdcardVerifyMobileResponse> {
    
    public String realname;
    public String idcard;
    public String phone;
    
    @Override
    public String getApiMethodName() {
        return "realid.idcard.verifyMobile";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // encryptMethod comes from BaseApiRequest and is compared by identity, so any value other
        // than SM4, including null, takes the plain-text branch.
        if (EncryptMethod.SM4 == encryptMethod) {
            // All three values use the same process-wide key from DefaultApiClient.encPassword, so
            // that key must be set before the request is built.
            txtParams.put("realname", Sm4Utils.encryptToString(realname, DefaultApiClient.encPassword));
            txtParams.put("idcard", Sm4Utils.encryptToString(idcard, DefaultApiClient.encPassword));
            txtParams.put("phone", Sm4Utils.encryptToString(phone, DefaultApiClient.encPassword));
        } else {
            txtParams.put("realname", realname);
            txtParams.put("idcard", idcard);
            txtParams.put("phone", phone);
        }
        // Extra caller parameters are merged after the fixed fields; when udfParams is null, the
        // map holds only realname, idcard and phone.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<IdcardVerifyMobileResponse> getResponseClass() {
        return IdcardVerifyMobileResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Each of the three fields is required, so a request missing the phone number fails here
        // even though the name and ID are present.
        RequestCheckUtils.checkNotEmpty(realname, "realname");
        RequestCheckUtils.checkNotEmpty(idcard, "idcard");
        RequestCheckUtils.checkNotEmpty(phone, "phone");
    }
    @Override
    public String getExecuteMethod(){
        return "GET";
    }
    
    public String getRealname() {
        return realname;
    }
    
    public void setRealname(String realname) {
        this.realname = realname;
    }
    
    public String getIdcard() {
        return idcard;
    }
    
    public void setIdcard(String idcard) {
        // The value is rewritten by Utils.transformIdcard15to18 only when the global
        // needEnableIdcard15To18 flag is on and it is exactly 15 characters long; null,
        // 18-character and other lengths are stored unchanged.
        if (DefaultApiClient.needEnableIdcard15To18 && idcard != null && (idcard.length() == 15)) {
            this.idcard = Utils.transformIdcard15to18(idcard);
        } else {
            this.idcard = idcard;
        }
    }
    
    public String getPhone() {
        return phone;
    }
    
    public void setPhone(String phone) {
        this.phone = phone;
    }
}
