/*
 * Looks up the outcome of a liveness check by ticketId through liveness.verifyToken.result with
 * GET. Only ticketId is sent, plus any udfParams.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.VerifyTokenResultResponse;

import java.util.Map;

/**
 * 活体认证结果查询请求
 * 
 */
public class VerifyTokenResultRequset extends BaseApiRequest<VerifyTokenResultResponse> {

    /**
     * Sent as plain text in every mode, because getTextParams never reads encryptMethod.
     */
    private String ticketId;

    /**
     * @return the ticketId
     */
    public String getTicketId() {
        return ticketId;
    }

    /**
     * @param ticketId the ticketId to set
     */
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        return "liveness.verifyToken.result";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        final ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("ticketId", this.ticketId);

        // putAll comes after ticketId, so a user-defined "ticketId" entry would replace the one
        // set above.
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getResponseClass()
     */
    @Override
    public Class<VerifyTokenResultResponse> getResponseClass() {
        return VerifyTokenResultResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        // ticketId is the only value checked, and it is the only field this request sends.
        RequestCheckUtils.checkNotEmpty(this.ticketId, "ticketId");
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getExecuteMethod()
     */
    @Override
    public String getExecuteMethod() {
        // Sent by GET.
        return "GET";
    }

}
