/*
 * Models the reply of an upload-policy request. The payload's "data" member maps to Result, which
 * holds an upload URL, a token, an expiry in seconds, an object key and a directory. The getters
 * come before the setters, and none of them alters the values.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class FsUploadPolicyResponse extends ApiResponse {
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
        private String uploadUrl;
        private String token;
        /**
         * A Long, so a missing value is null, and unboxing it into a long throws
         * NullPointerException. Converting to milliseconds needs a multiply by 1000, so 600
         * becomes 600000.
         */
        private Long expireSeconds;
        /**
         * Stored as returned; no code here joins it with dir or uploadUrl.
         */
        private String objectKey;
        private String dir;

        public String getUploadUrl() {
            return uploadUrl;
        }

        public String getToken() {
            return token;
        }

        public Long getExpireSeconds() {
            return expireSeconds;
        }

        public String getObjectKey() {
            return objectKey;
        }

        public String getDir() {
            return dir;
        }

        public void setUploadUrl(String uploadUrl) {
            this.uploadUrl = uploadUrl;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExpireSeconds(Long expireSeconds) {
            this.expireSeconds = expireSeconds;
        }

        public void setObjectKey(String objectKey) {
            this.objectKey = objectKey;
        }

        public void setDir(String dir) {
            this.dir = dir;
        }

    }
}
