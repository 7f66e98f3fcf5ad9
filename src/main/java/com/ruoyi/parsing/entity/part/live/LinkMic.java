/*
 * Lombok @Data holder that nests a BattleSettings object beside several String id lists and int
 * counts and ids.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class LinkMic {
    private List<String> audienceIdList;
    private List<String> battleScores;
    private BattleSettings battleSettings;
    private int channelId;
    private int followedCount;
    private List<String> linkedUserList;
    private int multiLiveEnum;
    private int rivalAnchorId;
    private List<String> showUserList;
}
