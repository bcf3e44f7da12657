/*
 * 替身（stand-in）：风控查询（失信、被执行、限制消费、诉讼）、行驶证核验与学历认证方法，见 ApiStubServer。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.realidentity.stub.ApiStubServer.Call;
import cn.valnetia.realidentity.stub.ApiStubServer.Refusal;

import org.json.JSONArray;
import org.json.JSONObject;

class RiskMethods {

    static void register(final ApiStubServer server) {
        server.on("riskcontrol.credit.dishonestyExecuted", "type,name,idNumber", "", c -> records(subject(c), "dishonesty"));
        server.on("riskcontrol.credit.executed", "type,name,idNumber", "", c -> records(subject(c), "executed"));
        server.on("riskcontrol.credit.personalLimitConsume", "realname,idcard", "realname,idcard",
            c -> records(person(c, "realname", "idcard"), "limit"));
        server.on("riskcontrol.credit.entLimitConsume", "entName,socialCreditCode", "", c -> records(enterprise(c), "limit"));
        server.on("riskcontrol.suit.personRecord", "realname,idcard", "realname,idcard",
            c -> records(person(c, "realname", "idcard"), "suit"));
        server.on("riskcontrol.suit.entRecord", "entName,socialCreditCode", "", c -> records(enterprise(c), "suit"));
        server.on("realid.vehicle.drivingLicense", "name,carNumber,vehicleType", "", c -> {
            int incorrect = 102;
            for (Object item : server.list("persons")) {
                JSONObject person = (JSONObject) item;
                for (Object vehicle : person.has("vehicles") ? person.getJSONArray("vehicles") : new JSONArray()) {
                    if (((JSONObject) vehicle).getString("carNumber").equals(c.get("carNumber"))) {
                        incorrect = person.getString("realname").equals(c.get("name"))
                                && ((JSONObject) vehicle).getString("vehicleType").equals(c.get("vehicleType")) ? 100 : 101;
                    }
                }
            }
            return ApiStubServer.verdict(incorrect);
        });
        server.on("riskcontrol.education.getToken", "realname,idcard,certificateNo", "realname,idcard,certificateNo", c -> {
            int incorrect = c.matchPerson(c.get("realname"), c.get("idcard"));
            JSONObject education = incorrect == 100 ? c.person(c.get("idcard")).optJSONObject("education") : null;
            if (education == null || !education.getString("certificateNo").equals(c.get("certificateNo"))) {
                return ApiStubServer.verdict(incorrect == 100 ? 101 : incorrect);
            }
            // 替身查询学历记录即时完成
            JSONObject token = server.newToken("education").put("status", "DONE")
                    .put("record", education.getJSONObject("record"));
            return ApiStubServer.verdict(100).put("token", token.getString("token"));
        });
        server.on("riskcontrol.education.status", "token", "", c -> ApiStubServer.status(c.token("education")));
        server.on("riskcontrol.education.result", "token", "",
            c -> ApiStubServer.verdict(100).put("educationResult", c.token("education").get("record")));
    }

    static JSONObject records(JSONObject subject, String name) {
        JSONArray records = subject != null && subject.has(name) ? subject.getJSONArray(name) : new JSONArray();
        return ApiStubServer.verdict(records.length() > 0 ? 100 : 102).put("records", records);
    }

    /** 姓名与身份证号码相符的人员，否则 null */
    static JSONObject person(Call c, String nameParam, String idParam) throws Refusal {
        return c.matchPerson(c.get(nameParam), c.get(idParam)) == 100 ? c.person(c.get(idParam)) : null;
    }

    static JSONObject enterprise(Call c) throws Refusal {
        JSONObject ent = EnterpriseMethods.enterprise(c, "entName");
        return ent != null && EnterpriseMethods.matches(c, ent, "socialCreditCode") ? ent : null;
    }

    /** type 为 2（中国公民）时按姓名与身份证号码找人，否则按名称与注册号找企业 */
    static JSONObject subject(Call c) throws Refusal {
        if ("2".equals(c.get("type"))) {
            return person(c, "name", "idNumber");
        }
        JSONObject ent = EnterpriseMethods.enterprise(c, "name");
        return ent != null && EnterpriseMethods.matches(c, ent, "idNumber") ? ent : null;
    }
}
