/*
 * Checks certificate issuance and the trust services of the SDK. A locally generated PKCS#10
 * request is sent along with person or enterprise verification data. Every certificate returned
 * must be X.509 for the fixed subject, carry the request's public key and be signed by the
 * server's CA key. Refusals are covered by corrupting or replacing the request and by pairing the
 * id number with another name. The last test takes the requestId of an earlier verification call
 * and asks for the event certificate and the trusted timestamp recorded for it.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.valnetia.realidentity.sdk.request.CertificateIssueEnterpriseEV2Request;
import cn.valnetia.realidentity.sdk.request.CertificateIssueEnterpriseEV3Request;
import cn.valnetia.realidentity.sdk.request.CertificateIssuePersonUV1Request;
import cn.valnetia.realidentity.sdk.request.CertificateIssuePersonUV2Request;
import cn.valnetia.realidentity.sdk.request.CertificateIssuePersonUV3Request;
import cn.valnetia.realidentity.sdk.request.GetEventCertificateRequest;
import cn.valnetia.realidentity.sdk.request.GetTimeStampRequest;
import cn.valnetia.realidentity.sdk.response.CertificateIssuePersonUV1Response;
import cn.valnetia.realidentity.sdk.utils.PKCS10Utils;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.json.JSONObject;
import org.junit.Test;

public class TrustTest extends StubTestBase {

    static final String SUBJECT = "CN=张三,O=北京示例科技有限公司,C=CN";

    /**
     * One builder with the BouncyCastle provider serves all signature checks here: the
     * self-signature of a PKCS#10 request and the CA signature on a certificate.
     */
    static final JcaContentVerifierProviderBuilder VERIFIER = new JcaContentVerifierProviderBuilder().setProvider(new BouncyCastleProvider());

    /** 证书按 X.509 解析，主体与公钥取自 p10，由替身 CA 的密钥签名 */
    static void assertIssued(String p10, String certificate) throws Exception {
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(Base64.decodeBase64(p10));
        X509CertificateHolder holder = new X509CertificateHolder(Base64.decodeBase64(certificate));
        // The subject is compared with SUBJECT rather than read from the request, so this holds
        // because every request here is generated for SUBJECT.
        assertEquals(new X500Name(SUBJECT), holder.getSubject());
        // Equal key info shows the certificate was issued for the key pair behind this very
        // request.
        assertEquals(request.getSubjectPublicKeyInfo(), holder.getSubjectPublicKeyInfo());
        // Fails unless the certificate's signature verifies with the server's CA public key.
        assertTrue(holder.isSignatureValid(VERIFIER.build(server.getCaPublicKey())));
    }

    @Test
    public void generateP10IsSignedSm3WithSm2ForTheGivenSubject() throws Exception {
        // generateP10 returns the DER request in base64, which is decoded and parsed here just as
        // the server must do.
        PKCS10CertificationRequest request = new PKCS10CertificationRequest(Base64.decodeBase64(PKCS10Utils.generateP10(SUBJECT)));
        assertEquals(new X500Name(SUBJECT), request.getSubject());
        assertEquals("1.2.156.10197.1.501", request.getSignatureAlgorithm().getAlgorithm().getId());
        // The request is self-signed, so verifying it with its own public key shows it was signed
        // with the matching private key.
        assertTrue(request.isSignatureValid(VERIFIER.build(request.getSubjectPublicKeyInfo())));
    }

    /**
     * Always uses the first test person's id number, so the given name alone decides whether the
     * person matches.
     */
    static CertificateIssuePersonUV1Request uv1(String realname, String p10) {
        CertificateIssuePersonUV1Request request = new CertificateIssuePersonUV1Request();
        request.setRealname(realname);
        request.setIdcard(ZHANG_ID);
        request.setP10(p10);
        return request;
    }

    @Test
    public void personCertificatesAreIssuedForTheRequestsSubjectAndKey() throws Exception {
        String p10 = PKCS10Utils.generateP10(SUBJECT);
        // The same p10 is reused for the UV1, UV2 and UV3 requests, so all three certificates must
        // carry the same key.
        assertIssued(p10, client.execute(uv1("张三", p10)).getData().getCertificate());

        CertificateIssuePersonUV2Request uv2 = new CertificateIssuePersonUV2Request();
        uv2.setRealname("张三");
        uv2.setIdcard(ZHANG_ID);
        // UV2 adds a face image, here the generated grey gradient from png(60).
        uv2.setImage(png(60));
        uv2.setP10(p10);
        assertIssued(p10, client.execute(uv2).getData().getCertificate());

        CertificateIssuePersonUV3Request uv3 = new CertificateIssuePersonUV3Request();
        uv3.setRealname("张三");
        uv3.setIdcard(ZHANG_ID);
        // UV3 carries video data, and three arbitrary bytes are enough for the certificate to be
        // issued.
        uv3.setVideoData(Base64.encodeBase64String(new byte[] {7, 7, 7}));
        uv3.setP10(p10);
        assertIssued(p10, client.execute(uv3).getData().getCertificate());
    }

    @Test
    public void enterpriseCertificatesAreIssuedForTheCorporate() throws Exception {
        String p10 = PKCS10Utils.generateP10(SUBJECT);
        CertificateIssueEnterpriseEV2Request ev2 = new CertificateIssueEnterpriseEV2Request();
        ev2.setRealname("张三");
        ev2.setIdcard(ZHANG_ID);
        ev2.setImage(png(60));
        ev2.setP10(p10);
        assertIssued(p10, client.execute(ev2).getData().getCertificate());

        CertificateIssueEnterpriseEV3Request ev3 = new CertificateIssueEnterpriseEV3Request();
        ev3.setRealname("张三");
        ev3.setIdcard(ZHANG_ID);
        ev3.setVideoData(Base64.encodeBase64String(new byte[] {7}));
        ev3.setP10(p10);
        assertIssued(p10, client.execute(ev3).getData().getCertificate());
        ev3.setRealname("李四");
        // With the name changed, the id number is still found but the name differs, which
        // matchPerson reports as 101.
        assertEquals(Integer.valueOf(101), client.execute(ev3).getData().getIncorrect());
    }

    @Test
    public void invalidP10OrNonMatchingPersonIsRefused() throws Exception {
        byte[] p10 = Base64.decodeBase64(PKCS10Utils.generateP10(SUBJECT));
        // Flips the lowest bit of the last byte, which lies in the signature bit string at the end
        // of the DER encoding, so the request no longer verifies.
        p10[p10.length - 1] ^= 1;
        assertEquals(Integer.valueOf(1005), client.execute(uv1("张三", Base64.encodeBase64String(p10))).getCode());
        // A base64 value that is not a PKCS#10 request at all is refused with the same code 1005.
        assertEquals(Integer.valueOf(1005), client.execute(uv1("张三", "bm90IGEgcDEw")).getCode());

        // A fresh key pair and request whose name does not match the id number.
        CertificateIssuePersonUV1Response other = client.execute(uv1("李四", PKCS10Utils.generateP10(SUBJECT)));
        assertEquals(Integer.valueOf(101), other.getData().getIncorrect());
        // A mismatch comes back as verdict 101 in the data, not as a refusal, and the data carries
        // no certificate.
        assertNull(other.getData().getCertificate());
    }

    @Test
    public void eventCertificateAndTimeStampForAnEarlierCheck() throws Exception {
        // Only the requestId of an earlier successful call is needed, because the server's api()
        // stores each answered call under its requestId with the method and the time.
        String checkRequestId = client.execute(ClientTest.idcardVerify("张三", ZHANG_ID)).getRequestId();
        GetEventCertificateRequest evc = new GetEventCertificateRequest();
        evc.setCheckRequestId(checkRequestId);
        // The event certificate is a JSON string that names the checked request and its method.
        JSONObject certificate = new JSONObject(client.execute(evc).getData().getCertificate());
        assertEquals(checkRequestId, certificate.getString("checkRequestId"));
        assertEquals("realid.idcard.verify", certificate.getString("method"));
        // Only the shape yyyy-MM-dd HH:mm:ss of the timestamp is checked, not its value.
        assertTrue(client.execute(new GetTimeStampRequest(checkRequestId)).getData().getTrustedtimestamp()
                .matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        evc.setCheckRequestId("unknown");
        // A requestId the server never answered is refused with 1005.
        assertEquals(Integer.valueOf(1005), client.execute(evc).getCode());
    }
}
