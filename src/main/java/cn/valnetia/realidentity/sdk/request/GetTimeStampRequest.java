/*
 * Asks trust.tsp.sign for a result tied to a checkRequestId. That value can be given to the
 * constructor or a setter, and it is the only one check() requires. udfParams are merged into the
 * parameters and the reply binds to GetTimeStampReponse; getExecuteMethod is not overridden, so
 * the verb comes from BaseApiRequest.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.GetTimeStampReponse;

import java.util.Map;

public class GetTimeStampRequest extends BaseApiRequest<GetTimeStampReponse>{

	public String checkRequestId;

	public String getCheckRequestId() {
		return checkRequestId;
	}

	public void setCheckRequestId(String checkRequestId) {
		this.checkRequestId = checkRequestId;
	}
	
	/**
	 * Leaves checkRequestId null, so setCheckRequestId has to supply it before check().
	 */
	public GetTimeStampRequest() {
	}
	
	public GetTimeStampRequest(String checkRequestId) {
		this.checkRequestId = checkRequestId;
	}

	@Override
	public String getApiMethodName() {
		return "trust.tsp.sign";
	}

	@Override
	public Map<String, String> getTextParams() {
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("checkRequestId", this.checkRequestId);
		// Guard for a null inherited udfParams; its entries are written after checkRequestId, so a
		// clashing key from udfParams is the last one put.
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<GetTimeStampReponse> getResponseClass() {
		return GetTimeStampReponse.class;
	}

	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(checkRequestId, "checkRequestId");
	}

}
