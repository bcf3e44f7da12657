/*
 * Builds the "realid.idcard.fourVerify" request, which checks a name, an ID card number and the
 * card's start and end dates, and is read back as an IdcardVerifyResponse. check() requires all
 * four fields to be non-empty. getTextParams then sends the name and card number either as given,
 * as an MD5 hex digest, or SM4-encrypted, depending on the inherited encryptMethod. The dates are
 * always sent as given. After these, it adds async, the optional business fields and any
 * udfParams.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.IdcardVerifyResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

public class IdcardFourVerifyRequest extends BaseApiRequest<IdcardVerifyResponse> {
  public String realname;
  public String idcard;
  public String idStartDate;
  public String idEndDate;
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

  public Boolean async;
  
  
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

	public String getIdStartDate() {
		return idStartDate;
	}

	public void setIdStartDate(String idStartDate) {
		this.idStartDate = idStartDate;
	}

	public String getIdEndDate() {
		return idEndDate;
	}

	public void setIdEndDate(String idEndDate) {
		this.idEndDate = idEndDate;
	}

	public String getIssueType() {
    return issueType;
  }

  public void setIssueType(String issueType) {
    this.issueType = issueType;
  }

  public String getEvent() {
    return event;
  }

  public void setEvent(String event) {
    this.event = event;
  }

  public String getDigest() {
    return digest;
  }

  public void setDigest(String digest) {
    this.digest = digest;
  }

  public Boolean getAsync() {
    return async;
  }

  public void setAsync(Boolean async) {
    this.async = async;
  }

  @Override
  public String getApiMethodName() {
      return "realid.idcard.fourVerify";
  }

  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();
    // 以下字段根据加密方式决定是否加密
    if (encryptMethod == null) {
      txtParams.put("realname", this.realname);
      txtParams.put("idcard", this.idcard);
      txtParams.put("idStartDate", this.idStartDate);
      txtParams.put("idEndDate", this.idEndDate);
    }
    else {
        if (encryptMethod == EncryptMethod.MD5) {
          // Only the name and card number are hashed, each to a 32-character lowercase hex digest.
          // The dates stay readable.
          txtParams.put("realname", DigestUtils.md5Hex(this.realname));
          txtParams.put("idcard", DigestUtils.md5Hex(this.idcard));
          txtParams.put("idStartDate", this.idStartDate);
          txtParams.put("idEndDate", this.idEndDate);
        }
        else if (encryptMethod == EncryptMethod.SM4) {
          // The SM4 key is read from the static DefaultApiClient.encPassword each time this runs,
          // so every request built afterwards uses whatever value it holds then.
          txtParams.put("realname", Sm4Utils.encryptToString(this.realname, DefaultApiClient.encPassword));
          txtParams.put("idcard", Sm4Utils.encryptToString(this.idcard, DefaultApiClient.encPassword));
          txtParams.put("idStartDate", this.idStartDate);
          txtParams.put("idEndDate", this.idEndDate);
        }
    }
    // async is added whether or not it was ever set.
    txtParams.put("async", async);
    // issueType and digest travel only as a pair. For example, with issueType "A" and an empty
    // digest, neither is sent. In that case event is dropped too, even when it is set.
    if ( !StringUtils.isEmpty(issueType) && !StringUtils.isEmpty(digest)) {
      txtParams.put("issueType", issueType);
      txtParams.put("digest", digest);
      if (!StringUtils.isEmpty(event)) {
        txtParams.put("event", event);
      }
    }

    // User-defined params are copied in last, after all the fields above.
    if (this.udfParams != null) {
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<IdcardVerifyResponse> getResponseClass() {
      return IdcardVerifyResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    // The fields are checked in this order: name, card, start date, end date. issueType, digest,
    // event and async are never validated.
    RequestCheckUtils.checkNotEmpty(this.realname, "realname");

    RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
    
    RequestCheckUtils.checkNotEmpty(this.idStartDate, "idStartDate");
    
    RequestCheckUtils.checkNotEmpty(this.idEndDate, "idEndDate");
    
  }
  
  /**
   * 获取执行方法
   */
  @Override
  public String getExecuteMethod() {
      // Unlike the request above, this request asks to be executed with GET.
      return "GET";
  }
}
