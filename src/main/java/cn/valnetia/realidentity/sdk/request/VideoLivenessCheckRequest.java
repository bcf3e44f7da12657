/*
 * Builds the "realid.liveness.videoCheck" request, sent by POST, which carries only the video. One
 * of three setters stores it, either raw or tagged "base64:" or "fs:". check() rejects it when
 * empty, and getTextParams() sends it unencrypted under "videoData" with any extra caller
 * parameters.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.VideoLivenessCheckResponse;

import java.util.Map;

public class VideoLivenessCheckRequest extends BaseApiRequest<VideoLivenessCheckResponse>{
    public String videoData;

    public String getVideoData() {
        return videoData;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    /**
     * Prepends "base64:" to the given data. A later call to any video setter replaces the whole
     * value.
     */
    public void setVideoDataBase64(String videoData) {
        this.videoData = "base64:" + videoData;
    }

    public void setVideoDataFs(String videoData) {
        this.videoData = "fs:" + videoData;
    }

    @Override
    public String getApiMethodName() {
        return "realid.liveness.videoCheck";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // There is no encryption branch here, unlike the auth request, so the value goes out
        // exactly as stored.
        txtParams.put("videoData", videoData);
        // Extra parameters are added after the video entry; a null map adds nothing.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    @Override
    public Class<VideoLivenessCheckResponse> getResponseClass() {
        return VideoLivenessCheckResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(this.videoData, "videoData");
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }
}
