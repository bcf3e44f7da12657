/*
 * Response to a verification-token request. One Result under the "data" key carries the token, a
 * duration in seconds and a page URL, each stored as given through plain getters and setters.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class VerifyTokenGetResponse extends ApiResponse {

    @ApiField("data")
    private Result data;

    public void setData(Result data) {
        this.data = data;
    }

    public Result getData() {
        return data;
    }

    public static class  Result extends ApiObject{
        private String verifyToken;
        /**
         * Boxed Integer that stays null until set. Unboxing it into an int without a null check
         * throws NullPointerException.
         */
        private Integer verifyDurationSeconds;
        private String verifyPageUrl;

        public String getVerifyToken() {
            return verifyToken;
        }

        public void setVerifyToken(String verifyToken) {
            this.verifyToken = verifyToken;
        }

        public Integer getVerifyDurationSeconds() {
            return verifyDurationSeconds;
        }

        public void setVerifyDurationSeconds(Integer verifyDurationSeconds) {
            this.verifyDurationSeconds = verifyDurationSeconds;
        }

        public String getVerifyPageUrl() {
            return verifyPageUrl;
        }

        public void setVerifyPageUrl(String verifyPageUrl) {
            this.verifyPageUrl = verifyPageUrl;
        }
    }
}
