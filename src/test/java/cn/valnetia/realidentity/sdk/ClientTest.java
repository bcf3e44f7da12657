/*
 * Drives DefaultApiClient end to end through the client, server and ZHANG_ID inherited from
 * StubTestBase. It covers signed GET and POST mapping, refusal of bad credentials, the check()
 * rules that stop a request, the SM4 and MD5 modes that must keep the plain-mode verdicts, the
 * 15-to-18 digit idcard conversion and how ApiHashMap turns values into text. encMethod and
 * needEnableIdcard15To18 are static, so setting them affects every client in the JVM.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.constant.FaceType;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.request.IdcardFourVerifyRequest;
import cn.valnetia.realidentity.sdk.request.IdcardVerifyMobileRequest;
import cn.valnetia.realidentity.sdk.request.IdcardVerifyRequest;
import cn.valnetia.realidentity.sdk.request.IdentityMultiCheckRequest;
import cn.valnetia.realidentity.sdk.response.IdcardVerifyResponse;
import cn.valnetia.realidentity.sdk.response.IdentityMultiCheckResponse;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Arrays;

import org.junit.Test;

public class ClientTest extends StubTestBase {

    /**
     * Builds the two-field idcard request that PersonCheckTest also reuses.
     */
    static IdcardVerifyRequest idcardVerify(String realname, String idcard) {
        IdcardVerifyRequest request = new IdcardVerifyRequest();
        request.setRealname(realname);
        request.setIdcard(idcard);
        return request;
    }

    /**
     * Fixes the idcard to ZHANG_ID and the start date to 20150101 so only the name and end date
     * vary; the tests expect end date 20350101 to match (100) and 20991231 to mismatch (101).
     */
    static IdcardFourVerifyRequest fourVerify(String realname, String idEndDate) {
        IdcardFourVerifyRequest request = new IdcardFourVerifyRequest();
        request.setRealname(realname);
        request.setIdcard(ZHANG_ID);
        request.setIdStartDate("20150101");
        request.setIdEndDate(idEndDate);
        return request;
    }

    @Test
    public void signedGetAndPostAreMappedIntoTheResponse() throws Exception {
        IdcardVerifyResponse get = client.execute(idcardVerify("张三", ZHANG_ID));
        assertEquals(Integer.valueOf(0), get.getCode());
        assertEquals("success", get.getMessage());
        // The request id is 32 characters long, and the raw text from getBody() must contain it.
        assertEquals(32, get.getRequestId().length());
        assertEquals(Integer.valueOf(100), get.getData().getIncorrect());
        assertTrue(get.getBody().contains(get.getRequestId()));

        IdentityMultiCheckRequest post = new IdentityMultiCheckRequest();
        post.setRealname("张三");
        post.setIdcard(ZHANG_ID);
        IdentityMultiCheckResponse posted = client.execute(post);
        // The HTTP method is reported by the request object itself; this one reports POST.
        assertEquals("POST", post.getExecuteMethod());
        assertEquals(Integer.valueOf(100), posted.getData().getIncorrect());
    }

    @Test
    public void wrongSecretOrUnknownAppKeyIsRefused() throws Exception {
        // The known app key with a wrong secret gives code 1002 and no data; an app key the server
        // does not know gives 1001, so the two refusals are told apart by code.
        IdcardVerifyResponse wrongSecret = new DefaultApiClient(server.getApiUrl(), "demo-app-key", "wrong")
                .execute(idcardVerify("张三", ZHANG_ID));
        assertEquals(Integer.valueOf(1002), wrongSecret.getCode());
        assertNull(wrongSecret.getData());
        IdcardVerifyResponse unknownApp = new DefaultApiClient(server.getApiUrl(), "other-app", "demo-app-secret")
                .execute(idcardVerify("张三", ZHANG_ID));
        assertEquals(Integer.valueOf(1001), unknownApp.getCode());
    }

    @Test
    public void emptyRequiredFieldStopsTheRequestAndNamesTheField() throws Exception {
        try {
            // A single space counts as empty for the required idcard, and the ApiRuleException
            // message must name the field.
            client.execute(idcardVerify("张三", " "));
            fail("check() should refuse an empty idcard");
        } catch (ApiRuleException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("idcard"));
        }
    }

    @Test
    public void sm4ModeEncryptsTheMarkedFieldsAndGivesTheSameVerdicts() throws Exception {
        // Set before any execute call, so every request in this test goes out in SM4 mode.
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        assertEquals(Integer.valueOf(100), client.execute(idcardVerify("张三", ZHANG_ID)).getData().getIncorrect());
        assertEquals(Integer.valueOf(101), client.execute(idcardVerify("李四", ZHANG_ID)).getData().getIncorrect());
        assertEquals(Integer.valueOf(100), client.execute(fourVerify("张三", "20350101")).getData().getIncorrect());
        assertEquals(Integer.valueOf(101), client.execute(fourVerify("张三", "20991231")).getData().getIncorrect());
        IdcardVerifyMobileRequest mobile = new IdcardVerifyMobileRequest();
        mobile.setRealname("张三");
        mobile.setIdcard(ZHANG_ID);
        mobile.setPhone("13800000001");
        assertEquals(Boolean.TRUE, client.execute(mobile).getData().getValid());
        // In SM4 mode the phone actually placed in the text params is no longer the plain number;
        // it ends with "=", while the verdict stays the same as in plain mode.
        assertTrue(mobile.getTextParams().get("phone").endsWith("="));
    }

    @Test
    public void md5ModeHashesNameAndIdcardAndGivesTheSameVerdicts() throws Exception {
        // MD5 mode must still give the same four verdicts as plain mode for both the idcard and
        // the four-element checks.
        DefaultApiClient.encMethod = EncryptMethod.MD5;
        assertEquals(Integer.valueOf(100), client.execute(idcardVerify("张三", ZHANG_ID)).getData().getIncorrect());
        assertEquals(Integer.valueOf(101), client.execute(idcardVerify("李四", ZHANG_ID)).getData().getIncorrect());
        assertEquals(Integer.valueOf(100), client.execute(fourVerify("张三", "20350101")).getData().getIncorrect());
        assertEquals(Integer.valueOf(101), client.execute(fourVerify("张三", "20991231")).getData().getIncorrect());
    }

    @Test
    public void idcard15DigitsIsTurnedInto18WhenEnabled() throws Exception {
        // With the switch on, the 15-digit number is already ZHANG_ID on the request object before
        // execute, so getIdcard() returns the 18-digit form.
        DefaultApiClient.needEnableIdcard15To18 = true;
        IdcardVerifyRequest request = idcardVerify("张三", "110105491231002");
        assertEquals(ZHANG_ID, request.getIdcard());
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
    }

    @Test
    public void checkDigitFollowsGb11643() {
        // The conversion inserts "19" after the six-digit area code, so 110105 491231 002 becomes
        // 110105 19491231 002, then appends the GB 11643 check digit, here X.
        assertEquals("11010519491231002X", Utils.transformIdcard15to18("110105491231002"));
        assertEquals("310115198506124561", Utils.transformIdcard15to18("310115850612456"));
    }

    @Test
    public void apiHashMapLeavesOutNullAndWritesListsAsJson() {
        // ApiHashMap drops null values on put, stores lists as JSON arrays, booleans as "true" or
        // "false" and enums by their name.
        ApiHashMap params = new ApiHashMap();
        params.put("none", null);
        params.put("list", Arrays.asList("a", "b"));
        params.put("flag", Boolean.TRUE);
        params.put("face", FaceType.LIVE);
        assertTrue(!params.containsKey("none"));
        assertEquals("[\"a\",\"b\"]", params.get("list"));
        assertEquals("true", params.get("flag"));
        assertEquals("LIVE", params.get("face"));
    }
}
