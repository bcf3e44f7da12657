/*
 * Exercises the picture and video endpoints through the inherited client and its png, outside and
 * server helpers: upload policy and raw upload, face cut, face compare, OCR, static and video
 * liveness, and the SDK and H5 liveness token flows. The token flows follow one order: get a
 * token, see WAITING, post a picture for the token through outside, see DONE, then read the
 * result, whose image must be the exact string posted. Some tests switch the static encMethod
 * midway, which changes every later call in that test.
 */
package cn.valnetia.realidentity.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.constant.FaceType;
import cn.valnetia.realidentity.sdk.constant.LivenessControl;
import cn.valnetia.realidentity.sdk.constant.QualityControl;
import cn.valnetia.realidentity.sdk.request.FsUploadPolicyRequest;
import cn.valnetia.realidentity.sdk.request.ImageCutFaceRequest;
import cn.valnetia.realidentity.sdk.request.ImageFaceCompareRequest;
import cn.valnetia.realidentity.sdk.request.LivenessSdkGetResultRequest;
import cn.valnetia.realidentity.sdk.request.LivenessSdkGetStatusRequest;
import cn.valnetia.realidentity.sdk.request.LivenessSdkGetTokenRequest;
import cn.valnetia.realidentity.sdk.request.LivenessStaticRequest;
import cn.valnetia.realidentity.sdk.request.OcrRecognitionRequest;
import cn.valnetia.realidentity.sdk.request.VerifyTokenGetRequset;
import cn.valnetia.realidentity.sdk.request.VerifyTokenResultRequset;
import cn.valnetia.realidentity.sdk.request.VerifyTokenStatusRequset;
import cn.valnetia.realidentity.sdk.request.VideoLivenessAuthRequest;
import cn.valnetia.realidentity.sdk.request.VideoLivenessCheckRequest;
import cn.valnetia.realidentity.sdk.response.FsUploadPolicyResponse;
import cn.valnetia.realidentity.sdk.response.VerifyTokenGetResponse;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;
import org.junit.Test;

public class MediaTest extends StubTestBase {

    /**
     * Decodes the Base64 picture and returns its pixel width, which is how the tests check the
     * size of a returned face.
     */
    static int width(String base64) throws Exception {
        return ImageIO.read(new ByteArrayInputStream(Base64.decodeBase64(base64))).getWidth();
    }

    @Test
    public void uploadedObjectIsNamedByFsAndAnUnknownOneIsRefused() throws Exception {
        FsUploadPolicyRequest policy = new FsUploadPolicyRequest();
        policy.setBizType("face");
        FsUploadPolicyResponse.Result result = client.execute(policy).getData();
        // bizType face gives the dir "face/", the object key sits under it, and the policy lasts
        // 1800 seconds.
        assertEquals("face/", result.getDir());
        assertTrue(result.getObjectKey().startsWith("face/"));
        assertEquals(Long.valueOf(1800), result.getExpireSeconds());
        // The upload goes straight to the returned URL with plain HttpURLConnection, not through
        // the SDK client; asking for the output stream turns the request into a POST, and
        // getResponseCode sends it.
        HttpURLConnection upload = (HttpURLConnection) new URL(result.getUploadUrl()).openConnection();
        upload.setDoOutput(true);
        upload.getOutputStream().write(Base64.decodeBase64(png(40)));
        assertEquals(200, upload.getResponseCode());

        ImageCutFaceRequest cut = new ImageCutFaceRequest();
        // The face is cut from the uploaded object by its key and must be 32 pixels wide; a key
        // never uploaded gives code 1005.
        cut.setImageFs(result.getObjectKey());
        assertEquals(32, width(client.execute(cut).getData().getFaceData()));
        cut.setImageFs("face/never-uploaded");
        assertEquals(Integer.valueOf(1005), client.execute(cut).getCode());
    }

    @Test
    public void faceCutReturnsTheCentreOfABase64Picture() throws Exception {
        ImageCutFaceRequest cut = new ImageCutFaceRequest();
        // A Base64 picture sent inline gives the same 32-pixel wide face as the uploaded object.
        cut.setImagBase64(png(80));
        assertEquals(32, width(client.execute(cut).getData().getFaceData()));
    }

    /**
     * Sends both pictures inline with the "base64:" prefix, the source as a live face with normal
     * quality and low liveness control, the target as an idcard face with high quality and no
     * liveness control, and returns the score.
     */
    double compare(String source, String target) throws Exception {
        ImageFaceCompareRequest request = new ImageFaceCompareRequest();
        request.setImageSource("base64:" + source);
        request.setFaceTypeSource(FaceType.LIVE);
        request.setQualitySource(QualityControl.NORMAL);
        request.setLivenessSource(LivenessControl.LOW);
        request.setImageTarget("base64:" + target);
        request.setFaceTypeTarget(FaceType.IDCARD);
        request.setQualityTarget(QualityControl.HIGH);
        request.setLivenessTarget(LivenessControl.NONE);
        return client.execute(request).getData().getScore();
    }

    @Test
    public void faceCompareScoresLikePicturesHigherThanUnlikeOnes() throws Exception {
        double like = compare(png(40), png(44));
        double unlike = compare(png(40), png(190));
        // The failure message shows both scores; the like pair must score above 90 and above the
        // unlike pair.
        assertTrue(like + " > " + unlike, like > 90 && unlike < like);
    }

    @Test
    public void ocrInfoComesBackPlainAndDecryptedInSm4AndMd5() throws Exception {
        OcrRecognitionRequest request = new OcrRecognitionRequest();
        request.setImagBase64(png(60));
        request.setImageType("idcard_front");
        request.setFields("name,idNumber");
        // Plain mode gives the reference info: width 64 with idNumber among the fields.
        JSONObject plain = new JSONObject(client.execute(request).getData().getInfo());
        assertEquals(64, plain.getInt("width"));
        assertTrue(plain.getJSONObject("fields").has("idNumber"));
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        // In SM4 and MD5 modes the info must equal the plain one once parsed, so it reaches
        // getInfo() already in plain form.
        assertEquals(plain.toString(), new JSONObject(client.execute(request).getData().getInfo()).toString());
        DefaultApiClient.encMethod = EncryptMethod.MD5;
        assertEquals(plain.toString(), new JSONObject(client.execute(request).getData().getInfo()).toString());
    }

    @Test
    public void staticLivenessAnswersEachPictureAndAnEmptyListIsStopped() throws Exception {
        LivenessStaticRequest request = new LivenessStaticRequest();
        request.addLivingImgOfBase64(png(30));
        request.addLivingImgOfBase64(png(90));
        List<Map<String, Object>> infos = client.execute(request).getData().getLivenessInfos();
        assertEquals(2, infos.size());
        // The literal 1 is boxed to an Integer, so the map must hold an Integer, not a Long, for
        // this equality to pass.
        assertEquals(1, infos.get(1).get("index"));
        assertEquals(Boolean.TRUE, infos.get(1).get("valid"));
        try {
            // A request with no picture added makes execute throw ApiRuleException naming
            // livingImgs.
            client.execute(new LivenessStaticRequest());
            fail("check() should stop an empty livingImgs");
        } catch (ApiRuleException e) {
            assertTrue(e.getMessage().contains("livingImgs"));
        }
    }

    @Test
    public void videoAuthAlsoInSm4AndVideoCheck() throws Exception {
        VideoLivenessAuthRequest auth = new VideoLivenessAuthRequest();
        auth.setRealname("张三");
        auth.setIdcard(ZHANG_ID);
        auth.setVideoDataBase64(Base64.encodeBase64String(new byte[] {1, 2, 3}));
        // The name, idcard and a three-byte video must match in plain and in SM4 mode; changing
        // only the name gives 101.
        auth.setLivenessRate(0.8);
        assertEquals(Integer.valueOf(100), client.execute(auth).getData().getIncorrect());
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        assertEquals(Integer.valueOf(100), client.execute(auth).getData().getIncorrect());
        auth.setRealname("李四");
        assertEquals(Integer.valueOf(101), client.execute(auth).getData().getIncorrect());

        VideoLivenessCheckRequest check = new VideoLivenessCheckRequest();
        // An empty video string gives 101, while even a one-byte video gives 100.
        check.setVideoDataBase64("");
        assertEquals(Integer.valueOf(101), client.execute(check).getData().getIncorrect());
        check.setVideoDataBase64(Base64.encodeBase64String(new byte[] {1}));
        assertEquals(Integer.valueOf(100), client.execute(check).getData().getIncorrect());
    }

    @Test
    public void sdkLivenessIsDoneOnceThePictureIsPosted() throws Exception {
        LivenessSdkGetTokenRequest request = new LivenessSdkGetTokenRequest();
        request.setSdkVersion(1);
        request.setSdkType("android");
        request.setAppIdentifier("cn.valnetia.demo");
        String token = client.execute(request).getData().getToken();
        LivenessSdkGetStatusRequest status = new LivenessSdkGetStatusRequest();
        status.setToken(token);
        assertEquals("WAITING", client.execute(status).getData().getStatus());

        String picture = png(70);
        // outside posts the picture for the token; status moves from WAITING to DONE only after
        // this call.
        outside(token, "image", picture);
        assertEquals("DONE", client.execute(status).getData().getStatus());
        LivenessSdkGetResultRequest result = new LivenessSdkGetResultRequest();
        result.setToken(token);
        assertEquals(picture, client.execute(result).getData().getImage());
    }

    @Test
    public void h5LivenessWithSm4AttrChecksThePersonInTheResult() throws Exception {
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        VerifyTokenGetRequset request = new VerifyTokenGetRequset();
        // attr is a JSON string holding realname and idcard; with SM4 set before the call, the
        // person in it must still be matched in the result (100).
        request.setAttr("{\"realname\":\"张三\",\"idcard\":\"" + ZHANG_ID + "\"}");
        request.setBizScene(VerifyTokenGetRequset.BizScene.LIVENESS_H5);
        // Status and result are looked up by ticketId while the picture is posted with the verify
        // token, so both values must be kept.
        request.setTicketId("ticket-1");
        VerifyTokenGetResponse.Result token = client.execute(request).getData();
        assertEquals(Integer.valueOf(300), token.getVerifyDurationSeconds());
        // The verify page lives under the server's outside URL, and the check window is 300
        // seconds.
        assertTrue(token.getVerifyPageUrl().startsWith(server.getOutsideUrl()));
        VerifyTokenStatusRequset status = new VerifyTokenStatusRequset();
        status.setTicketId("ticket-1");
        assertEquals("WAITING", client.execute(status).getData().getStatus());

        String picture = png(50);
        outside(token.getVerifyToken(), "image", picture);
        assertEquals("DONE", client.execute(status).getData().getStatus());
        VerifyTokenResultRequset result = new VerifyTokenResultRequset();
        result.setTicketId("ticket-1");
        // The result is read twice, and the second read must still return the posted image.
        assertEquals(Integer.valueOf(100), client.execute(result).getData().getIncorrect());
        assertEquals(picture, client.execute(result).getData().getImage());
    }
}
