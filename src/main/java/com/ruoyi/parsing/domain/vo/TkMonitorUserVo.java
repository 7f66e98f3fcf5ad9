/*
 * Mutable data carrier; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.ruoyi.parsing.domain.vo;

import java.util.Date;

import lombok.Data;

@Data
public class TkMonitorUserVo {
    private Long userId;
    private String tiktokUserId;
    private Date createTime;
    /**
     * A primitive int, so an unset count reads 0, not null.
     */
    private int videoCount;
    private String uniqueId;
    private String nickname;
    private String avatarThumb;

    private Long tkMonitorUserId;
    private String isSelectGroupId;
    private String groupName;
}
