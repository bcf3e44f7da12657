/*
 * Models the reply of a token request for enterprise receive-payment authentication. The payload's
 * "data" member maps to Result, which returns the token with two groups of details. The payment
 * group holds account name, bank, bank name, union number, enterprise name and account. The
 * receiving group holds enterprise name, ID number and account. A purpose, an incorrect code and a
 * message come with them. Unlike the bank-payment token reply, it has no amount field.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class EntAuthReceivePayGetTokenResponse extends ApiResponse {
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
    /**
     * Every member is a String or Integer with a plain getter and setter pair and no checks.
     */
    public static class Result extends ApiObject {

        /**
         * Integer, so a missing code is null; unboxing it without a check throws
         * NullPointerException.
         */
        private Integer incorrect;
        private String message;
        private String token;
        /**
         * Fields starting with payment form one group and those starting with receivingPayment
         * another; keep new members in the matching group.
         */
        private String paymentAccountName;
        private String paymentBankName;
        private String paymentBank;
        private String paymentUnionNo;
        private String paymentEntName;
        private String paymentAccount;
        private String receivingPaymentEntName;
        /**
         * Only the receiving group carries an ID number; the payment group has none.
         */
        private String receivingPaymentEntIdNumber;
        private String receivingPaymentAccount;
        /**
         * Free text, returned exactly as the reply gave it.
         */
        private String purpose;

        public Integer getIncorrect() {
            return incorrect;
        }

        /**
         * Accepts null, which getIncorrect then returns unchanged.
         */
        public void setIncorrect(Integer incorrect) {
            this.incorrect = incorrect;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPaymentAccountName() {
            return paymentAccountName;
        }

        public void setPaymentAccountName(String paymentAccountName) {
            this.paymentAccountName = paymentAccountName;
        }

        public String getPaymentBankName() {
            return paymentBankName;
        }

        public void setPaymentBankName(String paymentBankName) {
            this.paymentBankName = paymentBankName;
        }

        public String getPaymentBank() {
            return paymentBank;
        }

        public void setPaymentBank(String paymentBank) {
            this.paymentBank = paymentBank;
        }

        public String getPaymentUnionNo() {
            return paymentUnionNo;
        }

        public void setPaymentUnionNo(String paymentUnionNo) {
            this.paymentUnionNo = paymentUnionNo;
        }

        public String getPaymentEntName() {
            return paymentEntName;
        }

        public void setPaymentEntName(String paymentEntName) {
            this.paymentEntName = paymentEntName;
        }

        public String getPaymentAccount() {
            return paymentAccount;
        }

        public void setPaymentAccount(String paymentAccount) {
            this.paymentAccount = paymentAccount;
        }

        public String getReceivingPaymentEntName() {
            return receivingPaymentEntName;
        }

        public void setReceivingPaymentEntName(String receivingPaymentEntName) {
            this.receivingPaymentEntName = receivingPaymentEntName;
        }

        public String getReceivingPaymentEntIdNumber() {
            return receivingPaymentEntIdNumber;
        }

        public void setReceivingPaymentEntIdNumber(String receivingPaymentEntIdNumber) {
            this.receivingPaymentEntIdNumber = receivingPaymentEntIdNumber;
        }

        public String getReceivingPaymentAccount() {
            return receivingPaymentAccount;
        }

        public void setReceivingPaymentAccount(String receivingPaymentAccount) {
            this.receivingPaymentAccount = receivingPaymentAccount;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}
