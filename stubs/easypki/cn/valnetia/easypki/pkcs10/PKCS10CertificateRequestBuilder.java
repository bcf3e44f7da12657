/*
 * 替身（stand-in）：代替厂商 easypki 库中的同名类，只含 SDK 调用的成员，由 BouncyCastle 以 SM3withSM2 签名。
 */
package cn.valnetia.easypki.pkcs10;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

public class PKCS10CertificateRequestBuilder {

    public static PKCS10CertificationRequest buildPKCS10CertificationRequest(X500Name subject,
            PublicKey publicKey, PrivateKey privateKey) throws OperatorCreationException {
        return new JcaPKCS10CertificationRequestBuilder(subject, publicKey)
                .build(new JcaContentSignerBuilder("SM3withSM2").setProvider(new BouncyCastleProvider()).build(privateKey));
    }
}
