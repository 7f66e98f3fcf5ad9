/*
 * Plain data holder for a live item's key, cover, string id and like count, with Lombok-generated
 * accessors.
 */
package com.ruoyi.parsing.domain;

import lombok.Data;

@Data
public class TkLive {

    // 主键id
    private Long tk_live_id;
    // 封面
    private String cover;
    // id
    private String id;
    // 点赞数
    private int likeCount;

}
