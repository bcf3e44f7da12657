/*
 * Four image quality check levels, ordered from NONE up to HIGH.
 */
package cn.valnetia.realidentity.sdk.constant;

/**
 * 图片质量控制
 */
public enum QualityControl {
    NONE, LOW, NORMAL, HIGH
}
