/*
 * Gives the JSON key JsonConverter reads for a field; runtime retention lets reflection see it.
 */
package cn.valnetia.realidentity.sdk.internal.mapping;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 响应字段对应的 JSON 名称
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ApiField {
    String value();
}
