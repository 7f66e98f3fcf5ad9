package com.ruoyi.parsing.entity.part;

/*
 码率对象
 */
public class BitRate {
    public String gearName;// 清晰度分级
    public Integer qualityType;// 画质类型
    public Integer bitRate;// 码率
    public PlayAddr playAddr;// 播放url
    /**
     * Integer flag rather than boolean, so it can also be null.
     */
    public Integer isH265;// 是否是h265编码
}
