/*
 * Sends a dishonest-judgment-debtor lookup to the riskcontrol.credit.dishonestyExecuted operation
 * by GET. The lookup is keyed on a subject type, a person or company name, and an ID or
 * registration number. check() requires all three values, and getTextParams() puts all three into
 * the map.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.DishonestyExecutedResponse;

import java.util.Map;

/**
 * 失信被执行人
 *
 */
public class DishonestyExecutedRequest extends BaseApiRequest<DishonestyExecutedResponse> {

	/**
	 * 1：非中国公民            ; 2：中国公民             ; 
	 */
	public Integer type;

	/**
	 * 姓名或者公司全称
	 */
	public String name;

	/**
	 * 证件号或者注册码
	 */
	public String idNumber;

	/**
	 * 1：非中国公民            ; 2：中国公民             ; 
	 */
	public Integer getType() {
		return type;
	}
	/**
	 * Per the field comment, 1 marks a non-Chinese citizen and 2 a Chinese citizen; the setter
	 * does not check the range, so any Integer, including null, is stored.
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	/**
	 * 姓名或者公司全称
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * 证件号或者注册码
	 */
	public String getIdNumber() {
		return idNumber;
	}
	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}


	@Override
	public String getApiMethodName() {
		return "riskcontrol.credit.dishonestyExecuted";
	}

	@Override
	public Map<String, String> getTextParams() {
		// All three keys are put with no emptiness filter, and udfParams is not merged here as it
		// is in the certificate requests.
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("type", this.type);
		txtParams.put("name", this.name);
		txtParams.put("idNumber", this.idNumber);
		return txtParams;
	}

	@Override
	public Class<DishonestyExecutedResponse> getResponseClass() {
		return DishonestyExecutedResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		// type is passed as an Integer while the other two are strings; each check uses the wire
		// name as its label.
		RequestCheckUtils.checkNotEmpty(this.type, "type");
		RequestCheckUtils.checkNotEmpty(this.name, "name");
		RequestCheckUtils.checkNotEmpty(this.idNumber, "idNumber");
	}

	@Override
	public String getExecuteMethod() {
		// This lookup uses GET, where the certificate requests return POST.
		return "GET";
	}

}
