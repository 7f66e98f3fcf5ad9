package com.ruoyi.parsing.entity.part;

import java.util.List;

/**
 * 分享二维码
 */
public class ShareQrcodeUrl {

    /**
     * 图片链接
     */
    public String uri;
    /**
     * 图片链接
     */
    public List<Object> urlList;
    /**
     * 封面宽度
     */
    public Integer width;
    /**
     * 封面高度
     */
    public Integer height;

}
