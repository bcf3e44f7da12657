/*
 * Response for the person record query: the JSON data object is read into the nested Result, whose
 * message and incorrect fields are matched by name and whose records field is read from the
 * records key.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiListField;

import java.util.List;
import java.util.Map;

public class PersonSuitRecordResponse extends ApiResponse {
    /**
     * Stays null when the JSON has no data entry or it is null.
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
     * Must keep a no-argument constructor, because JsonConverter builds it with newInstance.
     */
    public static class Result extends ApiObject {
        // 服务器返回信息
        private String message;
        // 返回信息错误级别
        private Integer incorrect;
        // 查询到的记录
        @ApiListField("records")
        private List<Map<String, Object>> records;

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

        /**
         * Filled through JSONArray.toList, so JSON objects in the array arrive as maps; the
         * element type in the declaration is not checked at runtime.
         */
        public List<Map<String, Object>> getRecords() {
            return records;
        }

        public void setRecords(List<Map<String, Object>> records) {
            this.records = records;
        }
    }
}
