/*
 * Builds the parameters for the certificate.issue.personUV2 operation, which issues a personal
 * certificate from a PKCS#10 request string, the applicant's name, ID number and a document image.
 * Optional contact and manager details travel along when set. check() guards the four required
 * values, and getTextParams() turns the fields into the form map sent by POST. The ID setter
 * depends on the global DefaultApiClient.needEnableIdcard15To18 flag as it stands when the setter
 * runs.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.CertificateIssuePersonUV2Response;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

/**
 * 个人应用证书签发(不含有视频验证) 请求对象类
 *
 */
public class CertificateIssuePersonUV2Request extends BaseApiRequest<CertificateIssuePersonUV2Response> {

	/**
	 * 证书主体名称 参数说明：证书主体名称为申请人真实姓名，姓名是必填项
	 */
	public String realname;

	/**
	 * 身份证号码 参数说明：传参时务必为真实姓名，真实证件号码。【必传】
	 */
	public String idcard;

	/**
	 * 证件扫描件 参数说明：须必填
	 */
	public String image;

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
	 * Only this string and the response class tie the request to the personUV2 operation; the
	 * field handling matches the enterprise variant.
	 */
	@Override
	public String getApiMethodName() {
		return "certificate.issue.personUV2";
	}

	@Override
	public Map<String, String> getTextParams() {
		// realname, idcard, image and p10 are always put, even when unset. Each optional key is
		// added only if StringUtils.isEmpty is false for its value, so the map's size varies from
		// four up to ten entries before udfParams.
		ApiHashMap txtParams = new ApiHashMap();
		txtParams.put("realname", this.realname);
		txtParams.put("idcard", this.idcard);
		txtParams.put("image", this.image);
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
		// Merged after the built-in keys, so a user-defined entry named "p10" or "idcard"
		// overrides the field value.
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<CertificateIssuePersonUV2Response> getResponseClass() {
		return CertificateIssuePersonUV2Response.class;
	}

	/**
	 * Validation covers the same four keys that getTextParams always puts; mobile, email and the
	 * manager fields may be left unset without failing here.
	 */
	@Override
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(this.realname, "realname");
		RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
		RequestCheckUtils.checkNotEmpty(this.image, "image");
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
		// Example: with the flag on, a 15-character number is passed to
		// Utils.transformIdcard15to18 and the result stored, while an 18-character number is kept
		// as is. With the flag off, every input is stored unchanged. A null input is stored as
		// null.
		if (DefaultApiClient.needEnableIdcard15To18 && idcard != null && idcard.length() == 15) {
			this.idcard = Utils.transformIdcard15to18(idcard);
		} else {
			this.idcard = idcard;
		}
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		// Strips line feeds from the given text; a null argument would fail on replace before
		// anything is stored.
		this.image = image.replace("\n", "");
	}

	public void setImageFs(String filePath) {
		// Marks the value as a file path with the "fs:" prefix; the path itself is not checked or
		// read here.
		this.image = "fs:" + filePath;
	}

	public void setImagBase64(String base64ImageStr) {
		// Marks the value as base64 text with the "base64:" prefix; nothing is stripped or
		// decoded.
		this.image = "base64:" + base64ImageStr;
	}

	public String getP10() {
		return p10;
	}

	public void setP10(String p10) {
		this.p10 = p10;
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
