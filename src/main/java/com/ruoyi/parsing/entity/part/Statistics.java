/*
 * Per-item counters; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * 统计信息
 */
@Data
public class Statistics {

    /**
     * Ties these counts to one item; the int counts default to zero, never null.
     */
    public String awemeId;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * 点赞数
     */
    public int diggCount;
    /**
     * 下载数
     */
    public int downloadCount;
    /**
     * 播放次数
     */
    public int playCount;
    /**
     * 分享数
     */
    public int shareCount;
    /**
     * 转发数
     */
    public int forwardCount;

}
