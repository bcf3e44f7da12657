/*
 * Converts a 15-digit identity number to the 18-digit form.
 */
package cn.valnetia.realidentity.sdk.utils;

public class Utils {

    // GB 11643 校验码加权因子
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Indexed by the sum mod 11: remainder 0 gives '1', 2 gives 'X', 10 gives '2'.
     */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 15位身份证号码转为18位：在6位地址码后补"19"，再追加校验码
     */
    public static String transformIdcard15to18(String idcard) {
        // Input must have at least 6 characters, and non-digits distort the sum.
        String body = idcard.substring(0, 6) + "19" + idcard.substring(6);
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (body.charAt(i) - '0') * WEIGHTS[i];
        }
        return body + CHECK_CODES.charAt(sum % 11);
    }
}
