/*
 * Models the reply of a timestamp request. The payload's "data" member maps to Result, which holds
 * the returned trusted timestamp as a String together with a message and an incorrect code.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class GetTimeStampReponse extends ApiResponse {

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
            private String message;
            private Integer incorrect;
            /**
             * A String rather than a Date or number, so its content passes through unparsed and
             * callers needing a time value must parse it themselves.
             */
            private String trustedtimestamp;

            public String getTrustedtimestamp() {
                return trustedtimestamp;
            }

            public void setTrustedtimestamp(String trustedtimestamp) {
                this.trustedtimestamp = trustedtimestamp;
            }

            /**
             * Integer, so a missing code is null and must be null-checked before unboxing.
             */
            public Integer getIncorrect() {
                return incorrect;
            }

            public void setIncorrect(Integer incorrect) {
                this.incorrect = incorrect;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }
        }

}
