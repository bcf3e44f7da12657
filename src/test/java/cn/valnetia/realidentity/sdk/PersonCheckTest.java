/*
 * Checks the person endpoints through the inherited client, reusing ClientTest's request builders:
 * idcard verify with a certificate, four-element and mobile checks, face detection,
 * multi-attribute checks, the public-security check and an SMS send and captcha round. Most tests
 * pair a matching call with one differing in a single field and expect the verdict to flip, valid
 * true to false or incorrect 100 to 101, while an unknown record gives 102.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.valnetia.realidentity.sdk.request.IdcardDetectionFaceRequest;
import cn.valnetia.realidentity.sdk.request.IdcardVerifyMobileRequest;
import cn.valnetia.realidentity.sdk.request.IdcardVerifyRequest;
import cn.valnetia.realidentity.sdk.request.IdentityMultiCheckRequest;
import cn.valnetia.realidentity.sdk.request.PersonPublicSecurityRequest;
import cn.valnetia.realidentity.sdk.request.SmsCaptchaVerifyRequest;
import cn.valnetia.realidentity.sdk.request.SmsSendCaptchaRequest;
import cn.valnetia.realidentity.sdk.request.SmsSendRequest;
import cn.valnetia.realidentity.sdk.response.IdcardVerifyResponse;
import cn.valnetia.realidentity.sdk.response.IdentityMultiCheckResponse;
import cn.valnetia.realidentity.sdk.response.SmsSendResponse;

import java.util.Collections;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;
import org.junit.Test;

public class PersonCheckTest extends StubTestBase {

    @Test
    public void idcardVerifyWithDigestReturnsItsCertificate() throws Exception {
        IdcardVerifyRequest request = ClientTest.idcardVerify("张三", ZHANG_ID);
        // With a digest set, a match returns a Base64 certificate whose UTF-8 text holds the
        // request id and "digest=" followed by the digest sent.
        request.setDigest("c2f7a1");
        IdcardVerifyResponse response = client.execute(request);
        assertEquals(Boolean.TRUE, response.getData().getValid());
        String certificate = new String(Base64.decodeBase64(response.getData().getCertificate()), "UTF-8");
        assertTrue(certificate, certificate.contains(response.getRequestId()) && certificate.contains("digest=c2f7a1"));

        IdcardVerifyResponse other = client.execute(ClientTest.idcardVerify("李四", ZHANG_ID));
        assertEquals(Boolean.FALSE, other.getData().getValid());
        // The second call has no digest and a mismatched name; it gets valid false and a null
        // certificate.
        assertNull(other.getData().getCertificate());
    }

    @Test
    public void fourVerifyComparesTheIdDates() throws Exception {
        // Only the end date differs between the two calls.
        assertEquals(Integer.valueOf(100), client.execute(ClientTest.fourVerify("张三", "20350101")).getData().getIncorrect());
        assertEquals(Integer.valueOf(101), client.execute(ClientTest.fourVerify("张三", "20991231")).getData().getIncorrect());
    }

    @Test
    public void verifyMobileComparesThePhone() throws Exception {
        IdcardVerifyMobileRequest request = new IdcardVerifyMobileRequest();
        request.setRealname("李四");
        request.setIdcard(LI_ID);
        // 13900000002 matches LI_ID, while 13800000001, the number used with ZHANG_ID in
        // ClientTest, does not.
        request.setPhone("13900000002");
        assertEquals(Boolean.TRUE, client.execute(request).getData().getValid());
        request.setPhone("13800000001");
        assertEquals(Boolean.FALSE, client.execute(request).getData().getValid());
    }

    @Test
    public void detectionFaceNeedsTheRightPersonAndAPicture() throws Exception {
        IdcardDetectionFaceRequest request = new IdcardDetectionFaceRequest();
        request.setRealname("张三");
        request.setIdcard(ZHANG_ID);
        request.setImage(png(40));
        assertEquals(Boolean.TRUE, client.execute(request).getData().getValid());
        // Bytes that are valid Base64 but not a picture give valid false rather than an error.
        request.setImage(Base64.encodeBase64String("not a picture".getBytes("UTF-8")));
        assertEquals(Boolean.FALSE, client.execute(request).getData().getValid());
    }

    @Test
    public void multiCheckAnswersEachGivenAttribute() throws Exception {
        IdentityMultiCheckRequest request = new IdentityMultiCheckRequest();
        request.setRealname("张三");
        request.setIdcard(ZHANG_ID);
        request.setSex("男");
        request.setNation("回");
        // getMultiRes() is a JSON string with one boolean per attribute sent, so setting sex and
        // nation gives exactly two keys; here sex matches and nation does not.
        JSONObject multiRes = new JSONObject(client.execute(request).getData().getMultiRes());
        assertEquals(2, multiRes.length());
        assertTrue(multiRes.getBoolean("sex"));
        assertTrue(!multiRes.getBoolean("nation"));
        // An idcard with no record, with the other attributes kept, gives incorrect 102.
        request.setIdcard("110105194912310011");
        IdentityMultiCheckResponse unknown = client.execute(request);
        assertEquals(Integer.valueOf(102), unknown.getData().getIncorrect());
    }

    @Test
    public void publicSecurityMatchesThePerson() throws Exception {
        PersonPublicSecurityRequest request = new PersonPublicSecurityRequest();
        request.setRealname("李四");
        request.setIdcard(LI_ID);
        // LI_ID with its own name gives 100; changing only the name gives 101.
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
        request.setRealname("王五");
        assertEquals(Integer.valueOf(101), client.execute(request).getData().getIncorrect());
    }

    @Test
    public void smsSendAndCaptchaRound() throws Exception {
        SmsSendRequest send = new SmsSendRequest();
        send.setMobile("13800000001");
        send.setCode("SMS_NOTICE");
        // The template param map is sent as JSON; the test finds {"name":...} in the last log line
        // for the template code.
        send.setTemplateParam(Collections.singletonMap("name", "张三"));
        SmsSendResponse sent = client.execute(send);
        assertEquals(Integer.valueOf(100), sent.getData().getIncorrect());
        assertTrue(lastLog("SMS_NOTICE").contains("{\"name\":\"张三\"}"));

        SmsSendCaptchaRequest captcha = new SmsSendCaptchaRequest();
        captcha.setMobile("13800000001");
        captcha.setCode("SMS_CAPTCHA");
        client.execute(captcha);
        // The captcha is read from the last log line for the code: the greedy pattern removes
        // everything up to the last "验证码 " marker and its space, leaving the captcha text.
        String logged = lastLog("SMS_CAPTCHA").replaceAll(".*验证码 ", "");

        SmsCaptchaVerifyRequest verify = new SmsCaptchaVerifyRequest();
        verify.setMobile("13800000001");
        verify.setCode("SMS_CAPTCHA");
        // Picks a guess sure to differ from the real captcha, 111111 when the logged one is 000000
        // and 000000 otherwise, so the first verify is always a mismatch (101).
        verify.setCaptcha("000000".equals(logged) ? "111111" : "000000");
        assertEquals(Integer.valueOf(101), client.execute(verify).getData().getIncorrect());
        // The wrong try does not spend the captcha: the logged one still verifies (100)
        // afterwards.
        verify.setCaptcha(logged);
        assertEquals(Integer.valueOf(100), client.execute(verify).getData().getIncorrect());
    }

    @Test
    public void templateParamOver500CharactersIsStoppedByCheck() throws Exception {
        SmsSendRequest send = new SmsSendRequest();
        send.setMobile("13800000001");
        send.setCode("SMS_NOTICE");
        // Builds 500 x characters by replacing the nul chars of a fresh char array; the value
        // alone is 500 characters and its JSON form with key and braces is longer, and check must
        // refuse it with a message naming templateParam.
        send.setTemplateParam(Collections.singletonMap("text", new String(new char[500]).replace('\0', 'x')));
        try {
            client.execute(send);
            fail("check() should refuse a long templateParam");
        } catch (ApiRuleException e) {
            assertTrue(e.getMessage().contains("templateParam"));
        }
    }
}
