/*
 * Hands out module objects (user, video, comment, trending, search, hashtag, live), each given the
 * shared config and also stored in the matching field, so every call replaces the previous object
 * of that kind. setConfig must come first, because each object receives the config reference
 * current at creation. Lombok @Data generates accessors for every field.
 */
package com.ruoyi.parsing;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.ReUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.Comment;
import com.ruoyi.parsing.entity.module.HashTag;
import com.ruoyi.parsing.entity.module.Live;
import com.ruoyi.parsing.entity.module.Search;
import com.ruoyi.parsing.entity.module.Trending;
import com.ruoyi.parsing.entity.module.User;
import com.ruoyi.parsing.entity.module.VideoData;

import lombok.Data;

import java.io.IOException;
import java.net.URISyntaxException;

@Data
public class TikTokApi {
    private TikTokApiConfig config;
    private User user;
    private VideoData videoData;
    private Trending trending;
    private Search search;
    private HashTag hashTag;
    private Live live;
    private Comment comment;

    private String customCerifyFp;
    private String customDeviceId;
    private String generateStaticDeviceId;
    private String useTestEndpoints;
    private String executablePath;
    private String requestDelay;

    public Comment fetchComment(){
        comment = new Comment();
        comment.setConfig(config);
        return comment;
    }
    /**
     * The username is stored in the nickname field; callers then run infoFull to fill in the rest
     * of the user.
     */
    public User fetchUser(String username){
        user =  new User();
        user.setNickname(username);
        user.setConfig(config);
        return user;
    }

    public VideoData fetchVideoById(String id){
        videoData = new VideoData();
		videoData.setId(id);
		videoData.setConfig(config);
        return videoData;
    }

    /**
     * A url containing "vm" anywhere is resolved through extractVideoIdFromUrl and kept as url.
     * Any other url is kept as fullUrl, and its id is the first run of five or more digits, so
     * ".../video/7123456789012345678?lang=en" yields "7123456789012345678". With no such run, a
     * message is printed and the id stays null without throwing.
     */
    public VideoData fetchVideoByUrl(String url) throws IOException, URISyntaxException {
        videoData = new VideoData();
        videoData.setConfig(config);
        // short share links are resolved first; otherwise the id is the long digit run in the url
        if(url.contains("vm")){
            videoData.extractVideoIdFromUrl(url);
            System.out.println("长链接:"+url);
            videoData.setUrl(url);
        }else {
            videoData.setFullUrl(url);
            String group0 = ReUtil.getGroup0("\\d{5,}", url);
            if(ObjectUtil.isNull(group0)) System.out.println("视频id提取错误，请确定是否为正确链接!");
            videoData.setId(group0);
        }
        return videoData;
    }

    public Trending fetchTrending(){
        trending = new Trending();
        trending.setConfig(config);
        return trending;
    }

    public Search fetchSearch(){
        search = new Search();
        search.setConfig(config);
        return search;
    }

    public HashTag fetchHashTag(){
        hashTag = new HashTag();
        hashTag.setConfig(config);
        return hashTag;
    }

    public Live fetchLive(String uniqueId){
         live =  new Live();
		live.setUniqueId(uniqueId);
		live.setConfig(config);
    	return live;
    }

    /**
     * Unlike the other fetch methods, this one reuses the stored videoData when one exists, so the
     * video from an earlier fetch gets its config reset and the download applied to it.
     */
    public VideoData fetchNoWatermarkVideo(String url){
        if(ObjectUtil.isNull(videoData))
            videoData = new VideoData();

		videoData.setConfig(config);
		videoData.noWatermarkDownload(url);
    	return videoData;
    }




}
