/*
 * Lombok @Data holder for admin, super-admin and mute flags plus a mute duration.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

/**
 * 用户属性
 */
@Data
public class UserAttr {
    private boolean isAdmin;
    private boolean isMuted;
    private boolean isSuperAdmin;
    private int muteDuration;
}
