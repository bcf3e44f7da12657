/*
 * Builds the realid.identity.multiCheck request, sent with POST. It carries a person's name and ID
 * card number together with eleven more attributes: former name, sex, nation, culture grade,
 * marital status, birth date and five address fields. getTextParams calls put for all thirteen
 * fields under their own field names, whether or not they were set, and applies no encryption.
 * check() requires only realname and idcard. The class is marked @Deprecated.
 */
package cn.valnetia.realidentity.sdk.request;

import cn.valnetia.realidentity.sdk.ApiRuleException;
import cn.valnetia.realidentity.sdk.BaseApiRequest;
import cn.valnetia.realidentity.sdk.DefaultApiClient;
import cn.valnetia.realidentity.sdk.internal.util.ApiHashMap;
import cn.valnetia.realidentity.sdk.internal.util.RequestCheckUtils;
import cn.valnetia.realidentity.sdk.response.IdentityMultiCheckResponse;
import cn.valnetia.realidentity.sdk.utils.Utils;

import java.util.Map;

/**
 * 大数据验证
 *
 */
@Deprecated
@SuppressWarnings("serial")
public class IdentityMultiCheckRequest extends BaseApiRequest<IdentityMultiCheckResponse> {
    
    /**
     * Required; check() fails when it is empty.
     */
    public String realname;
    
    /**
     * Required; set it through setIdcard to get the optional 15-to-18 conversion.
     */
    public String idcard;
    
    /**
     * This and every field below it is optional: check() ignores them, but getTextParams still
     * calls put for each one.
     */
    public String formerName;
    
    public String sex;
    
    public String nation;
    
    public String cultureGrade;
    
    public String maritalStatus;
    
    /**
     * Kept as a plain string; no date parsing or format check is done on this side.
     */
    public String birthDate;
    
    public String serviceAddr;
    
    public String birthAddr;
    
    public String nativeAddr;
    
    public String belongAddr;
    
    public String address;
    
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
        // Converts only when the global flag is on and the value is exactly 15 characters; null
        // and other lengths are stored as given.
        if (DefaultApiClient.needEnableIdcard15To18 && idcard != null && (idcard.length() == 15)) {
            this.idcard = Utils.transformIdcard15to18(idcard);
        } else {
            this.idcard = idcard;
        }
    }
    
    public String getFormerName() {
        return formerName;
    }
    
    public void setFormerName(String formerName) {
        this.formerName = formerName;
    }
    
    public String getSex() {
        return sex;
    }
    
    public void setSex(String sex) {
        this.sex = sex;
    }
    
    public String getNation() {
        return nation;
    }
    
    public void setNation(String nation) {
        this.nation = nation;
    }
    
    public String getCultureGrade() {
        return cultureGrade;
    }
    
    public void setCultureGrade(String cultureGrade) {
        this.cultureGrade = cultureGrade;
    }
    
    public String getMaritalStatus() {
        return maritalStatus;
    }
    
    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
    
    public String getBirthDate() {
        return birthDate;
    }
    
    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }
    
    public String getServiceAddr() {
        return serviceAddr;
    }
    
    public void setServiceAddr(String serviceAddr) {
        this.serviceAddr = serviceAddr;
    }
    
    public String getBirthAddr() {
        return birthAddr;
    }
    
    public void setBirthAddr(String birthAddr) {
        this.birthAddr = birthAddr;
    }
    
    public String getNativeAddr() {
        return nativeAddr;
    }
    
    public void setNativeAddr(String nativeAddr) {
        this.nativeAddr = nativeAddr;
    }
    
    public String getBelongAddr() {
        return belongAddr;
    }
    
    public void setBelongAddr(String belongAddr) {
        this.belongAddr = belongAddr;
    }
    
    public String getAddress() {
        return address;
    }
    
    public void setAddress(String address) {
        this.address = address;
    }
    
    @Override
    public String getApiMethodName() {
        return "realid.identity.multiCheck";
    }
    
    @SuppressWarnings("PMD.LongVariable")
    @Override
    public Map<String, String> getTextParams() {
        // Unlike the two identity check requests, there is no encryptMethod branch here, so
        // realname and idcard are always sent as plain text.
        ApiHashMap txtParams = new ApiHashMap();
        txtParams.put("realname", realname);
        txtParams.put("idcard", idcard);
        txtParams.put("formerName", formerName);
        txtParams.put("sex", sex);
        txtParams.put("nation", nation);
        txtParams.put("cultureGrade", cultureGrade);
        txtParams.put("maritalStatus", maritalStatus);
        txtParams.put("birthDate", birthDate);
        txtParams.put("serviceAddr", serviceAddr);
        txtParams.put("birthAddr", birthAddr);
        txtParams.put("nativeAddr", nativeAddr);
        txtParams.put("belongAddr", belongAddr);
        txtParams.put("address", address);
        // Caller extras are merged after the thirteen fixed keys.
        if (udfParams != null) {
            txtParams.putAll(udfParams);
        }
        
        return txtParams;
    }
    
    @Override
    public Class<IdentityMultiCheckResponse> getResponseClass() {
        return IdentityMultiCheckResponse.class;
    }
    
    @Override
    public void check() throws ApiRuleException {
        // Only the two identifiers are validated; any of the eleven attributes may be missing.
        RequestCheckUtils.checkNotEmpty(realname, "realname");
        RequestCheckUtils.checkNotEmpty(idcard, "idcard");
    }
    
    @Override
    public String getExecuteMethod() {
        // Sent with POST, unlike the GET used by the two identity check requests.
        return "POST";
    }
    
}
