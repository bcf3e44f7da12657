/*
 * Builds the request that retrieves the final result of a corporate bank-payment identity
 * verification, keyed by the token from the entauth.bankpay.getToken call. check requires the
 * token, getTextParams sends it plus user-defined parameters, and replies map to
 * EntAuthBankpayGetResultResponse.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EntAuthBankpayGetResultResponse;

import java.util.Map;

/**
 * 获取对公打款实名验证结果，需要在获取token成功后调用
 */
public class EntAuthBankpayGetResultRequest extends BaseApiRequest<EntAuthBankpayGetResultResponse> {

  private String token;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String getApiMethodName(){
    return "entauth.bankpay.getResult";
  }

  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();
    txtParams.put("token",this.token);
    // Applied after token is put, so a user-defined token key wins over the field.
    if(udfParams != null){
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<EntAuthBankpayGetResultResponse> getResponseClass() {
    return EntAuthBankpayGetResultResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    RequestCheckUtils.checkNotEmpty(token, "token");
  }

}
