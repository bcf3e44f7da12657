/*
 * 替身（stand-in）：个人身份核验与短信方法，见 ApiStubServer。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.realidentity.stub.ApiStubServer.Call;

import java.security.SecureRandom;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

class PersonMethods {

    static final String[] ATTRS = {"formerName", "sex", "nation", "cultureGrade", "maritalStatus", "birthDate",
        "serviceAddr", "birthAddr", "nativeAddr", "belongAddr", "address"};

    static void register(final ApiStubServer server) {
        server.on("realid.idcard.verify", "realname,idcard", "realname,idcard",
            c -> withCertificate(c, c.matchPerson(c.get("realname"), c.get("idcard"))));
        server.on("realid.idcard.fourVerify", "realname,idcard,idStartDate,idEndDate", "realname,idcard", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            JSONObject person = c.person(c.get("idcard"));
            if (incorrect == 100 && !(c.same(person.get("idStartDate"), c.get("idStartDate"))
                    && c.same(person.get("idEndDate"), c.get("idEndDate")))) {
                incorrect = 101;
            }
            return withCertificate(c, incorrect);
        });
        server.on("realid.idcard.verifyMobile", "realname,idcard,phone", "realname,idcard,phone", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            if (incorrect == 100 && !c.same(c.person(c.get("idcard")).get("mobile"), c.get("phone"))) {
                incorrect = 101;
            }
            return valid(incorrect);
        });
        server.on("realid.idcard.detectionFace", "realname,idcard,image", "realname,idcard,image", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            return valid(incorrect == 100 && c.picture(c.get("image")) == null ? 101 : incorrect);
        });
        server.on("realid.identity.multiCheck", "realname,idcard", "", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            JSONObject result = ApiStubServer.verdict(incorrect);
            if (incorrect == 100) {
                JSONObject attrs = c.person(c.get("idcard")).getJSONObject("attrs");
                JSONObject multiRes = new JSONObject();
                for (String name : ATTRS) {
                    if (c.get(name) != null) {
                        multiRes.put(name, c.same(attrs.opt(name), c.get(name)));
                    }
                }
                result.put("multiRes", multiRes.toString());
            }
            return result;
        });
        server.on("realid.credit.publicSecurity", "realname,idcard", "realname,idcard",
            c -> ApiStubServer.verdict(c.matchPerson(c.get("realname"), c.get("idcard"))));
        server.on("sms.send", "mobile,code", "mobile", c -> {
            // Nothing is sent in this stub; the message is only logged.
            server.log("短信 " + c.get("mobile") + " 模板 " + c.get("code") + " 参数 " + c.get("templateParam"));
            return ApiStubServer.verdict(100).put("message", "发送成功");
        });
        server.on("sms.sendCaptcha", "mobile,code", "mobile", c -> {
            // The code exists only in this log line and in captchas, so a test reads it from the
            // log.
            String captcha = String.valueOf(100000 + new SecureRandom().nextInt(900000));
            server.captchas.put(c.get("mobile") + "/" + c.get("code"), captcha);
            server.log("短信 " + c.get("mobile") + " 模板 " + c.get("code") + " 验证码 " + captcha);
            return ApiStubServer.verdict(100).put("message", "发送成功");
        });
        server.on("sms.verifyCaptcha", "mobile,code,captcha", "mobile",
            c -> ApiStubServer.verdict(c.get("captcha").equals(server.captchas.get(c.get("mobile") + "/" + c.get("code"))) ? 100 : 101));
    }

    static JSONObject valid(int incorrect) {
        return ApiStubServer.verdict(incorrect).put("valid", incorrect == 100);
    }

    /** 带业务摘要时附上存证：写明 requestId、方法与摘要的文本（base64） */
    static JSONObject withCertificate(Call c, int incorrect) throws ApiStubServer.Refusal {
        JSONObject result = valid(incorrect);
        if (c.get("digest") != null) {
            String text = "requestId=" + c.requestId + ";method=" + c.method + ";digest=" + c.get("digest");
            result.put("certificate", Base64.encodeBase64String(text.getBytes(ApiStubServer.UTF8)));
        }
        return result;
    }
}
