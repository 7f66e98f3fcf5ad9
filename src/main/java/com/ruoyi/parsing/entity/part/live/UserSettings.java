/*
 * Lombok @Data holder for the single int field multiLiveApplyPermission.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

/**
 * 用户设置
 */
@Data
public class UserSettings {
    private int multiLiveApplyPermission;
}
