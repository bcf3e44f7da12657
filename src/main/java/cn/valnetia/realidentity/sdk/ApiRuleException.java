/*
 * Signals a request parameter rule failure and carries only a message, with no cause.
 */
package cn.valnetia.realidentity.sdk;

/**
 * 请求参数校验失败异常，在请求发送前由 check() 抛出
 */
@SuppressWarnings("serial")
public class ApiRuleException extends Exception {

    public ApiRuleException(String message) {
        super(message);
    }
}
