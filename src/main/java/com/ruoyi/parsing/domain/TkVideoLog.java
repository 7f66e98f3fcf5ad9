package com.ruoyi.parsing.domain;

import java.util.Date;

import lombok.Data;

/**
 * Video log row; tkVideoLogId is the numeric key, while id holds the video's own string ID. Count
 * fields are primitive ints, so an unset count reads as 0.
 */
@Data
public class TkVideoLog {

    // 视频Log Id
    private Long tkVideoLogId;
    // 用户Id
    private Long userId;
    // 抖音视频监控任务 Id
    private Long tkMonitorVideoTaskId;

    // 每一个视频的ID
    private String id;
    //点击分享获取是分享链接的地址(全路径地址)
    private String fullUrl;


    // 封面
    private String cover;
    // 地区
    private String region;
    // 点赞数
    private int diggCount;
    // 分享数
    private int shareCount;
    // 评论个数
    private int commentCount;
    // 播放数
    private int playCount;
    // 转发数
    private int forwardCount;

    // 是否为好友
    private boolean forFriend;
    // 是否为专有
    private boolean privateItem;
    // 视频描述
    private String videoDesc;


    /**
     * Stays null until assigned.
     */
    private Date createTime;

}
