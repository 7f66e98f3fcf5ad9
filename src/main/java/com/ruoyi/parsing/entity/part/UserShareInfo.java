package com.ruoyi.parsing.entity.part;

/**
 * 用户分享信息
 */
public class UserShareInfo {

    /**
     * 分享链接，用来复制和分享
     */
    public String shareUrl;
    /**
     * 头像昵称标题,仅在头像页负责人展示
     */
    public String shareWeiboDesc;
    /**
     * 分享链接描述，昵称+个人信息
     */
    public String shareDesc;
    /**
     * 分享链接标题
     */
    public String shareTitle;
    /**
     * 二维码
     */
    public ShareQrcodeUrl shareQrcodeUrl;
    /**
     * 头像昵称分享标题本人,仅在头像页负责人展示
     */
    public String shareTitleMyself;
    /**
     * 头像昵称分享标题他人,仅在头像页负责人展示
     */
    public String shareTitleOther;

}
