/*
 * Models the reply of a token request for enterprise bank-payment authentication. The payload's
 * "data" member maps to Result. Result pairs the token with the receiving side's account name,
 * bank, bank name, union number, enterprise name and account, plus an amount and a purpose. It
 * also carries an incorrect code and a message. Every member is a String or Integer that is only
 * stored and returned.
 */
package cn.valnetia.realidentity.sdk.response;

import cn.valnetia.realidentity.sdk.ApiObject;
import cn.valnetia.realidentity.sdk.ApiResponse;
import cn.valnetia.realidentity.sdk.internal.mapping.ApiField;

public class EntAuthBankpayGetTokenResponse extends ApiResponse {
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
     * Holds only values taken from the reply; no method here checks, formats or combines them.
     */
    public static class Result extends ApiObject {

        /**
         * Integer, not int, so a missing code reads as null and must be null-checked before
         * unboxing.
         */
        private Integer incorrect;
        private String message;
        /**
         * The token comes back as text; nothing here records when it was issued or whether it is
         * still usable.
         */
        private String token;
        private String receivingPaymentAccountName;
        private String receivingPaymentBankName;
        private String receivingPaymentBank;
        private String receivingPaymentUnionNo;
        private String receivingPaymentEntName;
        private String receivingPaymentAccount;
        /**
         * The amount stays a String, so parsing it, and the precision that keeps, is left to the
         * caller. For example, new BigDecimal(getAmount()) keeps "0.01" exact, whereas
         * Double.parseDouble would not.
         */
        private String amount;
        private String purpose;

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

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getReceivingPaymentAccountName() {
            return receivingPaymentAccountName;
        }

        public void setReceivingPaymentAccountName(String receivingPaymentAccountName) {
            this.receivingPaymentAccountName = receivingPaymentAccountName;
        }

        public String getReceivingPaymentBankName() {
            return receivingPaymentBankName;
        }

        public void setReceivingPaymentBankName(String receivingPaymentBankName) {
            this.receivingPaymentBankName = receivingPaymentBankName;
        }

        /**
         * Separate from the bank name field; both are kept exactly as returned.
         */
        public String getReceivingPaymentBank() {
            return receivingPaymentBank;
        }

        public void setReceivingPaymentBank(String receivingPaymentBank) {
            this.receivingPaymentBank = receivingPaymentBank;
        }

        public String getReceivingPaymentUnionNo() {
            return receivingPaymentUnionNo;
        }

        public void setReceivingPaymentUnionNo(String receivingPaymentUnionNo) {
            this.receivingPaymentUnionNo = receivingPaymentUnionNo;
        }

        public String getReceivingPaymentEntName() {
            return receivingPaymentEntName;
        }

        public void setReceivingPaymentEntName(String receivingPaymentEntName) {
            this.receivingPaymentEntName = receivingPaymentEntName;
        }

        public String getReceivingPaymentAccount() {
            return receivingPaymentAccount;
        }

        public void setReceivingPaymentAccount(String receivingPaymentAccount) {
            this.receivingPaymentAccount = receivingPaymentAccount;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }
    }
}
