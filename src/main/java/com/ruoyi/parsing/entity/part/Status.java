/*
 * Public-field flags for one item, all wrapper types.
 */
package com.ruoyi.parsing.entity.part;

/**
 * 状态
 */
public class Status {

    /**
     * Identifier of the item these flags describe; unset flags stay null, so unknown differs from
     * false.
     */
    public String awemeId;

    public Boolean isDelete;
    public Boolean allowShare;
    public Boolean allowComment;
    public Boolean isPrivate;
    public Boolean withGoods;
    public Integer privateStatus;
    public Boolean withFusionGoods;
    public Boolean inReviewing;
    public Integer reviewed;
    public Boolean selfSee;
    public Boolean isProhibited;
    public Integer downloadStatus;

}
