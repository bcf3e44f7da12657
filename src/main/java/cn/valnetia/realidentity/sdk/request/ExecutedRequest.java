/*
 * Describes a riskcontrol.credit.executed lookup keyed by an Integer type plus name and idNumber.
 * All three are required by check(), sent as text parameters by getTextParams(), and answered with
 * ExecutedResponse over GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.ExecutedResponse;

import java.util.Map;

/**
 * 被执行人查询接口请求对象
 * 

 */
public class ExecutedRequest extends BaseApiRequest<ExecutedResponse> {

	/**
	 * Boxed Integer, so an unset type reaches check() and getTextParams as null rather than 0.
	 */
	public Integer type;
	public String name;
	public String idNumber;


	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	@Override
	public String getApiMethodName() {
		return "riskcontrol.credit.executed";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// The Integer goes straight into ApiHashMap, so its put accepts non-String values; how it
		// renders them, and null, is decided there.
		txtParams.put("type", this.type);
		txtParams.put("name", this.name);
		txtParams.put("idNumber", this.idNumber);
		return txtParams;
	}

	@Override
	public Class<ExecutedResponse> getResponseClass() {
		return ExecutedResponse.class;
	}
	
	@Override
	public void check() throws ApiRuleException {
		// The same checkNotEmpty helper is given the Integer. Checks run type, name, idNumber, and
		// one throwing ApiRuleException skips those after it.
		RequestCheckUtils.checkNotEmpty(type, "type");
		RequestCheckUtils.checkNotEmpty(name, "name");
		RequestCheckUtils.checkNotEmpty(idNumber, "idNumber");
	}
	
	/**
	 * 获取执行方法
	 */
	@Override
	public String getExecuteMethod() {
		return "GET";
	}
}
