/*
 * 替身（stand-in）：实名认证 API 服务端的替身。这里没有真实的身份库、人脸引擎、OCR、CA 或银行，
 * 每个应答都由收到的请求与旁边 data.json 中的虚构数据算出；短信、验证码和替身"付出"的金额只写进日志。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.easypki.security.SM2BCKeyPair;
import cn.valnetia.realidentity.sdk.utils.SecretGenerateUtils;
import cn.valnetia.realidentity.sdk.utils.Sm3Utils;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ApiStubServer {

    static final Charset UTF8 = Charset.forName("UTF-8");

    /** 方法处理器：返回应答中的 data */
    public interface Handler {
        JSONObject answer(Call call) throws Refusal;
    }

    /** 拒绝请求：非零 code 与说明，没有 data */
    @SuppressWarnings("serial")
    public static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Route {
        List<String> required;
        List<String> encrypted;
        Handler handler;
    }

    final JSONObject data;
    final Map<String, Route> routes = new HashMap<String, Route>();
    // 已应答的请求，按 requestId
    final Map<String, JSONObject> checks = new ConcurrentHashMap<String, JSONObject>();
    // 已签发的 token 及其状态
    final Map<String, JSONObject> tokens = new ConcurrentHashMap<String, JSONObject>();
    final Map<String, String> captchas = new ConcurrentHashMap<String, String>();
    // 上传的对象，按 objectKey
    final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
    // 替身自己的 SM2 CA 密钥
    SM2BCKeyPair caKeys;
    public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    final String baseUrl;
    final HttpServer http;

    public ApiStubServer(int port) throws Exception {
        data = new JSONObject(new JSONTokener(ApiStubServer.class.getResourceAsStream("data.json")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        http.createContext("/api", this::api);
        http.createContext("/outside", this::outside);
        PersonMethods.register(this);
        EnterpriseMethods.register(this);
        RiskMethods.register(this);
        MediaMethods.register(this);
        TrustMethods.register(this);
        http.start();
    }

    public static void main(String[] args) throws Exception {
        ApiStubServer server = new ApiStubServer(Integer.parseInt(args[0]));
        server.log("API 替身已启动: " + server.getApiUrl());
    }

    public String getApiUrl() {
        return baseUrl + "/api";
    }

    /** 认证流程外部一方的上报地址 */
    public String getOutsideUrl() {
        return baseUrl + "/outside";
    }

    /** 替身 CA 的公钥，用于验证它签发的证书 */
    public PublicKey getCaPublicKey() {
        return caKeys.getBCECPublicKey();
    }

    public void stop() {
        http.stop(0);
    }

    void log(String line) {
        System.out.println("[stub] " + line);
        log.add(line);
    }

    /**
     * @param required 必填参数，逗号分隔
     * @param encrypted SM4 模式下请求加密的参数，逗号分隔
     */
    void on(String method, String required, String encrypted, Handler handler) {
        Route route = new Route();
        route.required = Arrays.asList(required.split(","));
        route.encrypted = Arrays.asList(encrypted.split(","));
        route.handler = handler;
        routes.put(method, route);
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String requestId = UUID.randomUUID().toString().replace("-", "");
        JSONObject answer = new JSONObject().put("requestId", requestId);
        try {
            Call call = new Call(this, params, requestId);
            JSONObject result = call.route.handler.answer(call);
            answer.put("code", 0).put("message", "success").put("data", result);
            checks.put(requestId, new JSONObject().put("method", call.method).put("time", System.currentTimeMillis())
                    .put("incorrect", result.opt("incorrect")));
        } catch (Refusal e) {
            answer.put("code", e.code).put("message", e.getMessage());
        }
        reply(exchange, answer);
    }

    /** 认证流程的外部一方（采集人脸的手机或 H5 页面、企业的银行转账）：上报 token 的凭据，token 即完成 */
    private void outside(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        JSONObject token = tokens.get(String.valueOf(params.get("token")));
        JSONObject answer = new JSONObject().put("code", 1005).put("message", "无效的 token");
        if (token != null) {
            params.remove("token");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                token.put(entry.getKey(), entry.getValue());
            }
            token.put("status", "DONE");
            answer.put("code", 0).put("message", "success");
        }
        reply(exchange, answer);
    }

    static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(readAll(exchange.getRequestBody()), UTF8);
        Map<String, String> params = new TreeMap<String, String>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int at = pair.indexOf('=');
            if (at > 0) {
                params.put(URLDecoder.decode(pair.substring(0, at), "UTF-8"), URLDecoder.decode(pair.substring(at + 1), "UTF-8"));
            }
        }
        return params;
    }

    static void reply(HttpExchange exchange, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    JSONArray list(String name) {
        return data.getJSONArray(name);
    }

    /** 签发某一流程的 token，状态为 WAITING，直到外部一方上报 */
    JSONObject newToken(String kind) {
        JSONObject token = new JSONObject().put("token", UUID.randomUUID().toString()).put("kind", kind).put("status", "WAITING");
        tokens.put(token.getString("token"), token);
        return token;
    }

    static JSONObject status(JSONObject token) {
        boolean done = "DONE".equals(token.getString("status"));
        return verdict(done ? 100 : 102).put("status", token.getString("status")).put("message", done ? "已完成" : "未完成");
    }

    static JSONObject verdict(int incorrect) {
        String message = incorrect == 100 ? "一致" : incorrect == 101 ? "不一致" : "无记录";
        return new JSONObject().put("incorrect", incorrect).put("message", message);
    }

    /** 一次调用：已校验 appKey、签名、方法与必填参数 */
    public static class Call {
        final ApiStubServer server;
        final String method;
        final String requestId;
        final Route route;
        final Map<String, String> params;
        final String encryptMethod;
        final byte[] key;

        Call(ApiStubServer server, Map<String, String> params, String requestId) throws Refusal {
            this.server = server;
            this.params = params;
            this.requestId = requestId;
            this.method = params.get("method");
            this.encryptMethod = params.get("encryptMethod");
            String secret = null;
            for (Object app : server.list("apps")) {
                if (((JSONObject) app).getString("appKey").equals(params.get("appKey"))) {
                    secret = ((JSONObject) app).getString("appSecret");
                }
            }
            if (secret == null) {
                throw new Refusal(1001, "无效的 appKey");
            }
            StringBuilder text = new StringBuilder(secret);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (!"sign".equals(entry.getKey())) {
                    text.append(entry.getKey()).append(entry.getValue());
                }
            }
            if (!Hex.encodeHexString(Sm3Utils.sm3Digest(text.append(secret).toString())).equals(params.get("sign"))) {
                throw new Refusal(1002, "签名错误");
            }
            route = server.routes.get(method);
            if (route == null) {
                throw new Refusal(1003, "未知的方法: " + method);
            }
            for (String name : route.required) {
                if (!name.isEmpty() && (params.get(name) == null || params.get(name).trim().isEmpty())) {
                    throw new Refusal(1004, "缺少参数: " + name);
                }
            }
            key = SecretGenerateUtils.getSecretKey(params.get("appKey"), secret);
        }

        /** 取参数，SM4 模式下解密该方法加密的参数 */
        String get(String name) throws Refusal {
            String value = params.get(name);
            return value != null && "SM4".equals(encryptMethod) && route.encrypted.contains(name) ? decrypt(value) : value;
        }

        String decrypt(String value) throws Refusal {
            try {
                return Sm4Utils.decryptToString(value, key);
            } catch (RuntimeException e) {
                throw new Refusal(1005, "参数解密失败");
            }
        }

        /** 应答中加密的值：请求带有任一加密方式（MD5 也是）即 SM4 加密，与客户端的解密一致 */
        String encrypt(String value) {
            return encryptMethod != null ? Sm4Utils.encryptToString(value, key) : value;
        }

        /** 比对存储值与请求值：明文相等，或 MD5 模式下与存储值的 MD5 相等 */
        boolean same(Object stored, String given) {
            return stored != null && given != null && (stored.toString().equals(given)
                    || "MD5".equals(encryptMethod) && DigestUtils.md5Hex(stored.toString()).equals(given));
        }

        /** 请求中 token 参数对应的、该流程签发的 token */
        JSONObject token(String kind) throws Refusal {
            JSONObject token = server.tokens.get(get("token"));
            if (token == null || !kind.equals(token.getString("kind"))) {
                throw new Refusal(1005, "无效的 token");
            }
            return token;
        }

        /** 按身份证号码找人，再比姓名：100 一致，101 不一致，102 无记录 */
        int matchPerson(String realname, String idcard) {
            JSONObject person = person(idcard);
            return person == null ? 102 : same(person.get("realname"), realname) ? 100 : 101;
        }

        JSONObject person(String idcard) {
            for (Object person : server.list("persons")) {
                if (same(((JSONObject) person).get("idcard"), idcard)) {
                    return (JSONObject) person;
                }
            }
            return null;
        }

        /** 图片参数（base64:、fs: 或直接 base64）的字节 */
        byte[] bytes(String value) throws Refusal {
            if (value.startsWith("fs:")) {
                byte[] stored = server.objects.get(value.substring(3));
                if (stored == null) {
                    throw new Refusal(1005, "未找到上传的对象: " + value.substring(3));
                }
                return stored;
            }
            return Base64.decodeBase64(value.startsWith("base64:") ? value.substring(7) : value);
        }

        /** 能读成图片时返回图片，否则 null */
        BufferedImage picture(String value) throws Refusal {
            try {
                return ImageIO.read(new ByteArrayInputStream(bytes(value)));
            } catch (IOException e) {
                return null;
            }
        }
    }
}
