/*
 * Private counters, reachable only through Lombok-generated getters and setters.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * 统计信息
 */
@Data
public class Stats {

    /**
     * 点赞数
     */
    private int diggCount;
    /**
     * 评论数
     */
    private int commentCount;
    /**
     * 分享数
     */
    private int shareCount;
    /**
     * 播放数
     */
    private int playCount;
    /**
     * These Long wrappers stay null when unset, unlike the int fields above.
     */
    private Long videoCount;
    private Long viewCount;

}
