/*
 * Response for the enterprise certificate issue call: JsonConverter reads the JSON data object
 * into the nested Result, whose fields are matched by their own names.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class CertificateIssueEnterpriseEV2Response extends ApiResponse {
    /**
     * A missing or JSON-null data entry leaves this field null, so callers should check it before
     * using it.
     */
    @ApiField("data")
    public Result data;

    public void setData(Result data) {
        this.data = data;
    }

    public Result getData() {
        return data;
    }

    /**
     * JsonConverter creates this with newInstance, so it needs the implicit no-argument
     * constructor that a static nested class can have.
     */
    public static class Result extends ApiObject {
        // 服务器返回信息
        private String message;
        // 返回信息错误级别
        private Integer incorrect;
        // 证书或存证内容
        private String certificate;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public Integer getIncorrect() {
            return incorrect;
        }

        public void setIncorrect(Integer incorrect) {
            this.incorrect = incorrect;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }
    }
}
