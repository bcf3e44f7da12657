/*
 * Encrypts and decrypts with the SM4 block cipher in CBC mode, taking the key as raw bytes or as a
 * hex string. The string methods convert text to and from UTF-8 and wrap ciphertext in Base64. The
 * hex-key overloads decode the key and delegate to the byte-key overloads, which alone drive the
 * cipher. Null data yields null from every method.
 */
package cn.valnetia.realidentity.sdk.utils;

import cn.valnetia.easypki.crypto.SM4SymmetricCipher;

import java.nio.charset.Charset;

import javax.crypto.Cipher;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.pqc.math.linearalgebra.ByteUtils;

/**
 * SM4工具类
 */
public class Sm4Utils {


    /**
     * SM4加密，输出Base64处理后的密文字符串
     * @param data 原文
     * @param pwd 密码(Hex Encoding String)
     * @return base64
     */
    public static String encryptToString(String data, String pwd) {
        if (data == null) {
            return null;
        }
        // Text becomes UTF-8 bytes here, and decryptToString decodes with the same charset, so a
        // round trip returns the original string.
        byte[] result = encrypt(data.getBytes(Charset.forName("UTF-8")), pwd);
        return Base64.encodeBase64String(result);
    }

    public static String encryptToString(String data, byte[] pwd) {
        if (data == null) {
            return null;
        }
        byte[] result = encrypt(data.getBytes(Charset.forName("UTF-8")), pwd);
        return Base64.encodeBase64String(result);
    }

    /**
     * SM4加密
     * @param data 原文数据
     * @param pwd 密码(Hex Encoding String)
     * @return 密文数据
     */
    public static byte[] encrypt(byte[] data, String pwd) {
        if (data == null) {
            return null;
        }
        // fromHexString turns each two hex characters into one byte, so a 32-character key string
        // gives a 16-byte key.
        return encrypt(data, ByteUtils.fromHexString(pwd));
    }

    public static byte[] encrypt(byte[] data, byte[] pwd) {
        if (data == null) {
            return null;
        }
        try {
            // A new cipher per call means no cipher state is shared between calls or threads.
            SM4SymmetricCipher cipher = new SM4SymmetricCipher("CBC");
            // The IV is sixteen zero bytes in both directions, so ciphertext decrypts only with
            // the same key and this same IV.
            cipher.init(Cipher.ENCRYPT_MODE, pwd, new byte[16]);
            cipher.update(data);
            return cipher.doFinal();
        }
        catch (Exception e) {
            // Failures surface as an unchecked IllegalStateException that keeps the cause.
            throw new IllegalStateException("数据加密失败", e);
        }
    }

    /**
     * SM4解密
     * @param data Base64密文
     * @param pwd 密码(Hex Encoding String）
     * @return 解密后的字符串
     */
    public static String decryptToString(String data, String pwd) {
        if (data == null) {
            return null;
        }

        // Reverses encryptToString step for step: Base64 decode, decrypt, then read as UTF-8.
        byte[] decryptData = decrypt(Base64.decodeBase64(data), pwd);
        return new String(decryptData, Charset.forName("UTF-8"));
    }

    public static String decryptToString(String data,byte[] pwd) {
        if (data == null) {
            return null;
        }

        byte[] decryptData = decrypt(Base64.decodeBase64(data), pwd);
        return new String(decryptData, Charset.forName("UTF-8"));
    }

    /**
     * SM4解密
     * @param data 密文数据
     * @param pwd 密码(Hex Encoding String)
     * @return 解密后数据
     */
    public static byte[] decrypt(byte[] data, String pwd) {
        if (data == null) {
            return null;
        }
        return decrypt(data, ByteUtils.fromHexString(pwd));
    }

    public static byte[] decrypt(byte[] data, byte[] pwd) {
        if (data == null) {
            return null;
        }

        try {
            SM4SymmetricCipher cipher = new SM4SymmetricCipher("CBC");
            cipher.init(Cipher.DECRYPT_MODE, pwd, new byte[16]);
            cipher.update(data);
            return cipher.doFinal();
        }
        catch (Exception e) {
            throw new IllegalStateException("数据解密失败", e);
        }
    }


}
