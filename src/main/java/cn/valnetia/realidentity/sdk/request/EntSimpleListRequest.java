/*
 * Builds the realid.enterprise.simpleList request, which identifies an enterprise by entName,
 * socialCreditCode or regNo, all three of which are put into the parameter map. check() has no
 * per-field requirement and only needs at least one of the three to be non-empty. The reply is
 * bound to EntQueryResponse and the call uses GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.EntQueryResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EntSimpleListRequest extends BaseApiRequest<EntQueryResponse> {

	private String entName;
	private String socialCreditCode;
	private String regNo;

	@Override
	public String getApiMethodName() {
		return "realid.enterprise.simpleList";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("entName", this.entName);
		txtParams.put("socialCreditCode", this.socialCreditCode);
		txtParams.put("regNo", this.regNo);
		return txtParams;
	}

	@Override
	public Class<EntQueryResponse> getResponseClass() {
		return EntQueryResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		// Collects the values that StringUtils.isEmpty does not flag, in the order entName, regNo,
		// socialCreditCode. The list is empty exactly when all three are flagged; for example,
		// with only regNo set, the list holds that one value.
		List<String> list = new ArrayList<>();
		if (!StringUtils.isEmpty(entName)) {
			list.add(entName);
		}
		if (!StringUtils.isEmpty(regNo)) {
			list.add(regNo);
		}
		if (!StringUtils.isEmpty(socialCreditCode)) {
			list.add(socialCreditCode);
		}
		// Receives only the collected values, not the field names, so it can tell whether any key
		// was supplied but not which one.
		RequestCheckUtils.checkNotAllEmpty(list);
	}

	/**
	 * 获取执行方法
	 */
	@Override
	public String getExecuteMethod() {
		return "GET";
	}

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

	public String getRegNo() {
		return regNo;
	}

	public void setRegNo(String regNo) {
		this.regNo = regNo;
	}

}
