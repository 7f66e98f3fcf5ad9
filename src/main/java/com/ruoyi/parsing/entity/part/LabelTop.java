/*
 * Public-field holder for one image: an identifier, a list of links and its size.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

/**
 * 作品封面图片数据（含链接）
 */
public class LabelTop {

    public String uri;
    public List<String> urlList;
    /**
     * 封面宽度
     */
    public Integer width;
    /**
     * 封面高度
     */
    public Integer height;

}
