/*
 * Builds the receive-pay verification call from an application token, a transaction amount and a
 * purpose. check requires only the token and amount, while getTextParams always puts all three
 * keys, so purpose goes out with whatever value it holds. User-defined parameters are merged last.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntAuthReceivepayVerifyResponse;

import java.util.Map;

/**
 * 慧收付验证
 */
public class EntAuthReceivepayVerifyRequest extends BaseApiRequest<EntAuthReceivepayVerifyResponse> {

  /**申请请求token */
  private String token;

  /**交易金额*/
  private String amount;

  /**交易用途*/
  private String purpose;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public String getPurpose() {
    return purpose;
  }

  public void setPurpose(String purpose) {
    this.purpose = purpose;
  }

  @Override
  public String getApiMethodName() {
    return "entauth.receivepay.verify";
  }

  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();

    // amount is a String passed through unchanged. No numeric parsing, format or range check
    // happens here; the only test on it is the non-empty check.
    txtParams.put("token", this.token);
    txtParams.put("amount", this.amount);
    txtParams.put("purpose", this.purpose);
    // Merged after the three fields, so same-named user-defined keys override them.
    if (udfParams != null) {
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<EntAuthReceivepayVerifyResponse> getResponseClass() {
    return EntAuthReceivepayVerifyResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    RequestCheckUtils.checkNotEmpty(token, "token");
    RequestCheckUtils.checkNotEmpty(amount, "amount");
  }

}
