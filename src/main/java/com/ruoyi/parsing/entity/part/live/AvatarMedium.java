/*
 * Holds the same fields as AvatarLarge, with the same Lombok-generated accessors.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public  class AvatarMedium {
        private String avgColor;
        private int height;
        private int imageType;
        /**
         * Accessors are isAnimated() and setAnimated(), since Lombok drops the prefix.
         */
        private boolean isAnimated;
        private String openWebUrl;
        private String uri;
        private List<String> urlList;
        private int width;
    }
