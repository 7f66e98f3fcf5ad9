/*
 * Mutable Lombok @Data holder for the settings object that LinkMic keeps in its battleSettings
 * field.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class BattleSettings {
    private int battleId;
    private int channelId;
    private int duration;
    private int finished;
    private int matchType;
    private int startTime;
    private int startTimeMs;
    private String theme;
}
