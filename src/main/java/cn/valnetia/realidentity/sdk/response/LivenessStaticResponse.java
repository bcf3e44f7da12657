/*
 * Response type for a static liveness check. The outer class holds one Result under the "data"
 * key, and Result carries a message, an error-level integer and a list of maps with untyped
 * values.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiListField;

import java.util.List;
import java.util.Map;

public class LivenessStaticResponse extends ApiResponse {

    /**
     * The field is public and also reachable through setData and getData, so both routes read and
     * write the same reference.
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
        // 服务器返回信息
        private String message;
        // 活体检测返回结果信息
        @ApiListField("livenessInfos")
        private List<Map<String, Object>> livenessInfos;
        // 返回信息错误级别
        private Integer incorrect;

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

        /**
         * Returns the stored list itself rather than a copy, so a caller's changes show up in this
         * Result. It is null until setLivenessInfos is called.
         */
        public List<Map<String, Object>> getLivenessInfos() {
            return livenessInfos;
        }

        public void setLivenessInfos(List<Map<String, Object>> livenessInfos) {
            this.livenessInfos = livenessInfos;
        }
    }

}
