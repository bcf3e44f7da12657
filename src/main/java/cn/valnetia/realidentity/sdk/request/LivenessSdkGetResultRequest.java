/*
 * Builds the liveness.sdk.getResult request, whose only parameter is a token supplied by the
 * caller. check() rejects an empty token, and getTextParams sends it along with any udfParams. No
 * getExecuteMethod override exists here, so the HTTP method is the one BaseApiRequest supplies.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.LivenessSdkGetResultResponse;

import java.util.Map;

@SuppressWarnings("serial")
public class LivenessSdkGetResultRequest extends BaseApiRequest<LivenessSdkGetResultResponse> {
    
    /**
     * Private, unlike the public fields of the identity requests, so it can be set only through
     * setToken.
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
        return "liveness.sdk.getResult";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // The token is the only fixed key; everything else has to come through udfParams.
        txtParams.put("token", token);
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<LivenessSdkGetResultResponse> getResponseClass() {
        return LivenessSdkGetResultResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // The one required value; a request without a token fails validation.
        RequestCheckUtils.checkNotEmpty(token, "token");
    }
    
}
