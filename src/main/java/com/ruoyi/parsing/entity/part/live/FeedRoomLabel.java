/*
 * Same eight fields as Image but a separate type; Lombok names the boolean accessors isAnimated()
 * and setAnimated().
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class FeedRoomLabel {
    private String avgColor;
    private int height;
    private int imageType;
    private boolean isAnimated;
    private String openWebUrl;
    private String uri;
    private List<String> urlList;
    private int width;
}
