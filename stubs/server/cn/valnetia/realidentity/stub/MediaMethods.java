/*
 * 替身（stand-in）：上传策略、人脸、OCR 与活体方法，见 ApiStubServer。没有人脸引擎或 OCR：
 * 只看图片能否读成图片、尺寸与像素；SDK 活体与 H5 活体由 /outside 上报采集的图片后完成。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.realidentity.stub.ApiStubServer.Call;
import cn.valnetia.realidentity.stub.ApiStubServer.Refusal;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONArray;
import org.json.JSONObject;

class MediaMethods {

    static final List<String> FACE_TYPES = Arrays.asList("LIVE", "IDCARD", "WATERMARK", "CERT");

    static final List<String> CONTROLS = Arrays.asList("NONE", "LOW", "NORMAL", "HIGH");

    static void register(final ApiStubServer server) {
        server.http.createContext("/upload", exchange -> upload(server, exchange));
        server.on("biz.fs.uploadPolicy", "bizType", "", c -> {
            String dir = c.get("bizType") + "/";
            JSONObject token = server.newToken("upload").put("objectKey", dir + UUID.randomUUID());
            return ApiStubServer.verdict(100).put("message", "success").put("token", token.getString("token")).put("dir", dir)
                    .put("objectKey", token.getString("objectKey")).put("expireSeconds", 1800)
                    .put("uploadUrl", server.baseUrl + "/upload?token=" + token.getString("token"));
        });
        server.on("image.face.cut", "image", "", c -> {
            BufferedImage image = c.picture(c.get("image"));
            if (image == null) {
                return ApiStubServer.verdict(101).put("message", "图片无法识别");
            }
            int w = image.getWidth(), h = image.getHeight();
            // The crop is always the central half of the image, wherever a face is. For example, a
            // 400x300 image gives the 200x150 region starting at (100, 75).
            return ApiStubServer.verdict(100).put("message", "success").put("faceData", png(image.getSubimage(w / 4, h / 4, w / 2, h / 2)));
        });
        server.on("image.face.compare", "imageSource,faceTypeSource,imageTarget,faceTypeTarget", "", c -> {
            for (String name : new String[] {"faceTypeSource", "faceTypeTarget", "qualitySource", "qualityTarget", "livenessSource", "livenessTarget"}) {
                if (c.get(name) != null && !(name.startsWith("faceType") ? FACE_TYPES : CONTROLS).contains(c.get(name))) {
                    throw new Refusal(1005, "参数值无效: " + name);
                }
            }
            BufferedImage source = c.picture(c.get("imageSource")), target = c.picture(c.get("imageTarget"));
            if (source == null || target == null) {
                return ApiStubServer.verdict(101).put("message", "图片无法识别");
            }
            double diff = 0;
            for (int x = 0; x < 16; x++) {
                for (int y = 0; y < 16; y++) {
                    diff += Math.abs(gray(source, x, y) - gray(target, x, y));
                }
            }
            // The score comes only from 16x16 sampled gray levels, not from face features.
            // Identical samples score 100.0, and a total difference of 256*255 scores 0.
            return ApiStubServer.verdict(100).put("message", "success").put("score", Math.round(10000 * (1 - diff / (256 * 255))) / 100.0);
        });
        server.on("biz.ocr.recognition", "image,imageType", "image", c -> {
            BufferedImage image = c.picture(c.get("image"));
            if (image == null) {
                return ApiStubServer.verdict(101).put("message", "图片无法识别");
            }
            JSONObject fields = new JSONObject();
            // The stub reads no text: every requested field comes back as an empty string.
            for (String name : c.get("fields") == null ? new String[0] : c.get("fields").split(",")) {
                fields.put(name.trim(), "");
            }
            JSONObject info = new JSONObject().put("imageType", c.get("imageType")).put("width", image.getWidth())
                    .put("height", image.getHeight()).put("fields", fields);
            return ApiStubServer.verdict(100).put("message", "success").put("info", c.encrypt(info.toString()));
        });
        server.on("realid.liveness.staticImages", "livingImgs", "", c -> {
            JSONArray infos = new JSONArray();
            JSONArray images = new JSONArray(c.get("livingImgs"));
            for (int i = 0; i < images.length(); i++) {
                infos.put(new JSONObject().put("index", i).put("valid", c.picture(images.getString(i)) != null));
            }
            return ApiStubServer.verdict(infos.toString().contains("false") ? 101 : 100).put("livenessInfos", infos);
        });
        server.on("realid.liveness.videoAuth", "realname,idcard,videoData,livenessRate", "realname,idcard,videoData", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            return ApiStubServer.verdict(incorrect == 100 && c.bytes(c.get("videoData")).length == 0 ? 101 : incorrect);
        });
        server.on("realid.liveness.videoCheck", "videoData", "", c -> ApiStubServer.verdict(c.bytes(c.get("videoData")).length > 0 ? 100 : 101));
        server.on("liveness.sdk.getToken", "sdkVersion,sdkType,appIdentifier", "",
            c -> ApiStubServer.verdict(100).put("message", "success").put("token", server.newToken("liveness").getString("token")));
        server.on("liveness.sdk.getStatus", "token", "", c -> ApiStubServer.status(c.token("liveness")));
        server.on("liveness.sdk.getResult", "token", "", c -> {
            JSONObject token = c.token("liveness");
            return token.has("image") ? ApiStubServer.verdict(100).put("message", "success").put("image", token.getString("image"))
                    : ApiStubServer.status(token);
        });
        server.on("liveness.verifyToken.get", "ticketId,bizScene", "", c -> {
            JSONObject attr = new JSONObject(c.get("attr") == null ? "{}" : c.get("attr"));
            for (String name : new String[] {"realname", "idcard"}) {
                if (attr.has(name) && "SM4".equals(c.encryptMethod)) {
                    attr.put(name, c.decrypt(attr.getString(name)));
                }
            }
            JSONObject token = server.newToken("verifyToken").put("ticketId", c.get("ticketId")).put("attr", attr);
            return ApiStubServer.verdict(100).put("message", "success").put("verifyToken", token.getString("token"))
                    .put("verifyDurationSeconds", 300).put("verifyPageUrl", server.getOutsideUrl() + "?token=" + token.getString("token"));
        });
        server.on("liveness.verifyToken.status", "ticketId", "", c -> ApiStubServer.status(ticket(c)));
        server.on("liveness.verifyToken.result", "ticketId", "", c -> {
            JSONObject token = ticket(c);
            JSONObject attr = token.getJSONObject("attr");
            if (!token.has("image")) {
                return ApiStubServer.status(token);
            }
            int incorrect = attr.has("idcard") ? c.matchPerson(attr.optString("realname"), attr.getString("idcard")) : 100;
            return ApiStubServer.verdict(incorrect).put("image", token.getString("image"));
        });
    }

    /** ticketId 对应的 H5 活体 token */
    static JSONObject ticket(Call c) throws Refusal {
        for (JSONObject token : c.server.tokens.values()) {
            if (token.optString("ticketId").equals(c.get("ticketId"))) {
                return token;
            }
        }
        throw new Refusal(1005, "无效的 ticketId");
    }

    /** 按上传策略的 token 保存上传的对象 */
    static void upload(ApiStubServer server, HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        JSONObject token = server.tokens.get(query == null ? "" : query.replace("token=", ""));
        JSONObject answer = new JSONObject().put("code", 1005).put("message", "无效的 token");
        if (token != null && token.has("objectKey")) {
            server.objects.put(token.getString("objectKey"), ApiStubServer.readAll(exchange.getRequestBody()));
            answer.put("code", 0).put("message", "success").put("objectKey", token.getString("objectKey"));
        }
        ApiStubServer.reply(exchange, answer);
    }

    static String png(BufferedImage image) throws Refusal {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new Refusal(1006, "图片处理失败");
        }
        return Base64.encodeBase64String(out.toByteArray());
    }

    /** 把图片分成 16x16 格，取格点的灰度 */
    static int gray(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(x * image.getWidth() / 16, y * image.getHeight() / 16);
        return ((rgb >> 16 & 255) + (rgb >> 8 & 255) + (rgb & 255)) / 3;
    }
}
