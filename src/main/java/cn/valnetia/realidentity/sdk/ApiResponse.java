/*
 * Holds the fields every API response shares: a return code, a message, a request id and the raw
 * response text. JsonConverter walks up from the concrete subclass and fills these private fields
 * by their own names, next to the subclass's data.
 */
package cn.valnetia.realidentity.sdk;

import java.io.Serializable;

/**
 * 接口响应基类
 */
@SuppressWarnings("serial")
public abstract class ApiResponse implements Serializable {
    // 返回码，0 表示成功
    private Integer code;
    // 返回信息
    private String message;
    // 请求编号
    private String requestId;
    // 原始响应内容
    private String body;

    /**
     * Boxed, so it stays null when the response JSON has no code entry to copy.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
