/*
 * Builds the liveness.sdk.getStatus request, which is the same token-only shape as the result
 * query but names a different API method. check() requires the token, and getTextParams adds it to
 * any udfParams. The HTTP method is left to BaseApiRequest because there is no getExecuteMethod
 * override.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.LivenessSdkGetStatusResponse;

import java.util.Map;

public class LivenessSdkGetStatusRequest extends BaseApiRequest<LivenessSdkGetStatusResponse> {
    
    /**
     * Private and reachable only through setToken and getToken.
     */
    private String token;
    
    public String getToken() {
        return token;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    @Override
    public String getApiMethodName() {
        return "liveness.sdk.getStatus";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Sent as given, with no encoding or prefix.
        txtParams.put("token", token);
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<LivenessSdkGetStatusResponse> getResponseClass() {
        return LivenessSdkGetStatusResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Validation covers only the token; udfParams are not checked.
        RequestCheckUtils.checkNotEmpty(token, "token");
    }

    
}
