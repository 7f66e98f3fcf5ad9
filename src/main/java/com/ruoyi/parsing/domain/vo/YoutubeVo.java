/*
 * Carries a video's title, thumbnail URL and three media URLs, with accessors from @Data.
 */
package com.ruoyi.parsing.domain.vo;

import lombok.Data;

@Data
public class YoutubeVo {
    private String title;
    private String thumbnailUrl;
    private String HD720Url;
    private String VideoMediumUrl;
    private String AudioMediumUrl;
}
