/*
 * Holds the reply of a bank card verification. The payload's "data" member is bound to a Result
 * that carries a Boolean valid flag, a message, an incorrect code and a certificate string, all
 * only stored and returned.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class BankcardFourVerifyResponse extends ApiResponse {
    /**
     * Bound from the "data" key of the reply; stays null until filled.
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
        private Boolean valid;
        private String message;
        private Integer incorrect;
        private String certificate;

        /**
         * Returns a Boolean, so a missing value is null, and unboxing it into a boolean throws
         * NullPointerException. Boolean.TRUE.equals(getValid()) avoids that.
         */
        public Boolean getValid() {
            return valid;
        }

        public void setValid(Boolean valid) {
            this.valid = valid;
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

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }
    }
}
