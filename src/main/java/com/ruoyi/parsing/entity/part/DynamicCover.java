package com.ruoyi.parsing.entity.part;

import java.util.List;

/**
 * 封面图片2
 */
public class DynamicCover {

    /**
     * 图片链接
     */
    public String uri;
    /**
     * 图片链接
     */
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
