/*
 * Asks liveness.verifyToken.get by GET for a liveness verification token. The request carries a
 * free-form attr string, a BizScene and a ticketId. check() requires ticketId and bizScene but not
 * attr. In SM4 mode with a non-empty attr, getTextParams() parses attr as a JSON object. It
 * encrypts the top-level realname and idcard values with DefaultApiClient.encPassword and writes
 * the object back as text; other keys pass through unchanged. BizScene gives each scene constant a
 * lowercase name through scenceName().
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.VerifyTokenGetResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

import org.json.JSONObject;

/**
 * <p>活体认证Token获取请求</p>
 *
 */
public class VerifyTokenGetRequset extends BaseApiRequest<VerifyTokenGetResponse> {

    /**
     * Must be JSON object text whenever SM4 is in use, because org.json parses it then. In plain
     * mode it is sent without parsing.
     */
    private String attr;
    private BizScene bizScene;
    private String ticketId;

    /**
     * @return the attr
     */
    public String getAttr() {
        return attr;
    }

    /**
     * @param attr the attr to set
     */
    public void setAttr(String attr) {
        this.attr = attr;
    }

    /**
     * @return the bizScene
     */
    public BizScene getBizScene() {
        return bizScene;
    }

    /**
     * @param bizScene the bizScene to set
     */
    public void setBizScene(BizScene bizScene) {
        this.bizScene = bizScene;
    }

    /**
     * @return the ticketId
     */
    public String getTicketId() {
        return ticketId;
    }

    /**
     * @param ticketId the ticketId to set
     */
    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        return "liveness.verifyToken.get";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        final ApiHashMap txtParams = new ApiHashMap();
        // The raw attr is put first, so plain mode, and SM4 with an empty attr, send it as given.
        // The SM4 branch below overwrites the same key.
        txtParams.put("attr", this.attr);
        // The isEmpty guard keeps JSONObject away from empty text. For example, in SM4 mode
        // {"realname":"A","idcard":"B","x":1} keeps x and gets ciphertext in place of A and B.
        if (EncryptMethod.SM4 == this.encryptMethod && !StringUtils.isEmpty(this.attr)) {
            JSONObject json = new JSONObject(this.attr);
            if (json.has("realname")) {
                json.put("realname", Sm4Utils.encryptToString(json.getString("realname"),
                        DefaultApiClient.encPassword));
            }
            if (json.has("idcard")) {
                json.put("idcard", Sm4Utils.encryptToString(json.getString("idcard"),
                        DefaultApiClient.encPassword));
            }
            // org.json writes the text again, so key order and spacing can differ from the
            // caller's string.
            txtParams.put("attr", json.toString());
        }

        // The enum constant itself goes to ApiHashMap, not scenceName(). Its text form is whatever
        // that map's put produces.
        txtParams.put("bizScene", this.bizScene);
        txtParams.put("ticketId", this.ticketId);
        if (this.udfParams != null) {
            txtParams.putAll(this.udfParams);
        }
        return txtParams;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getResponseClass()
     */
    @Override
    public Class<VerifyTokenGetResponse> getResponseClass() {
        return VerifyTokenGetResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        // attr is optional; only ticketId and bizScene are required.
        RequestCheckUtils.checkNotEmpty(this.ticketId, "ticketId");
        RequestCheckUtils.checkNotEmpty(this.bizScene, "bizScene");
    }

    @Override
    public String getExecuteMethod() {
        return "GET";
    }

    /**
     * Each constant holds the lowercase name given in its constructor; for example,
     * LIVENESS_PC.scenceName() returns "liveness_pc".
     */
    public enum BizScene {
        // H5场景
        LIVENESS_H5("liveness_h5"),

        // PC场景
        LIVENESS_PC("liveness_pc"),

        /**
         * The lone semicolon ends the constant list, so a new constant can be added with a
         * trailing comma, like the two above.
         */
        ;
        private String scenceName;

        BizScene(String scenceName) {
            this.scenceName = scenceName;
        }

        public String scenceName() {
            return this.scenceName;
        }
    }
}
