/*
 * Builds the parameters for the certificate.issue.personUV3 operation. This variant replaces the
 * document image of the other personal request with a face-comparison video, alongside the name,
 * ID number and PKCS#10 request string. Optional contact and manager values are sent only when
 * non-empty, and user-defined parameters are merged last. check() requires realname, idcard,
 * videoData and p10, and the request is sent by POST. The ID setter reads the global
 * DefaultApiClient.needEnableIdcard15To18 flag when it is called.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.CertificateIssuePersonUV3Response;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

/**
 * 个人应用证书签发(含有视频验证案例接口) 请求对象类
 *
 */
public class CertificateIssuePersonUV3Request extends BaseApiRequest<CertificateIssuePersonUV3Response> {

	/**
	 * 证书主体名称 参数说明：证书主体名称为申请人真实姓名，姓名是必填项
	 */
	public String realname;

	/**
	 * 身份证号码 参数说明：传参时务必为真实姓名，真实证件号码。【必传】
	 */
	public String idcard;

	/**
	 * 人像比对视频 参数说明：此处视频为待比对人现场录制的信息
	 */
	public String videoData;

	/**
	 * 证书请求待签名原文 参数说明：keytoo生成的参数【必填】
	 */
	public String p10;

	/**
	 * 证书联系电话
	 */
	String mobile;

	/**
	 * 证书联系邮箱
	 */
	String email;

	/**
	 * 管理人名称
	 */
	String managerName;

	/**
	 * 管理人证件号码
	 */
	String managerIdcard;

	/**
	 * 管理人手机号
	 */
	String managerMobile;

	/**
	 * 管理人邮箱
	 */
	String managerEmail;

	/**
	 * The returned name selects the video-based personal issuance operation; videoData takes the
	 * place of image in the map and in check().
	 */
	@Override
	public String getApiMethodName() {
		return "certificate.issue.personUV3";
	}

	@Override
	public Map<String, String> getTextParams() {
		// The four core keys, videoData among them, are put without any emptiness test. The six
		// optional keys each pass through a StringUtils.isEmpty test first, so they are omitted
		// rather than sent empty.
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("realname", this.realname);
		txtParams.put("idcard", this.idcard);
		txtParams.put("videoData", this.videoData);
		txtParams.put("p10", this.p10);
		if (!StringUtils.isEmpty(this.mobile)) {
			txtParams.put("mobile", this.mobile);
		}
		if (!StringUtils.isEmpty(this.email)) {
			txtParams.put("email", this.email);
		}
		if (!StringUtils.isEmpty(this.managerName)) {
			txtParams.put("managerName", this.managerName);
		}
		if (!StringUtils.isEmpty(this.managerIdcard)) {
			txtParams.put("managerIdcard", this.managerIdcard);
		}
		if (!StringUtils.isEmpty(this.managerMobile)) {
			txtParams.put("managerMobile", this.managerMobile);
		}
		if (!StringUtils.isEmpty(this.managerEmail)) {
			txtParams.put("managerEmail", this.managerEmail);
		}
		// Runs after all built-in keys, so a user-defined "videoData" entry would replace the
		// field value.
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<CertificateIssuePersonUV3Response> getResponseClass() {
		return CertificateIssuePersonUV3Response.class;
	}

	/**
	 * videoData is required here where the image-based requests require image; the remaining
	 * required keys are the same.
	 */
	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(this.realname, "realname");
		RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
		RequestCheckUtils.checkNotEmpty(this.videoData, "videoData");
		RequestCheckUtils.checkNotEmpty(this.p10, "p10");
	}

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
		// Only a 15-character input is converted, and only while the global flag is on; the result
		// of Utils.transformIdcard15to18 is what getIdcard and getTextParams later see.
		if (DefaultApiClient.needEnableIdcard15To18 && idcard != null && idcard.length() == 15) {
			this.idcard = Utils.transformIdcard15to18(idcard);
		} else {
			this.idcard = idcard;
		}
	}

	public String getP10() {
		return p10;
	}

	public void setP10(String p10) {
		this.p10 = p10;
	}

	public String getVideoData() {
		return videoData;
	}

	public void setVideoData(String videoData) {
		// Stores the value verbatim. Unlike setImage in the image-based requests, no line feeds
		// are stripped and no prefix is added, and a null value is accepted.
		this.videoData = videoData;
	}

	public void setVideoDataBase64(String base64VideoStr) {
		// Adds the "base64:" prefix, so "AAAA" is stored as "base64:AAAA".
		this.videoData = "base64:" + base64VideoStr;
	}

	public void setVideoDataFs(String filePath) {
		// Adds the "fs:" prefix to the path, so "/tmp/v.mp4" is stored as "fs:/tmp/v.mp4".
		this.videoData = "fs:" + filePath;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getManagerIdcard() {
		return managerIdcard;
	}

	public void setManagerIdcard(String managerIdcard) {
		this.managerIdcard = managerIdcard;
	}

	public String getManagerMobile() {
		return managerMobile;
	}

	public void setManagerMobile(String managerMobile) {
		this.managerMobile = managerMobile;
	}

	public String getManagerEmail() {
		return managerEmail;
	}

	public void setManagerEmail(String managerEmail) {
		this.managerEmail = managerEmail;
	}
}
