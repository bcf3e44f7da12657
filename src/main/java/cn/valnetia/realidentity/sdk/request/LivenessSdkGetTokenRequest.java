/*
 * Builds the liveness.sdk.getToken request, sent with GET. check() requires sdkVersion, sdkType
 * and appIdentifier, and getTextParams always puts these three in the map. certMd5 and notifyUrl
 * are added only when StringUtils.isEmpty says they are non-empty, so an unset value leaves its
 * key out instead of sending it blank. All five fields are private and set through setters.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.LivenessSdkGetTokenResponse;

import java.util.Map;

@SuppressWarnings("serial")
public class LivenessSdkGetTokenRequest extends BaseApiRequest<LivenessSdkGetTokenResponse> {
    
    /**
     * An Integer, so it is passed to put as an object and checked by the same checkNotEmpty used
     * for strings.
     */
    private Integer sdkVersion;
    
    private String sdkType;
    
    /**
     * Required; sent on every call.
     */
    private String appIdentifier;
    /**
     * Optional; the key is left out when this is empty.
     */
    private String certMd5;
    /**
     * Optional; the key is left out when this is empty.
     */
    private String notifyUrl;
    
    public Integer getSdkVersion() {
        return sdkVersion;
    }
    
    public void setSdkVersion(Integer sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
    
    public String getSdkType() {
        return sdkType;
    }
    
    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }
    
    public String getAppIdentifier() {
        return appIdentifier;
    }
    
    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }
    
    public String getCertMd5() {
        return certMd5;
    }
    
    public void setCertMd5(String certMd5) {
        this.certMd5 = certMd5;
    }
    
    public String getNotifyUrl() {
        return notifyUrl;
    }
    
    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
    
    @Override
    public String getApiMethodName() {
        return "liveness.sdk.getToken";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("sdkVersion", sdkVersion);
        txtParams.put("sdkType", sdkType);
        txtParams.put("appIdentifier", appIdentifier);
        // Unlike the three required fields, which are put unconditionally, the two optional keys
        // appear only when they hold a value.
        if (!StringUtils.isEmpty(certMd5)){
            txtParams.put("certMd5", certMd5);
        }
        if (!StringUtils.isEmpty(notifyUrl)){
            txtParams.put("notifyUrl", notifyUrl);
        }
        
        // Caller extras are merged after both the required and the optional keys.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        return txtParams;
    }
    
    @Override
    public Class<LivenessSdkGetTokenResponse> getResponseClass() {
        return LivenessSdkGetTokenResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Only the three fields sent on every call are required; certMd5 and notifyUrl are never
        // validated.
        RequestCheckUtils.checkNotEmpty(sdkVersion, "sdkVersion");
        RequestCheckUtils.checkNotEmpty(sdkType, "sdkType");
        RequestCheckUtils.checkNotEmpty(appIdentifier, "appIdentifier");
    }
    
    @Override
    public String getExecuteMethod() {
        return "GET";
    }
}
