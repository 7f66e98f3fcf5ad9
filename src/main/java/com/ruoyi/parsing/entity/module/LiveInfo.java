/*
 * Holds the attributes of one live room as a plain Lombok data object: @Data generates getters,
 * setters, equals, hashCode and toString from the fields, and no other logic runs. Nested parts
 * such as owner, stats, cover and stream URLs are separate types held by reference, so a whole
 * room is filled or read as one object graph.
 */
package com.ruoyi.parsing.entity.module;

import com.ruoyi.parsing.entity.part.Cover;
import com.ruoyi.parsing.entity.part.live.CommerceInfo;
import com.ruoyi.parsing.entity.part.live.FeedRoomLabel;
import com.ruoyi.parsing.entity.part.live.Hashtag;
import com.ruoyi.parsing.entity.part.live.LinkMic;
import com.ruoyi.parsing.entity.part.live.LivingRoomAttrs;
import com.ruoyi.parsing.entity.part.live.Owner;
import com.ruoyi.parsing.entity.part.live.RoomAuth;
import com.ruoyi.parsing.entity.part.live.SocialInteraction;
import com.ruoyi.parsing.entity.part.live.Stats;
import com.ruoyi.parsing.entity.part.live.StreamUrl;
import lombok.Data;

import java.util.List;

@Data
public class LiveInfo {
    /**
     * The List fields are raw, so they accept elements of any type and readers must cast each
     * element.
     */
    private List adminUserIds;
    private String anchorScheduledTimeText;
    private String anchorShareText;
    /**
     * Primitive int, long and boolean fields start at 0 or false, so an unset value cannot be told
     * apart from a real zero or false.
     */
    private int anchorTabType;
    private String answeringQuestionContent;
    private int appId;
    private int autoCover;
    private int bookEndTime;
    private int bookTime;
    private int businessLive;
    private String challengeInfo;
    private long clientVersion;
    private int commentNameMode;
    private CommerceInfo commerceInfo;
    private String commonLabelList;
    private String contentTag;
    private Cover cover;
    private long createTime;
    private List decoList;
    private boolean disablePreloadStream;
    private int fansclubMsgStyle;
    private FeedRoomLabel feedRoomLabel;
    private List feedRoomLabels;
    private List filterMsgRules;
    private int finishReason;
    private long finishTime;
    private String finishUrl;
    private String finishUrlV2;
    private int followMsgStyle;
    private String forumExtraData;
    private List gameTag;
    private int giftMsgStyle;
    private boolean giftPollVoteEnabled;
    private int groupSource;
    private boolean hasCommerceGoods;
    private Hashtag hashtag;
    private boolean haveWishlist;
    private String hotSentenceInfo;
    /**
     * The numeric id and its string form idStr have separate setters, and nothing in this class
     * keeps them in step.
     */
    private long id;
    private String idStr;
    private int interactionQuestionVersion;
    private String introduction;
    /**
     * For a boolean field whose name starts with "is", Lombok drops that prefix for the setter, so
     * this one is written through setGatedRoom while its getter stays isGatedRoom.
     */
    private boolean isGatedRoom;
    private boolean isReplay;
    private boolean isShowUserCardSwitch;
    private long lastPingTime;
    private int layout;
    private int likeCount;
    private LinkMic linkMic;
    private int linkmicLayout;
    private List liveDistribution;
    private int liveId;
    private String liveReason;
    private int liveRoomMode;
    private boolean liveTypeAudio;
    private boolean liveTypeLinkmic;
    private boolean liveTypeNormal;
    private boolean liveTypeSandbox;
    private boolean liveTypeScreenshot;
    private boolean liveTypeSocialLive;
    private boolean liveTypeThirdParty;
    private LivingRoomAttrs livingRoomAttrs;
    private int lotteryFinishTime;
    private int mosaicStatus;
    private int osType;
    private Owner owner;
    private int ownerDeviceId;
    private String ownerDeviceIdStr;
    /**
     * As with id and idStr, ownerUserId and ownerUserIdStr are independent fields that must each
     * be set on their own.
     */
    private long ownerUserId;
    private String ownerUserIdStr;
    private int preEnterTime;
    private int previewFlowTag;
    private int ranklistAudienceType;
    private String relationTag;
    private boolean replay;
    private int roomAuditStatus;
    private RoomAuth roomAuth;
    private String roomCreateAbParam;
    private int roomLayout;
    private List roomStickerList;
    private List roomTabs;
    private int roomTag;
    private String scrollConfig;
    private int searchId;
    private int shareMsgStyle;
    private String shareUrl;
    private String shortTitle;
    private List shortTouchItems;
    private SocialInteraction socialInteraction;
    private int startTime;
    private Stats stats;
    private int status;
    private List stickerList;
    private long streamId;
    private String streamIdStr;
    private StreamUrl streamUrl;
    private String title;
    private List topFans;
    private boolean useFilter;
    private int userCount;
    private String userShareText;
    private String videoFeedTag;
    private int webcastCommentTcs;
    private int webcastSdkVersion;
    private boolean withDrawSomething;
    private boolean withKtv;
    private boolean withLinkmic;
}
