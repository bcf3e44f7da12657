/*
 * Builds the request for the riskcontrol.credit.entLimitConsume method. The caller fills in the
 * enterprise name and social credit code, and check() demands both before sending. getTextParams()
 * emits them under the keys entName and socialCreditCode, and getResponseClass() names
 * EntLimitConsumeResponse as the type of the reply.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntLimitConsumeResponse;

import java.util.Map;

/**
 * 限制高消费查询请求对象
 * 
 *
 */
public class EntLimitConsumeRequest extends BaseApiRequest<EntLimitConsumeResponse> {
    /**
     * Public as well as reachable through the accessors; getTextParams and check read the field
     * directly, so either way of setting it counts.
     */
    public String entName;
    public String socialCreditCode;
    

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

	@Override
    public String getApiMethodName() {
        return "riskcontrol.credit.entLimitConsume";
    }

    @Override
    public Map<String, String> getTextParams() {
        // Only the two fields are put here; udfParams are not copied in, unlike in
        // FsUploadPolicyRequest and GetTimeStampRequest.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("entName", this.entName);
        txtParams.put("socialCreditCode", this.socialCreditCode);
        return txtParams;
    }

    @Override
    public Class<EntLimitConsumeResponse> getResponseClass() {
        return EntLimitConsumeResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // If the entName check throws ApiRuleException, socialCreditCode is never examined, so
        // with both missing the failure comes from entName.
        RequestCheckUtils.checkNotEmpty(entName, "entName");
        RequestCheckUtils.checkNotEmpty(socialCreditCode, "socialCreditCode");
    }
    
    /**
     * 获取执行方法
     */
    @Override
    public String getExecuteMethod() {
        return "GET";
    }
}
