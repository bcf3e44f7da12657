package cn.valnetia.realidentity.sdk.constant;

/**
 * 人脸图片类型
 */
public enum FaceType {
    // 生活照
    LIVE,
    // 身份证芯片照
    IDCARD,
    // 带水印证件照
    WATERMARK,
    // 证件照
    CERT
}
