/*
 * Sends a person's name and identity card number to riskcontrol.suit.personRecord with GET. Its
 * shape is the same as the other person-check requests. check() needs both values. getTextParams()
 * encrypts both with SM4 under DefaultApiClient.encPassword when encryptMethod asks for it, and
 * then lets udfParams add or overwrite entries.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.constant.EncryptMethod;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.PersonSuitRecordResponse;
import cn.valnetia.realidentity.sdk.utils.Sm4Utils;

import java.util.Map;

/**
 * 个人涉诉记录核查请求
 *
 */
public class PersonSuitRecordRequest extends BaseApiRequest<PersonSuitRecordResponse> {

    // 个人姓名
    public String realname;

    // 个人身份证号码
    public String idcard;

    /**
     * @return the realname
     */
    public String getRealname() {
        return realname;
    }

    /**
     * @param realname the realname to set
     */
    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * @return the idcard
     */
    public String getIdcard() {
        return idcard;
    }

    /**
     * @param idcard the idcard to set
     */
    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getApiMethodName()
     */
    @Override
    public String getApiMethodName() {
        // This method name is the only thing that sets this request apart from the other
        // name-and-card requests.
        return "riskcontrol.suit.personRecord";
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#getTextParams()
     */
    @Override
    public Map<String, String> getTextParams() {
        ApiHashMap txtParams = new ApiHashMap();
        // Encryption happens here, each time the map is built, so the stored fields keep their
        // plain values between calls.
        if (EncryptMethod.SM4 == this.encryptMethod) {
            txtParams.put("realname",
                    Sm4Utils.encryptToString(this.realname, DefaultApiClient.encPassword));
            txtParams.put("idcard", Sm4Utils.encryptToString(this.idcard, DefaultApiClient.encPassword));
        } else {
            txtParams.put("realname", this.realname);
            txtParams.put("idcard", this.idcard);

        }
        // Applied last, so a user-defined key equal to "realname" or "idcard" wins over the value
        // set above.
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
    public Class<PersonSuitRecordResponse> getResponseClass() {
        return PersonSuitRecordResponse.class;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.valnetia.realidentity.sdk.BaseApiRequest#check()
     */
    @Override
    public void check() throws ApiRuleException {
        // Required fields only. The values are passed through as typed, with no trimming or length
        // rule.
        RequestCheckUtils.checkNotEmpty(this.realname, "realname");
        RequestCheckUtils.checkNotEmpty(this.idcard, "idcard");
    }

    /**
     * Sent by GET, like most of the requests here.
     */
    @Override
    public String getExecuteMethod() {
        return "GET";
    }
}
