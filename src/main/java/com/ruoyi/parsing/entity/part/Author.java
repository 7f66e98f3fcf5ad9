/*
 * Lombok @Data bean with two strings, nickname and avatarThumb.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * 视频作者
 */
@Data
public class Author {
    private String nickname;
    private String avatarThumb;
}
