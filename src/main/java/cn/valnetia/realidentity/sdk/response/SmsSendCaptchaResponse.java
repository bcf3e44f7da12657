/*
 * Response for sending an SMS captcha. It wraps one Result under the "data" key that holds only a
 * message and an error-level integer, with no other payload.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class SmsSendCaptchaResponse extends ApiResponse {

    @ApiField("data")
    private Result data;

    public static class Result extends ApiObject{
        private String message;
        /**
         * Boxed Integer, so it stays null until set, and callers must check for null before
         * unboxing it to an int.
         */
        private Integer incorrect;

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
    }

    public Result getData() {
        return data;
    }

    public void setData(Result data) {
        this.data = data;
    }


}
