/*
 * Builds the realid.idcard.detectionFace request, which sends realname, idcard and image plus a
 * JSON control object and optional business tags by POST, binding the reply to
 * IdcardDetectionFaceResponse. Setters normalise input as it arrives: setIdcard may widen a
 * 15-character number to 18, and setImage strips newlines. getTextParams() then reads the
 * inherited encryptMethod to decide whether the three personal values go through Sm4Utils with the
 * static DefaultApiClient.encPassword. It also serialises controlMap and adds issueType, digest
 * and event only as a group. check() looks at the stored plain values.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.constant.QualityControl;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.IdcardDetectionFaceResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 人证比对接口请求对象
 *
 */
public class IdcardDetectionFaceRequest extends BaseApiRequest<IdcardDetectionFaceResponse> {

  public String realname;

  public String idcard;

  public String image;

  /**
   * Public and also handed out live by getControlMap, so any key a caller adds here becomes part
   * of the control JSON.
   */
  public Map<String, String> controlMap = new HashMap<>(5);

  /**
   * 业务类型
   */
  public String issueType;

  /**
   * 事件编号
   */
  public String event;

  /**
   * 业务摘要
   */
  public String digest;

  /**
   * Boxed; the constructor sets false, but setAsync(null) is accepted and the null is then handed
   * to ApiHashMap.
   */
  public Boolean async;

  // ===================================以下为方法===================================

  public IdcardDetectionFaceRequest(){
    // With no other changes, the control parameter serialises as {"quality_control":"NORMAL"}.
    controlMap.put("quality_control", "NORMAL");
    // Because issueType has a default, setting only digest is enough for the business tags to be
    // sent.
    issueType = "evc";
    async = false;
  }

  @Override
  public String getApiMethodName() {
    return "realid.idcard.detectionFace";
  }
  
  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();
    // Enum compared by identity; any other encryptMethod, including null, falls through to plain
    // values.
    if (EncryptMethod.SM4 == encryptMethod) {
      txtParams.put("realname", Sm4Utils.encryptToString(this.realname, DefaultApiClient.encPassword));
      txtParams.put("idcard", Sm4Utils.encryptToString(this.idcard, DefaultApiClient.encPassword));
      txtParams.put("image", Sm4Utils.encryptToString(this.image, DefaultApiClient.encPassword));
    } else {
      txtParams.put("realname", this.realname);
      txtParams.put("idcard", this.idcard);
      txtParams.put("image", this.image);
    }

    // Built afresh on every call from the current controlMap, so entries changed after
    // construction are included.
    txtParams.put("control", new JSONObject(controlMap).toString());
    txtParams.put("async", async);
    // issueType and digest go out together or not at all, and event only inside this branch; with
    // digest unset, a set event is dropped as well.
    if ( !StringUtils.isEmpty(issueType) && !StringUtils.isEmpty(digest)) {
      txtParams.put("issueType", issueType);
      txtParams.put("digest", digest);
      if (!StringUtils.isEmpty(event)) {
        txtParams.put("event", event);
      }
    }

    // Copied after everything above, so a udfParams key such as image is the one put last and is
    // not passed through Sm4Utils.
    if (this.udfParams != null) {
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<IdcardDetectionFaceResponse> getResponseClass() {
    return IdcardDetectionFaceResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    // Runs on the stored plain values; encryption happens only later in getTextParams, so these
    // checks never see ciphertext.
    RequestCheckUtils.checkNotEmpty(this.realname, "realname");

    RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");

    RequestCheckUtils.checkNotEmpty(this.image, "image");
  }

  /**
   * 获取执行方法
   */
  @Override
  public String getExecuteMethod() {
    return "POST";
  }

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
    // The static flag is read when this setter runs, not when the request is sent, so it must be
    // set before setIdcard. A 15-character value stored while the flag was off stays 15
    // characters, and null or other lengths are stored unchanged.
    if(DefaultApiClient.needEnableIdcard15To18 && idcard != null && idcard.length() == 15) {
      this.idcard = Utils.transformIdcard15to18(idcard);
    } else {
      this.idcard = idcard;
    }
    
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    // Only \n is removed, so \r\n becomes \r; a null image throws NullPointerException here
    // because replace is called on it.
    this.image = image.replace("\n", "");
  }

  public String getQualityControl() {
    return controlMap.get("quality_control");
  }

  public void setQualityControl(String qualityControl) {
    // Stored as given, without any comparison against the QualityControl names.
    controlMap.put("quality_control", qualityControl);
  }

  public void setQualityControl(QualityControl qualityControl){
    // Null is ignored and the previous level kept; otherwise the enum constant's name is stored.
    if(null != qualityControl) {
      controlMap.put("quality_control", qualityControl.name());
    }
  }

  public Map<String, String> getControlMap() {
    return controlMap;
  }

  public String getIssueType() {
    return issueType;
  }

  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }

  public String getDigest() {
    return digest;
  }

  public void setDigest(String digest) {
    this.digest = digest;
  }

  public String getEvent() {
    return event;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public Boolean getAsync() {
    return async;
  }

  public void setAsync(Boolean async) {
    this.async = async;
  }
}
