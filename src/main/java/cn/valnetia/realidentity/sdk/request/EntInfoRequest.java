/*
 * Builds the basic business-registration lookup for an enterprise by name or business license
 * number. check passes the non-empty identifiers to checkNotAllEmpty so at least one is required.
 * getTextParams sends both keys unchanged, and the call runs as GET with EntQueryResponse, the
 * result type shared with the detailed lookup.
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

/**
 * 查询企业工商信息
 */
public class EntInfoRequest extends BaseApiRequest<EntQueryResponse> {

	/**企业名称*/
	private String entName;
	/**营业执照号*/
	private String businessLicenseNo;

	@Override
	public String getApiMethodName() {
		return "realid.enterprise.info";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		// Both keys are put even when only one identifier was set, so the other carries its null
		// or empty value.
		txtParams.put("entName", this.entName);
		txtParams.put("businessLicenseNo", this.businessLicenseNo);
		return txtParams;
	}

	@Override
	public Class<EntQueryResponse> getResponseClass() {
		return EntQueryResponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		// Only non-empty values are added. With just businessLicenseNo set the list holds one
		// element; with neither set it is empty, and checkNotAllEmpty sees no identifier.
		List<String> list = new ArrayList<String>();
		if (!StringUtils.isEmpty(this.entName)) {
			list.add(this.entName);
		}
		if (!StringUtils.isEmpty(this.businessLicenseNo)) {
			list.add(this.businessLicenseNo);
		}
		RequestCheckUtils.checkNotAllEmpty(list);
	}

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

	public String getBusinessLicenseNo() {
		return businessLicenseNo;
	}

	public void setBusinessLicenseNo(String businessLicenseNo) {
		this.businessLicenseNo = businessLicenseNo;
	}
}
