/*
 * Drives the SDK client's risk-control and background queries against the local API server and
 * checks the mapped responses. The queries cover court dishonesty and execution records,
 * limit-consumption and lawsuit records for people and enterprises, driving-licence matching and
 * the three-step education check. Each test gets a fresh client from StubTestBase with the static
 * encryption setting cleared. Several tests switch DefaultApiClient.encMethod to SM4 so the same
 * calls also travel with encrypted parameters. The education test chains its calls, feeding the
 * token from the first request into the status and result requests, and the last test gives JSON
 * straight to JsonConverter to pin down how dates and record lists are mapped.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.mapping.JsonConverter;
import cn.valnetia.realidentity.sdk.request.DishonestyExecutedRequest;
import cn.valnetia.realidentity.sdk.request.EducationGetResultRequest;
import cn.valnetia.realidentity.sdk.request.EducationGetStatusRequest;
import cn.valnetia.realidentity.sdk.request.EducationGetTokenRequest;
import cn.valnetia.realidentity.sdk.request.EntLimitConsumeRequest;
import cn.valnetia.realidentity.sdk.request.EntSuitRecordRequest;
import cn.valnetia.realidentity.sdk.request.ExecutedRequest;
import cn.valnetia.realidentity.sdk.request.PersonSuitRecordRequest;
import cn.valnetia.realidentity.sdk.request.PersonalLimitConsumeRequest;
import cn.valnetia.realidentity.sdk.request.VehicleDrivingLicenseVerifyRequest;
import cn.valnetia.realidentity.sdk.response.EducationGetResultResponse;
import cn.valnetia.realidentity.sdk.response.ExecutedResponse;

import java.text.SimpleDateFormat;

import org.json.JSONObject;
import org.junit.Test;

public class RiskControlTest extends StubTestBase {

    @Test
    public void dishonestyAndExecutedGiveTheRecordsOfAPersonOrAnEnterprise() throws Exception {
        DishonestyExecutedRequest dishonesty = new DishonestyExecutedRequest();
        // Type 2 is paired here with a person's name and id number, and type 1 below with an
        // enterprise name and credit code, so the type tells which kind of subject the name and
        // number describe.
        dishonesty.setType(2);
        dishonesty.setName("张三");
        dishonesty.setIdNumber(ZHANG_ID);
        // Records come back as a list of key-value maps, so each field is read by its JSON key
        // rather than through a typed getter.
        assertEquals("(2020)京0105执2号", client.execute(dishonesty).getData().getRecords().get(0).get("caseCode"));

        ExecutedRequest executed = new ExecutedRequest();
        executed.setType(1);
        executed.setName(EnterpriseTest.ENT);
        executed.setIdNumber(EnterpriseTest.CREDIT_CODE);
        assertEquals("500000", client.execute(executed).getData().getRecords().get(0).get("execMoney"));

        // The same request object is reused, and changing its type, name and id number is enough
        // to query a different subject.
        executed.setType(2);
        executed.setName("李四");
        executed.setIdNumber(LI_ID);
        ExecutedResponse none = client.execute(executed);
        // A subject without records is not a refusal: the code is still 0, the success code the
        // server's api() writes, and the list is empty rather than null.
        assertEquals(Integer.valueOf(0), none.getCode());
        assertTrue(none.getData().getRecords().isEmpty());
    }

    @Test
    public void limitConsumeRecordsForPersonAlsoInSm4AndForEnterprise() throws Exception {
        PersonalLimitConsumeRequest personal = new PersonalLimitConsumeRequest();
        personal.setRealname("张三");
        personal.setIdcard(ZHANG_ID);
        assertEquals(1, client.execute(personal).getData().getRecords().size());
        // encMethod is static, so this switches DefaultApiClient to SM4 until the next @Before
        // resets it, and the same request must still yield its single record with the parameters
        // encrypted.
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        assertEquals(1, client.execute(personal).getData().getRecords().size());

        EntLimitConsumeRequest ent = new EntLimitConsumeRequest();
        ent.setEntName(EnterpriseTest.ENT);
        ent.setSocialCreditCode(EnterpriseTest.CREDIT_CODE);
        // The SM4 setting from above is still in effect for this enterprise query.
        assertEquals("(2022)京0105执6号", client.execute(ent).getData().getRecords().get(0).get("caseCode"));
    }

    @Test
    public void suitRecordsForPersonInSm4AndForEnterprise() throws Exception {
        // Set before the first call so that both the person lookup and the enterprise lookup run
        // in SM4 mode.
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        PersonSuitRecordRequest person = new PersonSuitRecordRequest();
        person.setRealname("张三");
        person.setIdcard(ZHANG_ID);
        assertEquals("被告", client.execute(person).getData().getRecords().get(0).get("role"));

        EntSuitRecordRequest ent = new EntSuitRecordRequest();
        ent.setEntName("上海示例贸易有限公司");
        ent.setSocialCreditCode("91310115MA1HXYZ01Q");
        // An enterprise without records yields an empty list, not an error code.
        assertTrue(client.execute(ent).getData().getRecords().isEmpty());
        ent.setEntName(EnterpriseTest.ENT);
        ent.setSocialCreditCode(EnterpriseTest.CREDIT_CODE);
        // The enterprise shared with EnterpriseTest has a lawsuit record, and in it the enterprise
        // is the plaintiff.
        assertEquals("原告", client.execute(ent).getData().getRecords().get(0).get("role"));
    }

    @Test
    public void drivingLicenseMatchesNameCarNumberAndVehicleType() throws Exception {
        VehicleDrivingLicenseVerifyRequest request = new VehicleDrivingLicenseVerifyRequest();
        request.setName("张三");
        request.setCarNumber("京A12345");
        request.setVehicleType("02");
        // incorrect uses the server's verdict codes: 100 when the details match, 101 when they
        // differ and 102 for no record, so changing only the name turns the match into a mismatch.
        assertEquals(Integer.valueOf(100), client.execute(request).getData().getIncorrect());
        request.setName("李四");
        assertEquals(Integer.valueOf(101), client.execute(request).getData().getIncorrect());
    }

    @Test
    public void educationTokenStatusAndResultInSm4() throws Exception {
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        EducationGetTokenRequest request = new EducationGetTokenRequest();
        request.setRealname("张三");
        request.setIdcard(ZHANG_ID);
        request.setCertificateNo("100011197201000000");
        // This certificate number yields no token, so getToken() is null while the data object
        // itself is still present; the next number does yield one.
        assertNull(client.execute(request).getData().getToken());
        request.setCertificateNo("100011197201000001");
        String token = client.execute(request).getData().getToken();

        EducationGetStatusRequest status = new EducationGetStatusRequest();
        status.setToken(token);
        // No outside party reports for this token, yet its status is already DONE, so the result
        // can be fetched at once.
        assertEquals("DONE", client.execute(status).getData().getStatus());
        EducationGetResultRequest result = new EducationGetResultRequest();
        result.setToken(token);
        EducationGetResultResponse.Result.EducationResult education = client.execute(result).getData().getEducationResult();
        assertEquals("示例大学", education.getGraduateCollege());
        // The graduation time is mapped to a date value, and formatting it with a date-only
        // pattern checks the day that the mapper parsed.
        assertEquals("1972-07-01", new SimpleDateFormat("yyyy-MM-dd").format(education.getGraduationTime()));

        result.setToken("unknown");
        // An unknown token is refused with 1005, the code the server's Call.token() uses for a
        // token that is missing or of another kind.
        assertEquals(Integer.valueOf(1005), client.execute(result).getCode());
    }

    @Test
    public void mappingReadsBothDateFormsAndTheRecordsList() throws Exception {
        // Parsed straight from a JSON string, with no client or server involved, to test the
        // mapper alone: one date field holds only a day, the other a day and a time.
        EducationGetResultResponse education = JsonConverter.fromJson(new JSONObject("{\"code\":0,\"data\":{\"incorrect\":100,"
                + "\"educationResult\":{\"birthday\":\"1949-12-31\",\"entranceTime\":\"1968-09-01 08:30:00\"}}}"),
                EducationGetResultResponse.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A date-only value is read as midnight, so formatting it with the full pattern gives
        // 00:00:00.
        assertEquals("1949-12-31 00:00:00", format.format(education.getData().getEducationResult().getBirthday()));
        // A full date-time keeps its hour, minute and second through the mapping.
        assertEquals("1968-09-01 08:30:00", format.format(education.getData().getEducationResult().getEntranceTime()));
        ExecutedResponse executed = JsonConverter.fromJson(new JSONObject("{\"data\":{\"records\":[{\"n\":1},{\"n\":2}]}}"),
                ExecutedResponse.class);
        // Each record is mapped as a plain map of its JSON values, and the second entry's n is
        // compared with the boxed Integer 2, so the number must keep that type.
        assertEquals(2, executed.getData().getRecords().get(1).get("n"));
    }
}
