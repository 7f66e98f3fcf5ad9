/*
 * Holds one video comment as a plain record: ids, author details, text in original and Chinese
 * form, post time and a like count kept as a string.
 */
package com.ruoyi.parsing.entity.module;

import lombok.Data;

import java.sql.Timestamp;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for these fields.
 */
@Data
public class TkMonitorVideoComment {
    /** 主键id */
    private Long tkMonitorVideoCommentId;

    /** 评论id */
    private String cid;

    /** 视频id */
    private String awemeId;

    /** 评论人id */
    private String replyId;

    /** 评论内容 */
    private String text;

    /** 中文评论内容 */
    private String zhText;

    /** 评论时间 */
    private Timestamp createTime;

    /** 评论人昵称 */
    private String userNickname;

    /** 评论人头像 */
    private String userAvatarThumb;

    /** 评论人账号 */
    private String uniqueId;

    /** 评论点赞数 */
    private String diggCount;
}
