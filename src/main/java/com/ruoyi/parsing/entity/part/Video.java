/*
 * Holds the parsed details of one video: file and cover URLs, format, encoding, quality, size and
 * duration, plus nested DownloadAddr, Cover and PlayAddr objects. It has no logic of its own; each
 * field is only read and written through accessors that Lombok generates.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

import lombok.Data;

/**
 * Because bitrate, duration, width and height are primitives, any left unset read as 0 rather than
 * null.
 */
@Data
public class Video {
    /**
     * 无水印视频文件url
     */
    private String noWatermarkRaw;
    /**
     * 视频原始封面url
     */
    private String originCover;
    /**
     * 视频动态封面url
     */
    private String dynamicCover;
    /**
     * 视频文件格式
     */
    private String format;
    /**
     * 视频比特率
     */
    private long bitrate;
    /**
     * 下载地址
     */
    private DownloadAddr downloadAddr;
    /**
     * Held as a plain String, unlike cover, which is a nested Cover object.
     */
    private String reflowCover;
    /**
     * 编码用户标签
     */
    private String encodeUserTag;
    /**
     * 编码类型
     */
    private String codecType;
    /**
     * 视频质量
     */
    private String videoQuality;
    /**
     * 时长
     */
    private int duration;
    /**
     * 视频封面
     */
    private Cover cover;
    /**
     * 视频播放地址
     */
    private PlayAddr playAddr;
    /**
     * 视频宽度
     */
    private int width;
    /**
     * 分享封面url列表
     */
    private List<String> shareCover;
    /**
     * 清晰度
     */
    private String definition;
    /**
     * 视频id
     */
    private String id;
    /**
     * 编码类型
     */
    private String encodedType;
    /**
     * 视频高度
     */
    private int height;
    /**
     * 视频分辨率比例
     */
    private String ratio;
    /**
     * 视频区域
     */
    private String region;
}
