/*
 * Names the two methods offered for protecting sensitive request parameters.
 */
package cn.valnetia.realidentity.sdk.constant;

/**
 * 敏感参数的加密方式
 */
public enum EncryptMethod {
    MD5, SM4
}
