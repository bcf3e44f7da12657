/*
 * Models the reply of an identity multi-check. The payload's "data" member maps to Result, which
 * holds a message, an incorrect code, a multiRes string and a certificate string, each only stored
 * and returned.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class IdentityMultiCheckResponse extends ApiResponse {
    /**
     * Bound from the "data" key of the reply; null until filled.
     */
    @ApiField("data")
    public Result data;

    public void setData(Result data) {
        this.data = data;
    }

    public Result getData() {
        return data;
    }

    public static class Result extends ApiObject {
        private String message;
        private Integer incorrect;
        /**
         * A single String, so any inner structure of the result is left for the caller to split or
         * parse.
         */
        private String multiRes;
        /**
         * The bank card verification reply also has this field, and both keep it as an
         * uninterpreted String.
         */
        private String certificate;

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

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

        public String getMultiRes() {
            return multiRes;
        }

        public void setMultiRes(String multiRes) {
            this.multiRes = multiRes;
        }

    }
}
