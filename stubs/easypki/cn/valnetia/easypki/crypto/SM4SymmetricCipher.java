/*
 * 替身（stand-in）：代替厂商 easypki 库中的同名类，只含 SDK 调用的成员，运算交给 BouncyCastle（SM4/CBC/PKCS7 填充）。
 */
package cn.valnetia.easypki.crypto;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class SM4SymmetricCipher {

    private final PaddedBufferedBlockCipher cipher;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();

    public SM4SymmetricCipher(String mode) {
        if (!"CBC".equals(mode)) {
            throw new IllegalArgumentException("不支持的模式: " + mode);
        }
        cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
    }

    /**
     * @param mode Cipher.ENCRYPT_MODE 加密, Cipher.DECRYPT_MODE 解密
     */
    public void init(int mode, byte[] key, byte[] iv) {
        cipher.init(mode == Cipher.ENCRYPT_MODE, new ParametersWithIV(new KeyParameter(key), iv));
        output.reset();
    }

    public void update(byte[] data) {
        byte[] out = new byte[cipher.getUpdateOutputSize(data.length)];
        output.write(out, 0, cipher.processBytes(data, 0, data.length, out, 0));
    }

    public byte[] doFinal() throws InvalidCipherTextException {
        byte[] out = new byte[cipher.getOutputSize(0)];
        output.write(out, 0, cipher.doFinal(out, 0));
        return output.toByteArray();
    }
}
