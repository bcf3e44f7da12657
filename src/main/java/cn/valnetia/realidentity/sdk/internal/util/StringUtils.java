package cn.valnetia.realidentity.sdk.internal.util;

public class StringUtils {

    /**
     * @return 字符串为 null 或只含空白时返回 true
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
}
