/*
 * Single public-field wrapper around one string identifier.
 */
package com.ruoyi.parsing.entity.part;

/**
 * 抖音日志服务器内部 ID
 */
public class LogPb {

    public String imprId;

}
