/*
 * Holds a cover image reference (uri, URL list, width, height), the same layout as Avatar.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

/*
封面
 */
public class CoverUrl {
    public String uri;
    public List<String> urlList;
    public Integer width;
    public Integer height;
}
