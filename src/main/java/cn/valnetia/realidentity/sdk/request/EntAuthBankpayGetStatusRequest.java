/*
 * Builds the polling request for the status of a corporate bank-payment verification, identified
 * by a token from entauth.bankpay.getToken. It targets entauth.bankpay.getStatus rather than
 * getResult, so it can be sent repeatedly while waiting for a result. check requires the token,
 * and getTextParams adds user-defined parameters after it.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntAuthBankpayGetStatusResponse;

import java.util.Map;

/**
 * 获取对公打款实名验证状态（可用于轮询），需要在获取token成功后调用
 */
public class EntAuthBankpayGetStatusRequest extends BaseApiRequest<EntAuthBankpayGetStatusResponse> {

	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	@Override
	public String getApiMethodName() {
		return "entauth.bankpay.getStatus";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("token", this.token);
		// Put last, so duplicate keys in udfParams replace token.
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<EntAuthBankpayGetStatusResponse> getResponseClass() {
		return EntAuthBankpayGetStatusResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(token, "token");
	}

}
