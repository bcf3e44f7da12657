/*
 * Builds the two-field check request (name and ID card number) for realid.idcard.verify, sent with
 * GET. getTextParams picks one of three encodings from the inherited encryptMethod: MD5 hex
 * digests, SM4 encryption with DefaultApiClient.encPassword, or plain text. It adds async on every
 * call. It adds issueType and digest only as a pair, and event is carried only inside that pair.
 * check() requires just realname and idcard, and issueType starts as "evc".
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.internal.util.StringUtils;
import cn.valnetia.realidentity.sdk.response.IdcardVerifyResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 二要素校验，姓名 身份证号码
 *
 */
@SuppressWarnings("serial")
public class IdcardVerifyRequest extends BaseApiRequest<IdcardVerifyResponse> {
    
    public String realname;
    
    public String idcard;
    
    public String getRealname() {
        return realname;
    }
    
    public void setRealname(String realname) {
        this.realname = realname;
    }
    
    public String getIdcard() {
        return idcard;
    }
    
    public void setIdcard(String idcard) {
        // When DefaultApiClient.needEnableIdcard15To18 is on, a 15-character value is rewritten by
        // Utils.transformIdcard15to18 before it is stored; values of any other length are kept as
        // given.
        if (DefaultApiClient.needEnableIdcard15To18 && (idcard.length() == 15)) {
            this.idcard = Utils.transformIdcard15to18(idcard);
        } else {
            this.idcard = idcard;
        }
    }
    
    public String getDigest() {
        return digest;
    }
    
    public void setDigest(String digest) {
        this.digest = digest;
    }
    
    public String getIssueType() {
        return issueType;
    }
    
    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getEvent() {
        return event;
    }
    
    public void setEvent(String event) {
        this.event = event;
    }
    
    public Boolean getAsync() {
        return async;
    }
    
    public void setAsync(Boolean async) {
        this.async = async;
    }
    
    /**
     * Defaults to "evc", so with the default in place the digest alone decides whether the
     * issueType, digest and event group is sent; setting issueType to an empty value drops the
     * whole group.
     */
    @SuppressWarnings("PMD.LongVariable")
    public String issueType = "evc";
    /**
     * Sent only when issueType and digest are both non-empty; a set event with an empty digest is
     * left out.
     */
    public String event;
    
    /**
     * Paired with issueType; if either one is empty, neither is sent.
     */
    public String digest;
    
    @SuppressWarnings("PMD.LongVariable")
    public Boolean async = false;
    
    @Override
    public String getApiMethodName() {
        return "realid.idcard.verify";
    }
    
    @SuppressWarnings("PMD.LongVariable")
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // MD5 sends each value as its 32-character lowercase hex digest from DigestUtils.md5Hex,
        // so the raw name and ID never enter the map on this branch.
        if (EncryptMethod.MD5 == encryptMethod) {
            txtParams.put("realname", DigestUtils.md5Hex(realname));
            txtParams.put("idcard", DigestUtils.md5Hex(idcard));
        } else if (EncryptMethod.SM4 == encryptMethod) {
            // Same key source as the three-field request: DefaultApiClient.encPassword is shared
            // by every request that uses SM4.
            txtParams.put("realname", Sm4Utils.encryptToString(realname, DefaultApiClient.encPassword));
            txtParams.put("idcard", Sm4Utils.encryptToString(idcard, DefaultApiClient.encPassword));
        } else {
            txtParams.put("realname", realname);
            txtParams.put("idcard", idcard);
        }
        txtParams.put("async", async);
        // Example: with issueType "evc", digest "abc" and event "e1", all three keys are added;
        // with digest empty, none of them is added, including event.
        if (!StringUtils.isEmpty(issueType) && !StringUtils.isEmpty(digest)) {
            txtParams.put("issueType", issueType);
            txtParams.put("digest", digest);
            
            if (!StringUtils.isEmpty(event)) {
                txtParams.put("event", event);
            }
        }
        // Caller extras go in last, after the encoded identity fields and the optional group.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<IdcardVerifyResponse> getResponseClass() {
        return IdcardVerifyResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        RequestCheckUtils.checkNotEmpty(realname, "realname");
        RequestCheckUtils.checkNotEmpty(idcard, "idcard");
    }
    
    @Override
    public String getExecuteMethod() {
        return "GET";
    }
}
