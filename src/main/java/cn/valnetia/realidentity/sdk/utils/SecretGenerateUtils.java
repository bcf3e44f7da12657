/*
 * Derives an SM4 key by taking the SM3 digest of appKey followed by appSecret and keeping its
 * first 16 bytes.
 */
package cn.valnetia.realidentity.sdk.utils;

public class SecretGenerateUtils {
    public static byte[] getSecretKey(String appKey, String appSecret) {

        byte[] hashBs = Sm3Utils.sm3Digest(appKey + appSecret);

        // SM4 密钥取摘要的前16字节
        byte[] password = new byte[16];
        System.arraycopy(hashBs,0,password,0,16);

        return password;
    }

}
