/*
 * Packs an enterprise name, the value named corporate and an ID number into a
 * realid.enterprise.threeCheck call. check() requires all three, getTextParams() sends them under
 * their field names, and the reply is read as EntThreeCheckResponse via GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntThreeCheckResponse;

import java.util.Map;

public class EntThreeCheckRequest extends BaseApiRequest<EntThreeCheckResponse> {
	private String entName;
	private String corporate;
	private String idNumber;

	@Override
	public String getApiMethodName() {
		return "realid.enterprise.threeCheck";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// Values are sent as stored: unlike in IdcardDetectionFaceRequest, idNumber is neither
		// encrypted nor converted from 15 to 18 characters here.
		txtParams.put("entName", this.entName);
		txtParams.put("corporate", this.corporate);
		txtParams.put("idNumber", this.idNumber);
		return txtParams;
	}

	@Override
	public Class<EntThreeCheckResponse> getResponseClass() {
		return EntThreeCheckResponse.class;
	}
	
	@Override
	public void check() throws ApiRuleException {
		// Checked in field order: entName, corporate, idNumber. The first that fails with
		// ApiRuleException stops the rest.
		RequestCheckUtils.checkNotEmpty(entName, "entName");
		RequestCheckUtils.checkNotEmpty(corporate, "corporate");
		RequestCheckUtils.checkNotEmpty(idNumber, "idNumber");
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

	public String getCorporate() {
		return corporate;
	}

	public void setCorporate(String corporate) {
		this.corporate = corporate;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}
	
}
