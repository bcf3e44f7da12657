/*
 * Four liveness check levels, ordered from NONE up to HIGH.
 */
package cn.valnetia.realidentity.sdk.constant;

/**
 * 活体检测控制
 */
public enum LivenessControl {
    NONE, LOW, NORMAL, HIGH
}
