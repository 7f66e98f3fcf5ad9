/*
 * Lombok @Data bean with one string property, playUrl, plus generated accessors.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * 音乐
 */
@Data
public class Music {
    private String playUrl;
}
