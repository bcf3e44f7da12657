/*
 * Runs a command-line walk-through against the API service: one identity check sent twice, first
 * with the client's default setting and then with SM4 chosen, followed by an SMS captcha that is
 * sent and then checked against a code typed on standard input. The server address comes from the
 * first argument, otherwise a local default, and each raw response body is printed.
 */
package cn.valnetia.realidentity.example;

import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.request.IdcardVerifyRequest;
import cn.valnetia.realidentity.sdk.request.SmsCaptchaVerifyRequest;
import cn.valnetia.realidentity.sdk.request.SmsSendCaptchaRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * 简短示例：一次二要素核验（明文与 SM4 各一次），再走一轮短信验证码。
 * 参数：服务地址（默认 http://127.0.0.1:8080/api）。
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String serverUrl = args.length > 0 ? args[0] : "http://127.0.0.1:8080/api";
        DefaultApiClient client = new DefaultApiClient(serverUrl, "demo-app-key", "demo-app-secret");

        IdcardVerifyRequest verify = new IdcardVerifyRequest();
        verify.setRealname("张三");
        verify.setIdcard("11010519491231002X");
        System.out.println("二要素核验(明文): " + client.execute(verify).getBody());
        // encMethod is a static field shared by every client, so it is set back to null after this
        // call to keep it from affecting the SMS requests below.
        DefaultApiClient.encMethod = EncryptMethod.SM4;
        System.out.println("二要素核验(SM4): " + client.execute(verify).getBody());
        DefaultApiClient.encMethod = null;

        SmsSendCaptchaRequest send = new SmsSendCaptchaRequest();
        send.setMobile("13800000001");
        send.setCode("SMS_CAPTCHA");
        System.out.println("发送验证码: " + client.execute(send).getBody());
        System.out.print("请输入替身日志中的验证码: ");
        // Uses the same mobile and code as the send request so the server can match the captcha it
        // issued.
        SmsCaptchaVerifyRequest check = new SmsCaptchaVerifyRequest();
        check.setMobile("13800000001");
        check.setCode("SMS_CAPTCHA");
        check.setCaptcha(new BufferedReader(new InputStreamReader(System.in, "UTF-8")).readLine());
        System.out.println("校验验证码: " + client.execute(check).getBody());
    }
}
