/*
 * Holds a room's permission switches and numeric settings as plain mutable fields. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class RoomAuth {
    /**
     * Primitive fields default to 0 or false, so a value never set cannot be told apart from an
     * explicit zero or false.
     */
    private int banner;
    private int broadcastMessage;
    private boolean chat;
    private boolean chatL2;
    private boolean chatSubOnly;
    private boolean danmaku;
    private boolean digg;
    private int donationSticker;
    private boolean gift;
    private int giftAnchorMt;
    private int giftPoll;
    private int goldenEnvelope;
    private boolean interactionQuestion;
    private int landscape;
    private int landscapeChat;
    private boolean luckMoney;
    private int poll;
    private boolean promote;
    private boolean props;
    private int publicScreen;
    private int quickChat;
    private int rank;
    private boolean roomContributor;
    private boolean share;
    private int shareEffect;
    private boolean userCard;
    private int userCount;
    private boolean viewers;
    /**
     * The numbered deprecated fields are ordinary fields and count in equals and hashCode like the
     * rest.
     */
    private boolean deprecated1;
    private int deprecated2;
    private int deprecated3;
    private int deprecated4;
    private int deprecated5;
    private int deprecated6;
    private int deprecated7;
    private int deprecated8;
    private int deprecated9;
    private int transactionHistory;
}
