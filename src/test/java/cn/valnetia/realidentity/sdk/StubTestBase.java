/*
 * Shares one local API server among the tests of each subclass and gives every test a freshly
 * built client. The server starts once per class on port 0, so the system picks a free port that
 * getApiUrl() then reports, and it is stopped after the class. Before each test the static client
 * settings are reset, because tests change them and a leftover SM4 or id-card setting would carry
 * into later tests. The helpers build test images, search the server's log and play the outside
 * party of a flow by posting a credential for a token.
 */
package cn.valnetia.realidentity.sdk;

import cn.valnetia.realidentity.stub.ApiStubServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * 在本机空闲端口上启动 API 替身，每个测试用新的客户端
 */
public abstract class StubTestBase {

    /**
     * Id numbers of the two test people, shared by the subclasses.
     */
    protected static final String ZHANG_ID = "11010519491231002X";

    protected static final String LI_ID = "310115198506124561";

    /**
     * Static so that one server serves every test of the class; startServer sets it and the
     * helpers below read it.
     */
    protected static ApiStubServer server;

    protected DefaultApiClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ApiStubServer(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newClient() {
        // Both settings are static on DefaultApiClient and would otherwise carry over from the
        // previous test.
        DefaultApiClient.encMethod = null;
        DefaultApiClient.needEnableIdcard15To18 = false;
        // The app key must match an entry in the server's apps list, or every call is refused with
        // 1001, and the server checks the request signature with that entry's secret.
        client = new DefaultApiClient(server.getApiUrl(), "demo-app-key", "demo-app-secret");
    }

    /** 64x64 的 PNG（base64），shade 决定灰度 */
    protected static String png(int shade) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                // The grey level rises by one per column and is capped at 255, so png(60) runs
                // from 60 at x = 0 to 123 at x = 63.
                int v = Math.min(255, shade + x);
                image.setRGB(x, y, new Color(v, v, v).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        // Plain base64 with no prefix, a form the server's bytes() accepts along with base64: and
        // fs: values.
        return Base64.encodeBase64String(out.toByteArray());
    }

    /** 替身日志中最后一条含 marker 的行 */
    protected static String lastLog(String marker) {
        String found = null;
        // The synchronized list is copied before the scan, so lines the server adds meanwhile
        // cannot disturb the loop; the last matching line wins, and null means none matched.
        for (String line : server.log.toArray(new String[0])) {
            found = line.contains(marker) ? line : found;
        }
        return found;
    }

    /** 扮演认证流程的外部一方：为 token 上报一项凭据（图片或金额），返回替身的应答 */
    protected static String outside(String token, String name, String value) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(server.getOutsideUrl()).openConnection();
        conn.setDoOutput(true);
        // Only the value is URL-encoded, while the token and name go in as given, so they must not
        // contain & or =.
        conn.getOutputStream().write(("token=" + token + "&" + name + "=" + URLEncoder.encode(value, "UTF-8")).getBytes("UTF-8"));
        // The \A delimiter makes next() return the whole response body, the JSON with code and
        // message.
        return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }
}
