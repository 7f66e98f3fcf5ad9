/*
 * Rewrites a cover URL onto one fixed CDN host with a webp extension.
 */
package com.ruoyi.parsing.utils;

public class TikTokUtils {



    /**
     * 转换封面
     */
    public static String ConvertCover(String avatar){
        //将封面链接换成可以访问的地址
        String avatarURL = "https://p16.tiktokcdn.com";
        avatar = avatar.replace("-sign", "");
        avatar = avatar.replace("-va", "");
        avatar = avatar.replace("-sg", "");
        avatar = avatar.replaceAll("^.*?tiktokcdn[^/]*\\.com", avatarURL);
        avatar = avatar.replaceAll("\\?.*", "");
        avatar = avatar.replace(".jpeg", ".webp");
        avatar = avatar.replace(".jpg", ".webp");
        return avatar;
    }

}
