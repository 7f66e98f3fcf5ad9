package com.ruoyi.parsing.entity.part;

import lombok.Data;

/*
 作者-统计
 */
@Data
public class AuthorStats {
    /**
     * Primitive int counts default to 0 when unset and cannot exceed Integer.MAX_VALUE.
     */
    private int diggCount;// 点赞数
    private int followingCount;// 关注数
    private int heartCount;// 赞及收藏数量
    private int heart;// 赞
    private int videoCount;// 视频总数量
    private int followerCount;// 粉丝数量
}
