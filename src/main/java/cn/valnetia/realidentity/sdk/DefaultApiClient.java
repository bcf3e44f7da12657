/*
 * Builds a signed form request from a request object, sends it over HttpURLConnection and maps the
 * JSON reply onto the request's response class. execute copies the static encMethod into the
 * request, runs check, merges the text parameters with method, appKey, timestamp and optional
 * encryptMethod, signs them, then hands the query to send. send returns the raw body, which
 * execute parses and also stores on the response. The three static fields are shared by every
 * client, and each constructor call overwrites encPassword.
 */
package cn.valnetia.realidentity.sdk;

import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.mapping.JsonConverter;
import cn.valnetia.realidentity.sdk.utils.SecretGenerateUtils;
import cn.valnetia.realidentity.sdk.utils.Sm3Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.binary.Hex;
import org.json.JSONObject;

/**
 * 接口客户端：校验、签名并发送请求，把应答填入请求对应的响应类
 */
public class DefaultApiClient {

    /**
     * Used both to encode the POST body and to decode the reply bytes.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    // 为 true 时请求把15位身份证号码转为18位
    public static boolean needEnableIdcard15To18 = false;

    // 敏感参数的加密方式，为空表示不加密
    public static EncryptMethod encMethod;

    // SM4 密钥，由 appKey 与 appSecret 生成
    public static byte[] encPassword;

    private final String serverUrl;

    private final String appKey;

    private final String appSecret;

    public DefaultApiClient(String serverUrl, String appKey, String appSecret) {
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        this.appSecret = appSecret;
        // Static, so building a second client with other credentials changes the key for all
        // clients.
        encPassword = SecretGenerateUtils.getSecretKey(appKey, appSecret);
    }

    /**
     * 执行请求
     *
     * @throws ApiRuleException 参数校验失败，请求未发送，异常信息指出缺少或超长的参数
     */
    public <T extends ApiResponse> T execute(BaseApiRequest<T> request) throws ApiRuleException {
        // Set before check() and getTextParams(), so both run with the current encryption method.
        request.encryptMethod = encMethod;
        request.check();
        // A TreeMap keeps keys sorted, so the sign text and the query both list parameters in key
        // order.
        Map<String, String> params = new TreeMap<String, String>(request.getTextParams());
        params.put("method", request.getApiMethodName());
        params.put("appKey", appKey);
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        if (encMethod != null) {
            params.put("encryptMethod", encMethod.name());
        }
        // The sign input is appSecret, then each key and value in key order, then appSecret again;
        // for params {a=1, b=2} and secret s it is "sa1b2s". It is hashed with SM3 and
        // hex-encoded, and sign is added only after the loop, so it never signs itself.
        StringBuilder signText = new StringBuilder(appSecret);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            signText.append(entry.getKey()).append(entry.getValue());
        }
        params.put("sign", Hex.encodeHexString(Sm3Utils.sm3Digest(signText.append(appSecret).toString())));
        try {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            String body = send(request.getExecuteMethod(), query.toString());
            T response = JsonConverter.fromJson(new JSONObject(body), request.getResponseClass());
            response.setBody(body);
            return response;
        } catch (Exception e) {
            throw new IllegalStateException("请求失败: " + request.getApiMethodName(), e);
        }
    }

    private String send(String method, String query) throws Exception {
        boolean get = "GET".equalsIgnoreCase(method);
        // Only GET carries the query in the URL; any other method sends it as the form body.
        HttpURLConnection conn = (HttpURLConnection) new URL(get ? serverUrl + "?" + query : serverUrl).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(30000);
        conn.setRequestMethod(get ? "GET" : "POST");
        try {
            if (!get) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(query.getBytes(UTF8));
                out.close();
            }
            // Codes of 400 and above read the error stream so the server's error body is still
            // returned; a null stream becomes an IOException.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Stops when read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return new String(body.toByteArray(), UTF8);
        } catch (IOException e) {
            // 出错时释放连接
            conn.disconnect();
            throw e;
        }
    }
}
