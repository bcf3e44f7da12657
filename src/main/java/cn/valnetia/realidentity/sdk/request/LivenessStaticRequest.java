/*
 * Builds the realid.liveness.staticImages request, sent with POST, whose livingImgs parameter is a
 * list of image strings. The constructor starts with an empty list, so the two add methods can
 * append right away. addLivingImgOfBase64 prefixes "base64:" and strips newlines, and
 * addLivingImgOfFs prefixes "fs:". getTextParams passes the whole list to put as a single value,
 * and check() validates it with checkNotEmpty.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.LivenessStaticResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("serial")
public class LivenessStaticRequest extends BaseApiRequest<LivenessStaticResponse> {
    
    /**
     * Public and replaceable; setLivingImgs stores the caller's list by reference, so later add
     * calls append to that same list.
     */
    public List<String> livingImgs;
    
    public LivenessStaticRequest(){
       livingImgs = new ArrayList<String>();
    }
    
    @SuppressWarnings("PMD.LongVariable")
    @Override
    public String getApiMethodName() {
        return "realid.liveness.staticImages";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // The whole list is one map value; turning it into text is left to ApiHashMap.
        txtParams.put("livingImgs", livingImgs);
        
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }

    @Override
    public Class<LivenessStaticResponse> getResponseClass() {
        return LivenessStaticResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Checks the list itself, so a request with no images added is the case this guards.
        RequestCheckUtils.checkNotEmpty(livingImgs, "livingImgs");
    }
    
    public List<String> getLivingImgs() {
        return livingImgs;
    }
    
    public void setLivingImgs(List<String> livingImgs) {
        this.livingImgs = livingImgs;
    }
    
    
    public void addLivingImgOfBase64(String base64Img) {
        // Example: "ab\ncd" is stored as "base64:abcd"; only "\n" is removed, so carriage returns
        // stay.
        livingImgs.add("base64:" + base64Img.replace("\n", ""));
    }
    
    public void addLivingImgOfFs(String fsImg) {
        // No newline stripping here; the file reference is stored after the prefix exactly as
        // given.
        livingImgs.add("fs:" + fsImg);
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }
}
