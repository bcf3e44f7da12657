/*
 * Static parameter checks that throw ApiRuleException naming the offending parameter.
 */
package cn.valnetia.realidentity.sdk.internal.util;

import cn.valnetia.realidentity.sdk.ApiRuleException;

import java.util.Collection;
import java.util.List;

/**
 * 请求参数校验
 */
public class RequestCheckUtils {

    public static void checkNotEmpty(Object value, String fieldName) throws ApiRuleException {
        // Whitespace-only strings count as empty through StringUtils.isEmpty, as do empty
        // collections; any other non-null object passes.
        if (value == null || (value instanceof String && StringUtils.isEmpty((String) value))
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
            throw new ApiRuleException("缺少必填参数: " + fieldName);
        }
    }

    /**
     * @param values 调用方收集的非空参数值，至少要有一个
     */
    public static void checkNotAllEmpty(List<String> values) throws ApiRuleException {
        // Only the list itself is checked, not its elements, so a list holding one blank string
        // passes.
        if (values == null || values.isEmpty()) {
            throw new ApiRuleException("查询参数不能全部为空");
        }
    }

    public static void checkMaxLength(String value, int maxLength, String fieldName) throws ApiRuleException {
        // Null passes; with maxLength 4, a five-character value is rejected.
        if (value != null && value.length() > maxLength) {
            throw new ApiRuleException("参数长度超过" + maxLength + ": " + fieldName);
        }
    }
}
