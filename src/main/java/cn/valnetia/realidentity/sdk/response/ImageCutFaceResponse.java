/*
 * Models the reply of a face-cut image request. The payload's "data" member maps to Result, which
 * holds a message, an incorrect code and faceData, the returned face content as a String.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class ImageCutFaceResponse extends ApiResponse {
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
         * Text, not a byte array, so any decoding of the face content is up to the caller; null
         * when the reply omits it.
         */
        private String faceData;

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

        public String getFaceData() {
            return faceData;
        }

        public void setFaceData(String faceData) {
            this.faceData = faceData;
        }
    }
}
