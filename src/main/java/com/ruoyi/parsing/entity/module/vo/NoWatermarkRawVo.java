package com.ruoyi.parsing.entity.module.vo;

import lombok.Data;

/**
 * @desc 无水印集合对象
 */
@Data
public class NoWatermarkRawVo {
    /**
     * 地区信息
     */
    private String region;
    /**
     * 头像
     */
    private String avatarThumb;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 动态封面
     */
    private String dynamicCoverUrl;
    /**
     * 无水印视频播放地址
     */
    private String playAddr;
    /**
     * 无水印视频下载地址
     */
    private String downloadAddr;
    /**
     * 无水印 音频地址
     */
    private String music;
    /**
     * 简介
     */
    private String desc;
}
