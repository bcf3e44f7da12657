/*
 * Builds the image.face.compare request, sent with POST, which pairs a source image with a target
 * image. Each image has its own face type, quality control and liveness control setting.
 * getTextParams puts all eight values under their field names and passes the FaceType,
 * QualityControl and LivenessControl enums to put as objects, so any conversion to text happens in
 * ApiHashMap. check() requires both images and both face types; the quality and liveness settings
 * may stay unset.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.constant.FaceType;
import cn.valnetia.realidentity.sdk.constant.LivenessControl;
import cn.valnetia.realidentity.sdk.constant.QualityControl;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.ImageFaceCompareResponse;

import java.util.Map;

/**
 * 人脸对比
 *
 */
@SuppressWarnings("serial")
public class ImageFaceCompareRequest extends BaseApiRequest<ImageFaceCompareResponse> {
    
    /**
     * Source side: this image string plus the three settings below describe the first face.
     */
    public String imageSource;
    
    /**
     * Required together with imageSource; check() validates it.
     */
    public FaceType faceTypeSource;
    
    /**
     * Optional; put into the map whether or not it is set, as is livenessSource.
     */
    public QualityControl qualitySource;
    
    public LivenessControl livenessSource;
    
    /**
     * The target side mirrors the source side field for field.
     */
    public String imageTarget;
    
    /**
     * Required together with imageTarget.
     */
    public FaceType faceTypeTarget;
    
    /**
     * Optional, like its source-side counterpart.
     */
    public QualityControl qualityTarget;
    
    public LivenessControl livenessTarget;
    
    public String getImageSource() {
        return imageSource;
    }
    
    public void setImageSource(String imageSource) {
        this.imageSource = imageSource;
    }
    
    public FaceType getFaceTypeSource() {
        return faceTypeSource;
    }
    
    public void setFaceTypeSource(FaceType faceTypeSource) {
        this.faceTypeSource = faceTypeSource;
    }
    
    public QualityControl getQualitySource() {
        return qualitySource;
    }
    
    public void setQualitySource(QualityControl qualitySource) {
        this.qualitySource = qualitySource;
    }
    
    public LivenessControl getLivenessSource() {
        return livenessSource;
    }
    
    public void setLivenessSource(LivenessControl livenessSource) {
        this.livenessSource = livenessSource;
    }
    
    public String getImageTarget() {
        return imageTarget;
    }
    
    public void setImageTarget(String imageTarget) {
        this.imageTarget = imageTarget;
    }
    
    public FaceType getFaceTypeTarget() {
        return faceTypeTarget;
    }
    
    public void setFaceTypeTarget(FaceType faceTypeTarget) {
        this.faceTypeTarget = faceTypeTarget;
    }
    
    public QualityControl getQualityTarget() {
        return qualityTarget;
    }
    
    public void setQualityTarget(QualityControl qualityTarget) {
        this.qualityTarget = qualityTarget;
    }
    
    public LivenessControl getLivenessTarget() {
        return livenessTarget;
    }
    
    public void setLivenessTarget(LivenessControl livenessTarget) {
        this.livenessTarget = livenessTarget;
    }
    
    @SuppressWarnings("PMD.LongVariable")
    @Override
    public String getApiMethodName() {
        return "image.face.compare";
    }
    
    @SuppressWarnings("PMD.LongVariable")
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("imageSource", imageSource);
        // An enum rather than a String, so the map's put must accept objects for this call to
        // compile.
        txtParams.put("faceTypeSource", faceTypeSource);
        txtParams.put("qualitySource", qualitySource);
        txtParams.put("livenessSource", livenessSource);
        txtParams.put("imageTarget", imageTarget);
        txtParams.put("faceTypeTarget", faceTypeTarget);
        txtParams.put("qualityTarget", qualityTarget);
        txtParams.put("livenessTarget", livenessTarget);
        
        // Caller extras are merged after the eight fixed keys.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<ImageFaceCompareResponse> getResponseClass() {
        return ImageFaceCompareResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(imageSource, "imageSource");
        // The face types go through the same checkNotEmpty as the strings; the quality and
        // liveness fields are not checked at all.
        RequestCheckUtils.checkNotEmpty(faceTypeSource, "faceTypeSource");
        RequestCheckUtils.checkNotEmpty(imageTarget, "imageTarget");
        RequestCheckUtils.checkNotEmpty(faceTypeTarget, "faceTypeTarget");
    }
    
    @Override
    public String getExecuteMethod() {
        return "POST";
    }
    
}
