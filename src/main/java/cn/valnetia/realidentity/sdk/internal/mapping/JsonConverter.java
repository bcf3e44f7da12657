/*
 * Builds a response object from parsed JSON by reflection. fromJson creates the object with its
 * no-argument constructor, visits each declared field of the class and every superclass up to
 * Object, looks up that field's JSON key, and converts the value with toValue. Nested objects send
 * toValue back into fromJson, so whole object trees are filled recursively.
 */
package cn.valnetia.realidentity.sdk.internal.mapping;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 把响应 JSON 按字段名（或 @ApiField / @ApiListField 给出的名称）填入响应对象
 */
public class JsonConverter {

    public static <T> T fromJson(JSONObject json, Class<T> clazz) throws Exception {
        T target = clazz.newInstance();
        for (Class<?> type = clazz; type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                String name = jsonName(field);
                // Static fields and keys that are missing or JSON null are skipped, so those
                // fields keep their defaults.
                if (Modifier.isStatic(field.getModifiers()) || json.isNull(name)) {
                    continue;
                }
                field.setAccessible(true);
                field.set(target, toValue(json.get(name), field.getType()));
            }
        }
        return target;
    }

    private static String jsonName(Field field) {
        ApiField apiField = field.getAnnotation(ApiField.class);
        ApiListField listField = field.getAnnotation(ApiListField.class);
        return apiField != null ? apiField.value() : listField != null ? listField.value() : field.getName();
    }

    private static Object toValue(Object value, Class<?> type) throws Exception {
        String text = value.toString();
        if (type == String.class) {
            return text;
        } else if (type == Integer.class) {
            // Numbers are narrowed directly, so 3.7 becomes 3; text is parsed, so "12" becomes 12,
            // while "3.7" throws NumberFormatException.
            return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(text);
        } else if (type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.valueOf(text);
        } else if (type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.valueOf(text);
        } else if (type == Boolean.class) {
            return Boolean.valueOf(text);
        } else if (type == Date.class) {
            // Text longer than 10 characters, the length of yyyy-MM-dd, is parsed with the
            // date-and-time pattern.
            return new SimpleDateFormat(text.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(text);
        } else if (type == List.class) {
            // Elements become plain Java lists and maps rather than typed objects; a value that is
            // not a JSON array throws ClassCastException.
            return ((JSONArray) value).toList();
        }
        // Any other type is treated as a nested object and must have a no-argument constructor.
        return fromJson((JSONObject) value, type);
    }
}
