/*
 * Builds the parameters for the certificate.issue.enterpriseEV2 operation. The request carries a
 * PKCS#10 request string together with the legal person's name, ID number and document image, plus
 * optional contact and manager details. Callers fill the values through the setters or the public
 * fields. check() verifies the four required values, and getTextParams() gathers them with any
 * non-empty optional ones into the map sent by POST. setIdcard reads the global
 * DefaultApiClient.needEnableIdcard15To18 flag at the moment it is called, so that flag must be
 * set before the ID number is.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.CertificateIssueEnterpriseEV2Response;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

/**
 * 企业应用证书签发(不含有视频验证)无案例接口 请求对象类
 *
 */
public class CertificateIssueEnterpriseEV2Request extends BaseApiRequest<CertificateIssueEnterpriseEV2Response> {

	/**
	 * 证书主体名称 参数说明：法人真实姓名
	 */
	public String realname;

	/**
	 * 公司法人证件号码 参数说明：身份证号码
	 */
	public String idcard;

	/**
	 * 证件扫描件
	 */
	public String image;

	/**
	 * 证书请求 PKCS#10参数说明：keytoo生成的请求串【必填】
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
	 * The returned string names the remote operation. This and the required field set are what
	 * separate the certificate request classes.
	 */
	@Override
	public String getApiMethodName() {
		return "certificate.issue.enterpriseEV2";
	}

	@Override
	public Map<String, String> getTextParams() {
		// put is called for the four required keys whatever their value. The six contact and
		// manager keys are put only when StringUtils.isEmpty reports false for them, so unset
		// optional values never appear in the map.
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
		// User-defined parameters from the base class are merged last, so an entry with the same
		// key as a built-in one, for example "mobile", replaces it.
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}

		return txtParams;
	}

	@Override
	public Class<CertificateIssueEnterpriseEV2Response> getResponseClass() {
		return CertificateIssueEnterpriseEV2Response.class;
	}

	/**
	 * Each field is checked with its wire name as the label. Only the four keys that getTextParams
	 * puts unconditionally are checked; the optional contact and manager fields are not.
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
		// Conversion happens only when the global flag is on and the input is exactly 15
		// characters; an 18-character number or any other length is stored as given. Because the
		// flag is read here, turning it on later does not change a value already set. Assigning
		// the public field directly skips this step.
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
		// Line feeds are removed, so a base64 text wrapped at 76 characters becomes one line;
		// carriage returns stay. String.replace needs a non-null argument here.
		this.image = image.replace("\n", "");
	}

	public void setImageFs(String filePath) {
		// Stores the path behind an "fs:" prefix, so "/data/id.jpg" becomes "fs:/data/id.jpg".
		// Unlike setImage, no line feeds are stripped.
		this.image = "fs:" + filePath;
	}

	public void setImagBase64(String base64ImageStr) {
		// Prefixes the text with "base64:" and keeps any line feeds; only setImage removes them.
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
