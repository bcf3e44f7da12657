/*
 * Checks the enterprise endpoints through the inherited client: lookups by each kind of key, the
 * three- and four-element checks, the person-roles lookup and two bank-transfer flows. The
 * transfer flows need a fixed order: get a token, then report the transfer through outside or read
 * the amount from the log, then ask for status, result or verify. ENT, CREDIT_CODE and ACCOUNT are
 * shared so every request points at the same enterprise record.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.request.EntAuthBankpayGetResultRequest;
import cn.valnetia.realidentity.sdk.request.EntAuthBankpayGetStatusRequest;
import cn.valnetia.realidentity.sdk.request.EntAuthBankpayGetTokenRequest;
import cn.valnetia.realidentity.sdk.request.EntAuthReceivePayGetTokenRequest;
import cn.valnetia.realidentity.sdk.request.EntAuthReceivepayVerifyRequest;
import cn.valnetia.realidentity.sdk.request.EntBaseInfoRequest;
import cn.valnetia.realidentity.sdk.request.EntDetailInfoRequest;
import cn.valnetia.realidentity.sdk.request.EntFourCheckRequest;
import cn.valnetia.realidentity.sdk.request.EntInfoRequest;
import cn.valnetia.realidentity.sdk.request.EntPersonRolesRequest;
import cn.valnetia.realidentity.sdk.request.EntSimpleListRequest;
import cn.valnetia.realidentity.sdk.request.EntThreeCheckRequest;
import cn.valnetia.realidentity.sdk.response.EntAuthBankpayGetTokenResponse;
import cn.valnetia.realidentity.sdk.response.EntAuthReceivePayGetTokenResponse;
import cn.valnetia.realidentity.sdk.response.EntQueryResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class EnterpriseTest extends StubTestBase {

    static final String ENT = "北京示例科技有限公司";

    /**
     * Used both as the credit code expected back from the queries and as the idNumber in the
     * three-element and receive-pay requests.
     */
    static final String CREDIT_CODE = "91110105MA01ABCD2X";

    static final String ACCOUNT = "6222020200000000001";

    @Test
    public void queriesFindTheEnterpriseByEachOfTheirKeys() throws Exception {
        EntBaseInfoRequest base = new EntBaseInfoRequest();
        // Each query sets a single different key: org code here, then registration number,
        // business licence number and a partial name.
        base.setOrgCode("MA01ABCD2");
        // getInfo() returns JSON as a string, so each result is parsed with org.json before its
        // fields are read.
        assertEquals(CREDIT_CODE, new JSONObject(client.execute(base).getData().getInfo()).getString("socialCreditCode"));

        EntDetailInfoRequest detail = new EntDetailInfoRequest();
        detail.setRegNo("110105012345678");
        JSONObject info = new JSONObject(client.execute(detail).getData().getInfo());
        assertEquals(ENT, info.getString("entName"));
        // The roles object is keyed by person name.
        assertTrue(info.getJSONObject("roles").has("李四"));

        EntInfoRequest byLicense = new EntInfoRequest();
        byLicense.setBusinessLicenseNo(CREDIT_CODE);
        assertEquals("张三", new JSONObject(client.execute(byLicense).getData().getInfo()).getString("corporate"));

        EntSimpleListRequest list = new EntSimpleListRequest();
        list.setEntName("示例");
        // A partial name gives a list rather than one record; the test expects two matches, parsed
        // as a JSONArray.
        assertEquals(2, new JSONArray(client.execute(list).getData().getInfo()).length());
    }

    @Test
    public void unknownEnterpriseHasNoRecordAndNoKeyIsStoppedByCheck() throws Exception {
        EntBaseInfoRequest unknown = new EntBaseInfoRequest();
        unknown.setEntName("不存在的公司");
        EntQueryResponse response = client.execute(unknown);
        // An unknown enterprise still gets a reply whose data carries incorrect 102.
        assertEquals(Integer.valueOf(102), response.getData().getIncorrect());
        try {
            // A request with every key left empty makes execute throw ApiRuleException with a
            // message.
            client.execute(new EntInfoRequest());
            fail("checkNotAllEmpty should stop a query with no key");
        } catch (ApiRuleException e) {
            assertNotNull(e.getMessage());
        }
    }

    @Test
    public void threeCheckComparesCorporateAndIdNumber() throws Exception {
        EntThreeCheckRequest request = new EntThreeCheckRequest();
        request.setEntName(ENT);
        request.setCorporate("张三");
        // The credit code serves as idNumber here; changing only the corporate name flips the
        // verdict from 100 to 101.
        request.setIdNumber(CREDIT_CODE);
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
        request.setCorporate("李四");
        assertEquals(Integer.valueOf(101), client.execute(request).getData().getIncorrect());
    }

    @Test
    public void fourCheckComparesTheCorporateIdcardAlsoInSm4() throws Exception {
        EntFourCheckRequest request = new EntFourCheckRequest();
        request.setEntName(ENT);
        request.setCorporate("张三");
        // Here idNumber is a registration number and the corporate idcard is added; the same
        // request object must match in plain and in SM4 mode, and swapping in LI_ID gives 101.
        request.setIdNumber("110105012345678");
        request.setIdcard(ZHANG_ID);
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
        request.setIdcard(LI_ID);
        assertEquals(Integer.valueOf(101), client.execute(request).getData().getIncorrect());
    }

    @Test
    public void personRolesGivesThePersonsRolesInTheEnterprise() throws Exception {
        EntPersonRolesRequest request = new EntPersonRolesRequest();
        request.setEntName(ENT);
        request.setPersonName("张三");
        // getRoles() must contain the role name for that person; a person not in the enterprise
        // gives incorrect 102 instead.
        assertTrue(client.execute(request).getData().getRoles().contains("法定代表人"));
        request.setPersonName("王五");
        assertEquals(Integer.valueOf(102), client.execute(request).getData().getIncorrect());
    }

    /**
     * Each call asks for a fresh token for the same enterprise and account, so each call starts an
     * independent transfer.
     */
    EntAuthBankpayGetTokenResponse.Result bankpayToken() throws Exception {
        EntAuthBankpayGetTokenRequest request = new EntAuthBankpayGetTokenRequest();
        request.setEntName(ENT);
        request.setEntBankNumber(ACCOUNT);
        request.setPaymentPurpose("认证1234");
        return client.execute(request).getData();
    }

    @Test
    public void bankpayIsDoneWhenTheTransferIsReportedAndTheResultComparesTheAmount() throws Exception {
        EntAuthBankpayGetTokenResponse.Result paid = bankpayToken();
        // The purpose sent is echoed back, together with the account the money must be paid into.
        assertEquals("认证1234", paid.getPurpose());
        assertEquals("6299990000000000001", paid.getReceivingPaymentAccount());
        EntAuthBankpayGetStatusRequest status = new EntAuthBankpayGetStatusRequest();
        status.setToken(paid.getToken());
        assertEquals("WAITING", client.execute(status).getData().getStatus());

        // outside reports the transfer for the token with the quoted amount; its reply text must
        // carry "code":0, and only after that does status move from WAITING to DONE.
        assertTrue(outside(paid.getToken(), "amount", paid.getAmount()).contains("\"code\":0"));
        assertEquals("DONE", client.execute(status).getData().getStatus());
        EntAuthBankpayGetResultRequest result = new EntAuthBankpayGetResultRequest();
        result.setToken(paid.getToken());
        assertEquals(Integer.valueOf(100), client.execute(result).getData().getIncorrect());

        EntAuthBankpayGetTokenResponse.Result wrong = bankpayToken();
        // Reporting 1.00 instead of the quoted amount makes the result 101 for this second token.
        outside(wrong.getToken(), "amount", "1.00");
        result.setToken(wrong.getToken());
        assertEquals(Integer.valueOf(101), client.execute(result).getData().getIncorrect());
    }

    @Test
    public void receivepayVerifyComparesTheAmountTheStandInPaid() throws Exception {
        EntAuthReceivePayGetTokenRequest request = new EntAuthReceivePayGetTokenRequest();
        request.setEntName(ENT);
        request.setEntBankNumber(ACCOUNT);
        request.setIdNumber(CREDIT_CODE);
        EntAuthReceivePayGetTokenResponse.Result token = client.execute(request).getData();
        assertEquals("6299990000000000001", token.getPaymentAccount());
        // The amount is read from the latest log line for the token: the regex keeps only the word
        // between " 付款 " and " 元", so "... 付款 0.37 元 ..." gives 0.37.
        String amount = lastLog(token.getToken()).replaceAll(".* 付款 (\\S+) 元.*", "$1");

        EntAuthReceivepayVerifyRequest verify = new EntAuthReceivepayVerifyRequest();
        verify.setToken(token.getToken());
        verify.setAmount("1.00");
        // A wrong amount is tried first; the token must still accept the right amount afterwards.
        assertEquals(Integer.valueOf(101), client.execute(verify).getData().getIncorrect());
        verify.setAmount(amount);
        assertEquals(Integer.valueOf(100), client.execute(verify).getData().getIncorrect());
    }
}
