/*
 * Builds a Base64-encoded PKCS#10 certificate signing request for a given X.500 subject string,
 * signed with an SM2 key pair.
 */
package cn.valnetia.realidentity.sdk.utils;

import cn.valnetia.easypki.pkcs10.PKCS10CertificateRequestBuilder;
import cn.valnetia.easypki.security.SM2BCKeyPair;
import cn.valnetia.easypki.security.SM2BCKeyPairGenerator;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

public class PKCS10Utils {
    public static String generateP10(String subject) {

         try {
            // A fresh key pair is made on every call, and only the encoded request, which carries
            // the public key, leaves the method.
            SM2BCKeyPair keyPair = SM2BCKeyPairGenerator.generateKeyPair();
            X500Name x500Name = new X500Name(subject);
            PKCS10CertificationRequest csr = PKCS10CertificateRequestBuilder.buildPKCS10CertificationRequest(x500Name, keyPair.getBCECPublicKey(), keyPair.getBCECPrivateKey());
            return Base64.encodeBase64String(csr.getEncoded());
        } catch (Exception e) {
            // Any failure, including a subject string that X500Name cannot parse, becomes a
            // RuntimeException whose text includes the original message.
            throw new RuntimeException(String.format("unira 生成证书请求失败: %s", e.getLocalizedMessage()));
        }
    }
}
