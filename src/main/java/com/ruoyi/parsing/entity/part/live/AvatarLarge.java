/*
 * Describes one avatar image: its uri, candidate URL list, open-web URL, pixel size, average
 * colour, image type and animation flag. Lombok generates accessors, equals, hashCode and
 * toString.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public  class AvatarLarge {
        /**
         * 头像主要颜色
         */
        private String avgColor;
        /**
         * 头像高度
         */
        private int height;
        private int imageType;
        /**
         * Lombok drops the is prefix, so the accessors are isAnimated() and setAnimated().
         */
        private boolean isAnimated;
        /**
         * 头像原图打开地址
         */
        private String openWebUrl;
        /**
         * 头像原图地址
         */
        private String uri;
        /**
         * 头像原图url列表
         */
        private List<String> urlList;
        /**
         * 头像宽度
         */
        private int width;
    }
