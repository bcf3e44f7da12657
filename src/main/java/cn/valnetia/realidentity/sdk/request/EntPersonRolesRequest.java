/*
 * Carries an enterprise name and a person name to the realid.enterprise.personRoles method, sent
 * as the text parameters entName and personName, with the reply bound to EntPersonRolesResponse.
 * check() requires both values, and getExecuteMethod() asks for GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntPersonRolesResponse;

import java.util.Map;

public class EntPersonRolesRequest extends BaseApiRequest<EntPersonRolesResponse> {

    /**
     * Private, unlike the public fields in EntLimitConsumeRequest, so values reach it only through
     * setEntName and setPersonName.
     */
    private String entName;
    private String personName;

    @Override
    public String getApiMethodName() {
        return "realid.enterprise.personRoles";
    }

    @Override
    public Map<String, String> getTextParams() {
        // No udfParams merge here, so the parameter map holds only these two keys from this class.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("entName", this.entName);
        txtParams.put("personName", this.personName);
        return txtParams;
    }

    @Override
    public Class<EntPersonRolesResponse> getResponseClass() {
        return EntPersonRolesResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
    	// Checks entName before personName; an ApiRuleException from the first stops the second
    	// from running.
    	RequestCheckUtils.checkNotEmpty(entName, "entName");
    	RequestCheckUtils.checkNotEmpty(personName, "personName");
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

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

}
