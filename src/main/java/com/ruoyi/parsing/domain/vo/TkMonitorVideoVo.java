/*
 * Holds one monitored video's counts and their diffs, covers, description, a hutool JSON array of
 * comments and four label/value list pairs, with Lombok's @Data generating getters, setters,
 * equals, hashCode and toString.
 */
package com.ruoyi.parsing.domain.vo;

import cn.hutool.json.JSONArray;
import lombok.Data;

import java.util.List;

@Data
public class TkMonitorVideoVo {
    private String id;
    private String downloadAddr;
    /**
     * Counts are primitive ints, so unset ones read as zero, not null.
     */
    private int shareCount;
    private int shareCountDiff;
    private int playCountDiff;
    private int diggCountDiff;
    private int commentCountDiff;
    private int playCount;
    private int diggCount;
    private int commentCount;
    private String originCover;
    private String dynamicCover;
    private String videoDesc;
    private String uniqueId;
    private JSONArray comments;

    /**
     * Each label list and its value list are separate fields, and nothing here keeps their lengths
     * equal.
     */
    private List<String> diggLabel;
    private List<Integer> diggValue;

    private List<String> commentLabel;
    private List<Integer> commentValue;

    private List<String> shareLabel;
    private List<Integer> shareValue;

    private List<String> playLabel;
    private List<Integer> playValue;
}
