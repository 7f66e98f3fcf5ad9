/*
 * Carries room statistics counters and an id, with accessors generated by @Data.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class Stats {
    private String deprecated2;
    private int diggCount;
    private int enterCount;
    private int fanTicket;
    private int followCount;
    private int giftUvCount;
    /**
     * id and idStr are separate fields, and nothing here keeps them in step.
     */
    private long id;
    private String idStr;
    private int likeCount;
    private int replayFanTicket;
    private int replayViewers;
    private int shareCount;
    private int totalUser;
    private String totalUserDesp;
    private UserCountComposition userCountComposition;
    private int watermelon;
}
