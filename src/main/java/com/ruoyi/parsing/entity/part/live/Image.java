/*
 * Lombok @Data picture holder; for the boolean isAnimated field Lombok generates isAnimated() and
 * setAnimated(), not setIsAnimated().
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class Image {
    private String avgColor;
    private int height;
    private int imageType;
    private boolean isAnimated;
    private String openWebUrl;
    private String uri;
    private List<String> urlList;
    private int width;

}
