/*
 * Plain holder for an icon's uri, URL list and pixel size.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

public class VideoIcon {
    public String uri;
    public List<Object> urlList;
    /**
     * Boxed Integer, so width and height stay null when unset.
     */
    public Integer width;
    public Integer height;
}
