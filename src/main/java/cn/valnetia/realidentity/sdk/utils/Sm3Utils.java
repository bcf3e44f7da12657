/*
 * Computes an SM3 hash with Bouncy Castle over the UTF-8 bytes of a string.
 */
package cn.valnetia.realidentity.sdk.utils;

import java.nio.charset.Charset;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * SM3工具类
 */
public class Sm3Utils {

    /**
     * @param data 原文(UTF-8)
     * @return 32字节摘要
     */
    public static byte[] sm3Digest(String data) {
        byte[] input = data.getBytes(Charset.forName("UTF-8"));
        SM3Digest digest = new SM3Digest();
        digest.update(input, 0, input.length);
        // getDigestSize is 32 for SM3; a new digest is made per call, so no state is shared.
        byte[] result = new byte[digest.getDigestSize()];
        digest.doFinal(result, 0);
        return result;
    }
}
