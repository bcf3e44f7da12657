/*
 * 替身（stand-in）：企业查询、企业核验与对公打款认证方法，见 ApiStubServer。替身在这里扮演银行：
 * bankpay 等企业向替身账户转账（由 /outside 上报），receivepay 由替身向企业账户"付款"（金额只写进日志）。
 */
package cn.valnetia.realidentity.stub;

import cn.valnetia.realidentity.stub.ApiStubServer.Call;
import cn.valnetia.realidentity.stub.ApiStubServer.Refusal;

import java.security.SecureRandom;

import org.json.JSONArray;
import org.json.JSONObject;

class EnterpriseMethods {

    static final String[] KEYS = {"entName", "socialCreditCode", "regNo", "orgCode", "businessLicenseNo"};

    static final String[] PUBLIC_FIELDS = {"entName", "socialCreditCode", "regNo", "orgCode", "businessLicenseNo", "corporate"};

    static void register(final ApiStubServer server) {
        server.on("realid.enterprise.baseInfo", "", "", c -> info(c, false));
        server.on("realid.enterprise.info", "", "", c -> info(c, false));
        server.on("realid.enterprise.detailInfo", "", "", c -> info(c, true));
        server.on("realid.enterprise.simpleList", "", "", c -> {
            JSONArray list = new JSONArray();
            for (Object item : server.list("enterprises")) {
                JSONObject ent = (JSONObject) item;
                String entName = c.get("entName");
                if (entName != null && ent.getString("entName").contains(entName) || matches(c, ent)) {
                    list.put(new JSONObject(ent, "entName", "socialCreditCode", "regNo"));
                }
            }
            return ApiStubServer.verdict(list.length() > 0 ? 100 : 102).put("info", list.toString());
        });
        server.on("realid.enterprise.threeCheck", "entName,corporate,idNumber", "", c -> check(c, null));
        server.on("realid.enterprise.fourCheck", "entName,corporate,idNumber,idcard", "idcard", c -> check(c, c.get("idcard")));
        server.on("realid.enterprise.personRoles", "entName,personName", "", c -> {
            JSONObject ent = enterprise(c, "entName");
            JSONArray roles = ent == null ? null : ent.getJSONObject("roles").optJSONArray(c.get("personName"));
            return roles == null ? ApiStubServer.verdict(102) : ApiStubServer.verdict(100).put("roles", roles.toString());
        });
        server.on("entauth.bankpay.getToken", "entName,entBankNumber", "", c -> {
            JSONObject ent = enterprise(c, "entName");
            if (ent == null || !ent.getString("bankAccount").equals(c.get("entBankNumber"))) {
                return ApiStubServer.verdict(ent == null ? 102 : 101);
            }
            String purpose = c.get("paymentPurpose") != null ? c.get("paymentPurpose") : "认证" + (1000 + new SecureRandom().nextInt(9000));
            JSONObject token = server.newToken("bankpay").put("expected", amount());
            return bankAccount(server, "receivingPayment").put("token", token.getString("token"))
                    .put("amount", token.getString("expected")).put("purpose", purpose);
        });
        server.on("entauth.bankpay.getStatus", "token", "", c -> ApiStubServer.status(c.token("bankpay")));
        server.on("entauth.bankpay.getResult", "token", "", c -> {
            JSONObject token = c.token("bankpay");
            return !"DONE".equals(token.getString("status")) ? ApiStubServer.status(token)
                    : ApiStubServer.verdict(token.getString("expected").equals(token.optString("amount")) ? 100 : 101);
        });
        server.on("entauth.receivepay.getToken", "entName,entBankNumber,idNumber", "", c -> {
            JSONObject ent = enterprise(c, "entName");
            if (ent == null || !ent.getString("bankAccount").equals(c.get("entBankNumber")) || !matches(c, ent, "idNumber")) {
                return ApiStubServer.verdict(ent == null ? 102 : 101);
            }
            JSONObject token = server.newToken("receivepay").put("expected", amount());
            JSONObject answer = bankAccount(server, "payment").put("token", token.getString("token"));
            // No money moves in this stub, unlike a real payment service: the amount reaches the
            // caller only through this log line, and receivepay.verify accepts only that amount.
            server.log("替身从 " + answer.getString("paymentAccount") + " 向 " + ent.getString("bankAccount") + " 付款 "
                    + token.getString("expected") + " 元, token " + token.getString("token"));
            return answer.put("receivingPaymentEntName", ent.getString("entName"))
                    .put("receivingPaymentEntIdNumber", c.get("idNumber")).put("receivingPaymentAccount", ent.getString("bankAccount"))
                    .put("purpose", c.get("purpose"));
        });
        server.on("entauth.receivepay.verify", "token,amount", "", c -> {
            JSONObject token = c.token("receivepay");
            boolean right = token.getString("expected").equals(c.get("amount"));
            token.put("status", right ? "DONE" : "WAITING");
            return ApiStubServer.verdict(right ? 100 : 101);
        });
    }

    /** 企业的公开信息，detail 时加上人员角色 */
    static JSONObject info(Call c, boolean detail) throws Refusal {
        for (Object item : c.server.list("enterprises")) {
            JSONObject ent = (JSONObject) item;
            if (matches(c, ent)) {
                JSONObject info = new JSONObject(ent, PUBLIC_FIELDS);
                return ApiStubServer.verdict(100).put("info", (detail ? info.put("roles", ent.get("roles")) : info).toString());
            }
        }
        return ApiStubServer.verdict(102);
    }

    /** 请求中给出的任一企业标识与该企业相符；idNumber 指统一社会信用代码或注册号 */
    static boolean matches(Call c, JSONObject ent, String... names) throws Refusal {
        for (String name : names.length > 0 ? names : KEYS) {
            String value = c.get(name);
            if (value != null && (name.equals("idNumber") ? value.equals(ent.get("socialCreditCode"))
                    || value.equals(ent.get("regNo")) : value.equals(ent.opt(name)))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject enterprise(Call c, String name) throws Refusal {
        for (Object item : c.server.list("enterprises")) {
            if (((JSONObject) item).getString("entName").equals(c.get(name))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** 三要素/四要素：企业名称、法人、企业证件号码（及法人身份证号码） */
    static JSONObject check(Call c, String idcard) throws Refusal {
        JSONObject ent = enterprise(c, "entName");
        if (ent == null) {
            return ApiStubServer.verdict(102);
        }
        boolean same = ent.getString("corporate").equals(c.get("corporate")) && matches(c, ent, "idNumber")
                && (idcard == null || ent.getString("corporateIdcard").equals(idcard));
        return ApiStubServer.verdict(same ? 100 : 101);
    }

    /** 成功的应答，带上替身的银行账户，字段名加前缀（receivingPayment 或 payment） */
    static JSONObject bankAccount(ApiStubServer server, String prefix) {
        JSONObject answer = ApiStubServer.verdict(100);
        JSONObject bank = server.data.getJSONObject("bank");
        for (String name : bank.keySet()) {
            answer.put(prefix + Character.toUpperCase(name.charAt(0)) + name.substring(1), bank.get(name));
        }
        return answer;
    }

    static String amount() {
        return String.format("0.%02d", 1 + new SecureRandom().nextInt(99));
    }
}
