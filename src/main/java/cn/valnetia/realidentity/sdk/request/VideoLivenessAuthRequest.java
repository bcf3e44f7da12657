/*
 * Builds the request for the "realid.liveness.videoAuth" call, sent by POST. Callers fill in the
 * name, ID card, video and liveness rate, and check() rejects any of those four left empty.
 * getTextParams() then turns the fields into the parameter map. When the inherited encryptMethod
 * is SM4, realname, idcard and videoData are encrypted with the shared
 * DefaultApiClient.encPassword key before they go into the map. livenessRate is always put in as
 * it is.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.VideoLivenessAuthResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

public class VideoLivenessAuthRequest extends BaseApiRequest<VideoLivenessAuthResponse> {
    public String realname;
    public String idcard;
    public String videoData;
    public Double livenessRate;
    public String digest;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getVideoData() {
        return videoData;
    }

    public void setVideoData(String videoData) {
        this.videoData = videoData;
    }

    /**
     * Stores the video behind a "base64:" tag. With SM4 on, the tag is encrypted together with the
     * data, so "base64:AAAA" becomes one ciphertext, not a tag plus ciphertext.
     */
    public void setVideoDataBase64(String videoData) {
        this.videoData = "base64:" + videoData;
    }

    /**
     * Like the base64 setter but with an "fs:" tag. Whichever of the three video setters runs last
     * decides the stored value.
     */
    public void setVideoDataFs(String videoData) {
        this.videoData = "fs:" + videoData;
    }

    public Double getLivenessRate() {
        return livenessRate;
    }

    public void setLivenessRate(Double livenessRate) {
        this.livenessRate = livenessRate;
    }
    @Override
    public String getApiMethodName() {
        return "realid.liveness.videoAuth";
    }

    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Compares enum identity, so a null encryptMethod takes the plain branch.
        if(EncryptMethod.SM4==this.encryptMethod) {
            txtParams.put("realname", Sm4Utils.encryptToString(this.realname, DefaultApiClient.encPassword));
            txtParams.put("idcard", Sm4Utils.encryptToString(this.idcard, DefaultApiClient.encPassword));
            txtParams.put("videoData", Sm4Utils.encryptToString(this.videoData, DefaultApiClient.encPassword));
        }else {
            txtParams.put("realname", this.realname);
            txtParams.put("idcard", this.idcard);
            txtParams.put("videoData", this.videoData);
        }
        // Sits outside the branch, so the rate is sent the same way in both modes and is never
        // encrypted.
        txtParams.put("livenessRate", livenessRate);
        // Extra caller-defined parameters are added after the fixed ones; null means there are
        // none to add.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    @Override
    public Class<VideoLivenessAuthResponse> getResponseClass() {
        return VideoLivenessAuthResponse.class;
    }

    @Override
    public void check() throws ApiRuleException {
        // Runs on the raw fields, so the check sees the values as set, before any encryption or
        // tagging in getTextParams.
        RequestCheckUtils.checkNotEmpty(this.realname, "realname");
        RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
        RequestCheckUtils.checkNotEmpty(this.videoData, "videoData");
        // livenessRate is an object Double, so leaving it unset is caught here like an empty
        // string.
        RequestCheckUtils.checkNotEmpty(this.livenessRate, "livenessRate");
    }

    @Override
    public String getExecuteMethod() {
        return "POST";
    }
}
