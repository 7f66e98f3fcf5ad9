/*
 * Holds one reply to a comment as a mutable bean. Each of its nineteen fields has a plain getter
 * and setter, and equals, hashCode and toString each walk all nineteen fields in declaration
 * order. Equality and hashing read the fields through the getters, so both results change as soon
 * as a setter runs. An instance stored as a HashMap key or HashSet element must therefore not be
 * modified while it is stored. The canEqual hook keeps equals symmetric when subclasses are
 * involved.
 */
package com.ruoyi.parsing.entity.module;

import java.util.List;

public class ReplyComment {
    private String awemeId;
    /**
     * Raw List, so no element type is checked. In equals it counts as equal only when both lists
     * are null, or when List.equals matches them element by element in order.
     */
    private List textExtra;
    private String replyToReplyId;
    private String replyToUserid;
    private int collectStat;
    /**
     * Nested bean that takes part in equals, hashCode and toString through its own methods of the
     * same names.
     */
    private User user;
    private String replyId;
    private int userDigged;
    private boolean noShow;
    private String cid;
    private int status;
    private String replyComment;
    private String labelList;
    private boolean userBuried;
    private int transBtnStyle;
    private String text;
    /**
     * The only long field, and so the only one that hashCode folds from 64 bits down to 32 before
     * mixing it in.
     */
    private long createTime;
    private int diggCount;
    /**
     * The accessors are isAuthorDigged and setAuthorDigged, so under JavaBeans naming the property
     * is called authorDigged, not isAuthorDigged.
     */
    private boolean isAuthorDigged;


    public String getAwemeId() {
        return this.awemeId;
    }

    public List getTextExtra() {
        return this.textExtra;
    }

    public String getReplyToReplyId() {
        return this.replyToReplyId;
    }

    public String getReplyToUserid() {
        return this.replyToUserid;
    }

    public int getCollectStat() {
        return this.collectStat;
    }

    public User getUser() {
        return this.user;
    }

    public String getReplyId() {
        return this.replyId;
    }

    public int getUserDigged() {
        return this.userDigged;
    }

    public boolean isNoShow() {
        return this.noShow;
    }

    public String getCid() {
        return this.cid;
    }

    public int getStatus() {
        return this.status;
    }

    public String getReplyComment() {
        return this.replyComment;
    }

    public String getLabelList() {
        return this.labelList;
    }

    public boolean isUserBuried() {
        return this.userBuried;
    }

    public int getTransBtnStyle() {
        return this.transBtnStyle;
    }

    public String getText() {
        return this.text;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getDiggCount() {
        return this.diggCount;
    }

    /**
     * Returns the isAuthorDigged field. The getter name matches the field name because JavaBeans
     * puts "is" in front of boolean getters.
     */
    public boolean isAuthorDigged() {
        return this.isAuthorDigged;
    }

    public void setAwemeId(final String awemeId) {
        this.awemeId = awemeId;
    }

    public void setTextExtra(final List textExtra) {
        this.textExtra = textExtra;
    }

    public void setReplyToReplyId(final String replyToReplyId) {
        this.replyToReplyId = replyToReplyId;
    }

    public void setReplyToUserid(final String replyToUserid) {
        this.replyToUserid = replyToUserid;
    }

    public void setCollectStat(final int collectStat) {
        this.collectStat = collectStat;
    }

    public void setUser(final User user) {
        this.user = user;
    }

    public void setReplyId(final String replyId) {
        this.replyId = replyId;
    }

    public void setUserDigged(final int userDigged) {
        this.userDigged = userDigged;
    }

    public void setNoShow(final boolean noShow) {
        this.noShow = noShow;
    }

    public void setCid(final String cid) {
        this.cid = cid;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public void setReplyComment(final String replyComment) {
        this.replyComment = replyComment;
    }

    public void setLabelList(final String labelList) {
        this.labelList = labelList;
    }

    public void setUserBuried(final boolean userBuried) {
        this.userBuried = userBuried;
    }

    public void setTransBtnStyle(final int transBtnStyle) {
        this.transBtnStyle = transBtnStyle;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setCreateTime(final long createTime) {
        this.createTime = createTime;
    }

    public void setDiggCount(final int diggCount) {
        this.diggCount = diggCount;
    }

    /**
     * Drops the "is" from the field name, which pairs it with isAuthorDigged() as the authorDigged
     * property.
     */
    public void setAuthorDigged(final boolean isAuthorDigged) {
        this.isAuthorDigged = isAuthorDigged;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once, so no field comparison is needed.
        if(o == this) return true;
        // An instanceof check that also returns false for null, so equals(null) never throws.
        if(!(o instanceof ReplyComment)) return false;
        final ReplyComment other = (ReplyComment)o;
        // Asks the other object whether it accepts this one. A subclass that overrides canEqual to
        // demand its own type then refuses a plain ReplyComment, and a.equals(b) agrees with
        // b.equals(a).
        if(!other.canEqual(this)) return false;
        final Object this$awemeId = this.getAwemeId();
        final Object other$awemeId = other.getAwemeId();
        // Null-safe comparison: two nulls match, one null does not, otherwise String.equals
        // decides. The same pattern repeats for every reference field.
        if(this$awemeId == null ? other$awemeId != null : !this$awemeId.equals(other$awemeId))
            return false;
        final Object this$textExtra = this.getTextExtra();
        final Object other$textExtra = other.getTextExtra();
        if(this$textExtra == null ? other$textExtra != null : !this$textExtra.equals(other$textExtra))
            return false;
        final Object this$replyToReplyId = this.getReplyToReplyId();
        final Object other$replyToReplyId = other.getReplyToReplyId();
        if(this$replyToReplyId == null ? other$replyToReplyId != null : !this$replyToReplyId.equals(other$replyToReplyId))
            return false;
        final Object this$replyToUserid = this.getReplyToUserid();
        final Object other$replyToUserid = other.getReplyToUserid();
        if(this$replyToUserid == null ? other$replyToUserid != null : !this$replyToUserid.equals(other$replyToUserid))
            return false;
        // Primitive fields are compared with != directly, with no boxing.
        if(this.getCollectStat() != other.getCollectStat()) return false;
        final Object this$user = this.getUser();
        final Object other$user = other.getUser();
        // Whether two replies with distinct User objects are equal depends entirely on
        // User.equals.
        if(this$user == null ? other$user != null : !this$user.equals(other$user)) return false;
        final Object this$replyId = this.getReplyId();
        final Object other$replyId = other.getReplyId();
        if(this$replyId == null ? other$replyId != null : !this$replyId.equals(other$replyId))
            return false;
        if(this.getUserDigged() != other.getUserDigged()) return false;
        if(this.isNoShow() != other.isNoShow()) return false;
        final Object this$cid = this.getCid();
        final Object other$cid = other.getCid();
        if(this$cid == null ? other$cid != null : !this$cid.equals(other$cid)) return false;
        if(this.getStatus() != other.getStatus()) return false;
        final Object this$replyComment = this.getReplyComment();
        final Object other$replyComment = other.getReplyComment();
        if(this$replyComment == null ? other$replyComment != null : !this$replyComment.equals(other$replyComment))
            return false;
        final Object this$labelList = this.getLabelList();
        final Object other$labelList = other.getLabelList();
        if(this$labelList == null ? other$labelList != null : !this$labelList.equals(other$labelList))
            return false;
        if(this.isUserBuried() != other.isUserBuried()) return false;
        if(this.getTransBtnStyle() != other.getTransBtnStyle()) return false;
        final Object this$text = this.getText();
        final Object other$text = other.getText();
        if(this$text == null ? other$text != null : !this$text.equals(other$text)) return false;
        if(this.getCreateTime() != other.getCreateTime()) return false;
        if(this.getDiggCount() != other.getDiggCount()) return false;
        // Reached only when all nineteen fields match.
        if(this.isAuthorDigged() != other.isAuthorDigged()) return false;
        return true;
    }

    /**
     * Base version accepts any ReplyComment. A subclass that adds fields should override it to
     * narrow the type, so mixed comparisons stay false both ways.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof ReplyComment;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 59 and adds the next field's hash. The fields
        // are the same nineteen that equals checks, so equal objects always get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $awemeId = this.getAwemeId();
        // A null reference contributes 43. For example, a null awemeId turns the starting 1 into 1
        // * 59 + 43 = 102.
        result = result * PRIME + ($awemeId == null ? 43 : $awemeId.hashCode());
        final Object $textExtra = this.getTextExtra();
        result = result * PRIME + ($textExtra == null ? 43 : $textExtra.hashCode());
        final Object $replyToReplyId = this.getReplyToReplyId();
        result = result * PRIME + ($replyToReplyId == null ? 43 : $replyToReplyId.hashCode());
        final Object $replyToUserid = this.getReplyToUserid();
        result = result * PRIME + ($replyToUserid == null ? 43 : $replyToUserid.hashCode());
        result = result * PRIME + this.getCollectStat();
        final Object $user = this.getUser();
        result = result * PRIME + ($user == null ? 43 : $user.hashCode());
        final Object $replyId = this.getReplyId();
        result = result * PRIME + ($replyId == null ? 43 : $replyId.hashCode());
        result = result * PRIME + this.getUserDigged();
        // Booleans contribute 79 for true and 97 for false, so a flipped flag always changes the
        // sum.
        result = result * PRIME + (this.isNoShow() ? 79 : 97);
        final Object $cid = this.getCid();
        result = result * PRIME + ($cid == null ? 43 : $cid.hashCode());
        result = result * PRIME + this.getStatus();
        final Object $replyComment = this.getReplyComment();
        result = result * PRIME + ($replyComment == null ? 43 : $replyComment.hashCode());
        final Object $labelList = this.getLabelList();
        result = result * PRIME + ($labelList == null ? 43 : $labelList.hashCode());
        result = result * PRIME + (this.isUserBuried() ? 79 : 97);
        result = result * PRIME + this.getTransBtnStyle();
        final Object $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        final long $createTime = this.getCreateTime();
        // XORs the high 32 bits into the low 32 bits, then truncates. For example, createTime
        // 4294967301 (2^32 + 5) gives 1 ^ 4294967301 = 4294967300, which is 4 as an int.
        result = result * PRIME + (int)($createTime >>> 32 ^ $createTime);
        result = result * PRIME + this.getDiggCount();
        result = result * PRIME + (this.isAuthorDigged() ? 79 : 97);
        return result;
    }

    @Override
    public String toString() {
        // Builds the text from the getters. Null fields print as "null", while user and textExtra
        // print through their own toString.
        return "ReplyComment(awemeId=" + this.getAwemeId() + ", textExtra=" + this.getTextExtra() + ", replyToReplyId=" + this.getReplyToReplyId() + ", replyToUserid=" + this.getReplyToUserid() + ", collectStat=" + this.getCollectStat() + ", user=" + this.getUser() + ", replyId=" + this.getReplyId() + ", userDigged=" + this.getUserDigged() + ", noShow=" + this.isNoShow() + ", cid=" + this.getCid() + ", status=" + this.getStatus() + ", replyComment=" + this.getReplyComment() + ", labelList=" + this.getLabelList() + ", userBuried=" + this.isUserBuried() + ", transBtnStyle=" + this.getTransBtnStyle() + ", text=" + this.getText() + ", createTime=" + this.getCreateTime() + ", diggCount=" + this.getDiggCount() + ", isAuthorDigged=" + this.isAuthorDigged() + ")";
    }
}
