/*
 * Requests riskcontrol.suit.entRecord for one enterprise. The entName and socialCreditCode set on
 * the object are validated by check(), passed as same-named text parameters, and answered with an
 * EntSuitRecordResponse over GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntSuitRecordResponse;

import java.util.Map;

/**
 * 企业诉讼记录
 * 

 */
public class EntSuitRecordRequest extends BaseApiRequest<EntSuitRecordResponse> {
	/**
	 * Public fields read directly by getTextParams and check, so assigning them without the
	 * setters has the same effect.
	 */
	public String entName;
	public String socialCreditCode;
	
	/**
	 * 诉讼主体/被执行人名称(必须，公司名称)
	 */
	public String getEntName() {
		return entName;
	}
	
	/**
	 * 诉讼主体/被执行人名称(必须，公司名称)
	 */
	public void setEntName(String entName) {
		this.entName = entName;
	}

	/**
	 * 诉讼主体/被执行人的统一社会信用代码(必选)
	 */
	public String getSocialCreditCode() {
		return socialCreditCode;
	}

	/**
	 * 诉讼主体/被执行人的统一社会信用代码(必选)
	 */
	public void setSocialCreditCode(String socialCreditCode) {
		this.socialCreditCode = socialCreditCode;
	}
	
	@Override
	public String getApiMethodName() {
		return "riskcontrol.suit.entRecord";
	}

	@Override
	public Map<String, String> getTextParams() {
		// No udfParams merge here, so only these two keys come from this class.
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("entName", this.entName);
		txtParams.put("socialCreditCode", this.socialCreditCode);
		return txtParams;
	}
	
	@Override
	public Class<EntSuitRecordResponse> getResponseClass() {
		return EntSuitRecordResponse.class;
	}
	
	@Override
	public void check() throws ApiRuleException {
		// Both fields are required, matching the accessor comments; an ApiRuleException from the
		// entName check means socialCreditCode is not examined.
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
