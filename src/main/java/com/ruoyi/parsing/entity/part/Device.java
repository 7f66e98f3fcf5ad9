package com.ruoyi.parsing.entity.part;

/*
 设备
 */
public class Device {
    /**
     * Primitive longs and ints default to 0 when unset, never null.
     */
    public long installId;// install_id ：安装ID
    public int newUser;// 新用户标识
    public String ssid;// 会话ID
    public long serverTime;
    public long deviceId;// 设备ID
}
