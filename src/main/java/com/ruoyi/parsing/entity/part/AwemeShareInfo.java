/*
 * Holds share-related texts and links as public fields with no behavior; every field is a
 * reference type, so any unset value stays null, including the Integer boolPersist.
 */
package com.ruoyi.parsing.entity.part;

/*
 分享相关
 */
public class AwemeShareInfo {
    public String shareUrl;// 分享链接地址
    public String shareWeiboDesc;// 微博分享描述
    public String shareDesc;// 分享描述
    public String shareTitle;// 分享标题
    public Integer boolPersist;
    public String shareTitleMyself;
    public String shareTitleOther;
    public String shareLinkDesc;// 分享链接描述
    public String shareSignatureUrl;// 分享签名url
    public String shareSignatureDesc;// 分享签名描述
    public String shareQuote;// 分享的话
}
