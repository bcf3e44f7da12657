/*
 * Builds the education verification token request from a name, an ID card number and a certificate
 * number. getTextParams sends these as plain or SM4-encrypted values, depending on the inherited
 * encryptMethod, and uses the key held in the static DefaultApiClient.encPassword for encryption.
 * It then merges user-defined parameters. check requires all three fields, and getExecuteMethod
 * sends the call as GET.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EducationGetTokenResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

/**
 * 获取学历验证token
 */
public class EducationGetTokenRequest extends BaseApiRequest<EducationGetTokenResponse> {

  /**姓名*/
  public String realname;

  /**身份证*/
  public String idcard;

  /**证书编号*/
  public String certificateNo;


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

	public String getCertificateNo() {
		return certificateNo;
	}

	public void setCertificateNo(String certificateNo) {
		this.certificateNo = certificateNo;
	}

	@Override
	public String getApiMethodName() {
		return "riskcontrol.education.getToken";
	}

  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();
    // Only the three personal fields are encrypted. The key is read from DefaultApiClient each
    // time this method runs, so encPassword must already be set when the SM4 branch is taken.
    // Changing encryptMethod after the fields are set changes what is sent.
    if (EncryptMethod.SM4 == encryptMethod) {
      txtParams.put("realname", Sm4Utils.encryptToString(realname, DefaultApiClient.encPassword));
      txtParams.put("idcard", Sm4Utils.encryptToString(idcard, DefaultApiClient.encPassword));
      txtParams.put("certificateNo", Sm4Utils.encryptToString(certificateNo, DefaultApiClient.encPassword));
    } else {
      txtParams.put("realname",this.realname);
      txtParams.put("idcard", this.idcard);
      txtParams.put("certificateNo", this.certificateNo);
    }
    // Merged after the fields, so a user-defined entry with the same key overrides the encrypted
    // or plain value.
    if(udfParams != null){
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<EducationGetTokenResponse> getResponseClass() {
    return EducationGetTokenResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    RequestCheckUtils.checkNotEmpty(realname, "realname");
    RequestCheckUtils.checkNotEmpty(idcard, "idcard");
    RequestCheckUtils.checkNotEmpty(certificateNo, "certificateNo");
  }

  @Override
  public String getExecuteMethod() {
    return "GET";
  }

}
