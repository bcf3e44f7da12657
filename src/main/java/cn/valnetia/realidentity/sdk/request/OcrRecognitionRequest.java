/*
 * Builds the parameters for an OCR call on a document image, sent to the method
 * biz.ocr.recognition by POST. The setters fill the image, its type and an optional list of
 * fields. check() turns away a request that has no image or no imageType. getTextParams() then
 * turns the fields into the name-value map. When the inherited encryptMethod is SM4, only the
 * image value is encrypted, with the shared DefaultApiClient.encPassword key. Any udfParams are
 * merged in last.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.OcrRecognitionResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

/**
 * 证件OCR识别请求
 */
public class OcrRecognitionRequest extends BaseApiRequest<OcrRecognitionResponse> {
    // 证件图像
    public String image;

    // 证件类型
    public String imageType;

    // 需要获取的信息字段
    String fields;

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Marks the value as a file reference: setImageFs("a.jpg") stores "fs:a.jpg". The whole marked
     * string, prefix included, is what SM4 mode later encrypts.
     */
    public void setImageFs(String image) {
        this.image = "fs:" + image;
    }

    /**
     * Works like setImageFs but with the "base64:" prefix. Calling either setter again replaces
     * the earlier value rather than adding to it.
     */
    public void setImagBase64(String image) {
        this.image = "base64:" + image;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    /**
     * @return the imageType
     */
    public String getImageType() {
        return imageType;
    }

    /**
     * @return the fields
     */
    public String getFields() {
        return fields;
    }

    /**
     * @param fields the fields to set
     */
    public void setFields(String fields) {
        this.fields = fields;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        return "biz.ocr.recognition";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // The encryption mode is read each time the map is built, so encryptMethod must be set
        // before this call. imageType and fields are sent as given in both modes.
        if (EncryptMethod.SM4 == this.encryptMethod) {
            txtParams.put("image", Sm4Utils.encryptToString(this.image,
                    DefaultApiClient.encPassword));
        } else {
            txtParams.put("image", this.image);
        }            
        txtParams.put("imageType", this.imageType);
        txtParams.put("fields", this.fields);
        // putAll acts as one put per entry, so a user-defined "image" key would replace the image
        // value set above, encrypted or not.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getResponseClass()
     */
    @Override
    public Class<OcrRecognitionResponse> getResponseClass() {

        return OcrRecognitionResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        // fields is not checked and may be sent unset.
        RequestCheckUtils.checkNotEmpty(this.image, "image");
        RequestCheckUtils.checkNotEmpty(this.imageType, "imageType");
    }

    /**
     * Of the request classes here, this is the only one that asks for POST.
     */
    @Override
    public String getExecuteMethod() {
        return "POST";
    }

}
