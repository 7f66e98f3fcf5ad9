/*
 * Groups one user's profile into a single mutable bean: avatars in three sizes, nickname and ids,
 * follow state, badges, privacy and push flags, pay grade and owned rooms. Lombok's @Data
 * generates getters, setters, equals, hashCode and toString over every field. Nested objects are
 * compared through their own equals.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class Owner {
    private AvatarThumb avatarThumb;
    private AvatarMedium avatarMedium;
    private AvatarLarge avatarLarge;
    private String nickname;
    /**
     * Primitive int and boolean fields default to 0 or false, so an unset value looks the same as
     * an explicit zero or false.
     */
    private int followStatus;
    private String shareQrcodeUri;
    private String displayId;
    private UserAttr userAttr;
    private int exp;
    private int status;
    private List<String> badgeImageList;
    private List<String> badgeList;
    private boolean withFusionShopEntry;
    private FollowInfo followInfo;
    private boolean needProfileGuide;
    /**
     * Lombok drops the "is" prefix on boolean fields, so the accessors are isFollower() and
     * setFollower(); the same holds for isFollowing.
     */
    private boolean isFollower;
    private String secUid;
    private List<String> topFans;
    private List<String> newRealTimeIcons;
    private String constellation;
    private boolean withCommercePermission;
    private int linkMicStats;
    private int disableIchat;
    private PayGrade payGrade;
    private List<String> commerceWebcastConfigIds;
    
    /**
     * Stored separately from the numeric id; no setter keeps the two in step.
     */
    private String idStr;
    
    private List<String> borderList;
    private int userRole;
    private int commentRestrict;
    private boolean allowOthersDownloadVideo;
    private boolean pushCommentStatus;
    private String bgImgUrl;
    private String bioDescription;
    private int ichatRestrictType;
    private int secret;
    private boolean allowUnfollowerComment;
    private boolean foldStrangerChat;
    private boolean pushDigg;
    private int fanTicketCount;
    private boolean allowStrangeComment;
    private boolean verified;
    private String verifiedReason;
    private int ticketCount;
    private boolean isFollowing;
    private boolean allowFindByContacts;
    private boolean allowOthersDownloadWhenSharingVideo;
    private boolean withCarManagementPermission;
    private int payScore;
    private int enableIchatImg;
    private boolean allowShowInGossip;
    private int topVipNo;
    private boolean allowUseLinkmic;
    private boolean allowShowMyAction;
    private boolean allowShareShowProfile;
    private boolean pushIchat;
    private boolean pushVideoPost;
    private boolean pushVideoRecommend;
    private boolean pushFriendAction;
    private String specialId;
    private String verifiedContent;
    private int blockStatus;
    private boolean pushStatus;
    private int createTime;
    private List<String> mediaBadgeImageList;
    private List<String> realTimeIcons;
    private boolean pushFollow;
    private long id;
    private int modifyTime;
    /**
     * A separate field from payScore, with its own accessors.
     */
    private int payScores;
    private OwnRoom ownRoom;
}
