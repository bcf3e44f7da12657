package cn.valnetia.realidentity.sdk;

import java.io.Serializable;

/**
 * 响应中业务数据对象的基类
 */
public abstract class ApiObject implements Serializable {
}
