/*
 * 替身（stand-in）：证书签发、事件证书与可信时间戳方法，见 ApiStubServer。没有真实的 CA：
 * 替身启动时生成自己的 SM2 CA 密钥，用它为核验通过的 PKCS#10 请求签发 X.509 证书。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.easypki.security.SM2BCKeyPairGenerator;
import cn.valnetia.realidentity.stub.ApiStubServer.Call;
import cn.valnetia.realidentity.stub.ApiStubServer.Refusal;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.codec.binary.Base64;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.json.JSONObject;

class TrustMethods {

    static final BouncyCastleProvider BC = new BouncyCastleProvider();

    interface Evidence {
        int check(Call c) throws Refusal;
    }

    static void register(final ApiStubServer server) throws Exception {
        // A new CA key is made on every start, so certificates issued before a restart do not
        // verify against the current CA key.
        server.caKeys = SM2BCKeyPairGenerator.generateKeyPair();
        Evidence person = c -> c.matchPerson(c.get("realname"), c.get("idcard"));
        Evidence corporate = c -> {
            int incorrect = 102;
            for (Object item : server.list("enterprises")) {
                JSONObject ent = (JSONObject) item;
                if (ent.getString("corporateIdcard").equals(c.get("idcard"))) {
                    incorrect = ent.getString("corporate").equals(c.get("realname")) ? 100 : Math.min(incorrect, 101);
                }
            }
            return incorrect;
        };
        Evidence image = c -> c.picture(c.get("image")) != null ? 100 : 101;
        Evidence video = c -> c.bytes(c.get("videoData")).length > 0 ? 100 : 101;
        server.on("certificate.issue.personUV1", "realname,idcard,p10", "", c -> issue(c, person));
        server.on("certificate.issue.personUV2", "realname,idcard,image,p10", "", c -> issue(c, person, image));
        server.on("certificate.issue.personUV3", "realname,idcard,videoData,p10", "", c -> issue(c, person, video));
        server.on("certificate.issue.enterpriseEV2", "realname,idcard,image,p10", "", c -> issue(c, corporate, image));
        server.on("certificate.issue.enterpriseEV3", "realname,idcard,videoData,p10", "", c -> issue(c, corporate, video));
        server.on("trust.evc.issue", "checkRequestId", "", c -> {
            JSONObject check = check(c);
            String certificate = new JSONObject().put("type", "事件证书").put("checkRequestId", c.get("checkRequestId"))
                    .put("method", check.getString("method")).put("time", time(check)).put("incorrect", check.opt("incorrect"))
                    .put("issuer", "实名认证替身").toString();
            return ApiStubServer.verdict(100).put("message", "success").put("certificate", certificate);
        });
        server.on("trust.tsp.sign", "checkRequestId", "",
            c -> ApiStubServer.verdict(100).put("message", "success").put("trustedtimestamp", time(check(c))));
    }

    /** 校验 PKCS#10 请求的签名，核验各项证据后用替身的 CA 密钥签发证书（base64 DER） */
    static JSONObject issue(Call c, Evidence... evidences) throws Refusal {
        PKCS10CertificationRequest p10;
        try {
            p10 = new PKCS10CertificationRequest(Base64.decodeBase64(c.get("p10")));
            if (!p10.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC).build(p10.getSubjectPublicKeyInfo()))) {
                throw new IllegalArgumentException("签名无效");
            }
        } catch (Exception e) {
            throw new Refusal(1005, "无效的证书请求: " + e.getMessage());
        }
        for (Evidence evidence : evidences) {
            int incorrect = evidence.check(c);
            if (incorrect != 100) {
                return ApiStubServer.verdict(incorrect);
            }
        }
        try {
            Date now = new Date();
            X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=实名认证替身 CA"),
                    BigInteger.valueOf(now.getTime()), now, new Date(now.getTime() + 365L * 24 * 3600 * 1000),
                    p10.getSubject(), p10.getSubjectPublicKeyInfo());
            byte[] der = builder.build(new JcaContentSignerBuilder("SM3withSM2").setProvider(BC)
                    .build(c.server.caKeys.getBCECPrivateKey())).getEncoded();
            return ApiStubServer.verdict(100).put("message", "签发成功").put("certificate", Base64.encodeBase64String(der));
        } catch (Exception e) {
            throw new Refusal(1006, "证书签发失败");
        }
    }

    /** checkRequestId 指向的已应答请求 */
    static JSONObject check(Call c) throws Refusal {
        JSONObject check = c.server.checks.get(c.get("checkRequestId"));
        if (check == null) {
            throw new Refusal(1005, "未知的 checkRequestId");
        }
        return check;
    }

    static String time(JSONObject check) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(check.getLong("time")));
    }
}
