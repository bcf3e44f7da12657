/*
 * 替身（stand-in）：代替厂商 easypki 库中的同名类，只含 SDK 调用的成员。
 */
package cn.valnetia.easypki.security;

import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPrivateKey;
import org.bouncycastle.jcajce.provider.asymmetric.ec.BCECPublicKey;

public class SM2BCKeyPair {

    private final BCECPublicKey publicKey;

    private final BCECPrivateKey privateKey;

    public SM2BCKeyPair(BCECPublicKey publicKey, BCECPrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public BCECPublicKey getBCECPublicKey() {
        return publicKey;
    }

    public BCECPrivateKey getBCECPrivateKey() {
        return privateKey;
    }
}
