/*
 * Builds the image.face.cut request, sent with POST, whose single image parameter holds the
 * picture to process. The setter that is used decides how the stored string looks. setImage strips
 * newline characters and adds no prefix. setImageFs prefixes "fs:" and setImagBase64 prefixes
 * "base64:", and neither of these two removes newlines.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.ImageCutFaceResponse;

import java.util.Map;

@SuppressWarnings("serial")
public class ImageCutFaceRequest extends BaseApiRequest<ImageCutFaceResponse> {
    
    public String image;
    
    @Override
    public String getApiMethodName() {
        return "image.face.cut";
    }
    
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("image", image);
        
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<ImageCutFaceResponse> getResponseClass() {
        return ImageCutFaceResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Checks the stored string, so a value set through setImageFs or setImagBase64 always
        // passes because of its prefix, even for an empty argument.
        RequestCheckUtils.checkNotEmpty(image, "image");
    }
    
    public String getImage() {
        return image;
    }
    
    public void setImage(String image) {
        // Only "\n" is removed, so text wrapped with "\r\n" keeps its carriage returns; the caller
        // must supply any "fs:" or "base64:" tag.
        this.image = image.replace("\n", "");
    }
    
    /**
     * 设置文件地址
     *
     * @param image 文件地址
     */
    public void setImageFs(String image) {
        // Example: "a/b.jpg" is stored as "fs:a/b.jpg".
        this.image = "fs:" + image;
    }
    
    /**
     * 设置base64字符串
     *
     * @param image base64字符串
     */
    public void setImagBase64(String image) {
        // Example: "QUJD" is stored as "base64:QUJD"; embedded newlines are kept, unlike in
        // setImage.
        this.image = "base64:" + image;
    }
    
    @Override
    public String getExecuteMethod() {
        return "POST";
    }
}
