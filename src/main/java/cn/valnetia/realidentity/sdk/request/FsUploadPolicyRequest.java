/*
 * Asks the biz.fs.uploadPolicy method for an upload policy for one bizType, the only required
 * field, and binds the answer to FsUploadPolicyResponse over GET. Any udfParams set on the request
 * are added to the text parameters after bizType.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.FsUploadPolicyResponse;

import java.util.Map;

/**
 * 上传policy获取接口请求对象
 */
public class FsUploadPolicyRequest extends BaseApiRequest<FsUploadPolicyResponse> {
	public String bizType;

	
	public String getBizType() {
        return bizType;
    }

	/**
	 * 附件类型
	 */
    public void setBizType(String bizType) {
        this.bizType = bizType;
    }
	
    @Override
    public String getApiMethodName() {
        return "biz.fs.uploadPolicy";
    }
 
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("bizType", this.bizType);
        // udfParams is inherited and may be null, hence the guard. Its entries are copied after
        // bizType, so a bizType key inside udfParams is the one put last.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }
 
    @Override
    public Class<FsUploadPolicyResponse> getResponseClass() {
        return FsUploadPolicyResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
    	// 非空验证
        RequestCheckUtils.checkNotEmpty(bizType, "bizType");
    }

    /**
     * 获取执行方法
     */
	@Override
	public String getExecuteMethod() {
		return"GET";
	}
    
}
