package cn.valnetia.realidentity.sdk;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;

import java.io.Serializable;
import java.util.Map;

/**
 * 接口请求基类
 *
 * @param <T> 对应的响应类
 */
@SuppressWarnings("serial")
public abstract class BaseApiRequest<T extends ApiResponse> implements Serializable {

    // 加密方式，由 DefaultApiClient 在执行时设置，为空表示不加密
    protected EncryptMethod encryptMethod;

    // 自定义参数
    protected Map<String, String> udfParams;

    /**
     * @return 接口方法名
     */
    public abstract String getApiMethodName();

    /**
     * @return 业务参数
     */
    public abstract Map<String, String> getTextParams();

    /**
     * @return 响应类
     */
    public abstract Class<T> getResponseClass();

    /**
     * 发送前校验参数
     */
    public abstract void check() throws ApiRuleException;

    /**
     * @return 请求方式，GET 或 POST
     */
    public String getExecuteMethod() {
        return "POST";
    }
}
