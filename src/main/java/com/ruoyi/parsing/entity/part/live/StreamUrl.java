/*
 * Groups stream addresses, resolution choices and provider data into one mutable bean whose
 * accessors come from @Data.
 */
package com.ruoyi.parsing.entity.part.live;

import com.ruoyi.parsing.entity.part.Extra;

import java.util.List;

import lombok.Data;

@Data
public class StreamUrl {
    /**
     * The lists stay null until set, since no default is assigned.
     */
    private List<String> candidateResolution;
    private List<String> completePushUrls;
    private String defaultResolution;
    private Extra extra;
    private String hlsPullUrl;
    private long id;
    private String idStr;
    private LiveCoreSdkData liveCoreSdkData;
    private int provider;
    private List<String> pushUrls;
    private String rtmpPullUrl;
    /**
     * Each RTMP URL has its own params string, and nothing here joins the two.
     */
    private String rtmpPullUrlParams;
    private String rtmpPushUrl;
    private String rtmpPushUrlParams;
    private int streamControlType;
}
