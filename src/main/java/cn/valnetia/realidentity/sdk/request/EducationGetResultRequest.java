/*
 * Builds the request that fetches the education verification result for a token obtained earlier
 * from the education token call. The token is the only input: check requires it, getTextParams
 * sends it together with any user-defined parameters, and the reply is bound to
 * EducationGetResultResponse.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.EducationGetResultResponse;

import java.util.Map;

/**
 * 获取学历token校验结果，需要在获取token成功后调用
 */
public class EducationGetResultRequest extends BaseApiRequest<EducationGetResultResponse> {

  /**
   * Token returned by the earlier token request; until setToken is called it stays null, which
   * check rejects as empty.
   */
  private String token;

  public String getToken() {
    return token;
  }

  public void setToken(String token) {
    this.token = token;
  }

  @Override
  public String getApiMethodName(){
    return "riskcontrol.education.result";
  }

  @Override
  public Map<String, String> getTextParams() {
    ApiHashMap txtParams = new ApiHashMap();
    txtParams.put("token",this.token);
    // User-defined parameters are merged last, so an entry keyed token there replaces the value
    // put above.
    if(udfParams != null){
      txtParams.putAll(this.udfParams);
    }
    return txtParams;
  }

  @Override
  public Class<EducationGetResultResponse> getResponseClass() {
    return EducationGetResultResponse.class;
  }

  @Override
  public void check() throws ApiRuleException {
    RequestCheckUtils.checkNotEmpty(token, "token");
  }

}
