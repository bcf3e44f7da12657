/*
 * Parameter map that turns every value into a string when it is inserted.
 */
package cn.valnetia.realidentity.sdk.internal.util;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * 请求参数表：null 值不放入，列表转为 JSON 数组文本，其它类型取 toString()
 */
@SuppressWarnings("serial")
public class ApiHashMap extends HashMap<String, String> {

    @Override
    public String put(String key, String value) {
        // The cast routes String puts through the converting overload instead of calling this
        // method again.
        return put(key, (Object) value);
    }

    public String put(String key, Object value) {
        // A null value is dropped, and any entry already stored under the key is left as is.
        if (value == null) {
            return null;
        }
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else if (value instanceof List) {
            text = new JSONArray((List<?>) value).toString();
        } else {
            text = value.toString();
        }
        return super.put(key, text);
    }
}
