/*
 * VideoData holds the details of one short-video item and fills itself in from remote JSON. It has
 * two paths, and both need config set first. In the first, infoFull and infoFullToJSON call the
 * item detail API through HttpClientHelper using the current id. In the second,
 * infoFullNoWaterMarkVideo and noWatermarkDownload query the multi-detail endpoint and map its
 * first aweme_details entry onto this object. noWatermarkDownload first sets id from the link,
 * then runs ConvertVideoData before ConvertNoWatermarkRaw, because the latter reads the author,
 * video and music that the former builds.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.ReUtil;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.module.vo.NoWatermarkRawVo;
import com.ruoyi.parsing.entity.part.Author;
import com.ruoyi.parsing.entity.part.AuthorStats;
import com.ruoyi.parsing.entity.part.Challenges;
import com.ruoyi.parsing.entity.part.DownloadAddr;
import com.ruoyi.parsing.entity.part.DuetInfo;
import com.ruoyi.parsing.entity.part.Music;
import com.ruoyi.parsing.entity.part.PlayAddr;
import com.ruoyi.parsing.entity.part.Statistics;
import com.ruoyi.parsing.entity.part.Stats;
import com.ruoyi.parsing.entity.part.TextExtra;
import com.ruoyi.parsing.entity.part.Video;
import com.ruoyi.parsing.utils.HttpClientHelper;
import com.ruoyi.parsing.utils.UrlHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import lombok.Data;

import org.apache.http.HttpHost;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.utils.URIUtils;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

@Data
public class VideoData {


    /**
     * Supplies the HTTP client, the request config and the user agent; every network method
     * dereferences it.
     */
    private TikTokApiConfig config;

    /**
     * Set by extractVideoIdFromUrl or noWatermarkDownload, and read by every fetch method as the
     * item id.
     */
    private String id;

    private String url;
    /**
     * Final absolute URL reached after following redirects in extractVideoIdFromUrl.
     */
    private String fullUrl;
    private boolean shareEnabled;


    private DuetInfo duetInfo;

    private List<Challenges> challenges;

    private boolean showNotPass;

    private boolean privateItem;
    //视频
    private Video video;

    private boolean secret;

    private AuthorStats authorStats;
    //音乐

    private Music music;
    //统计信息
    private Stats stats;

    private Statistics statistics;

    private boolean officalItem;

    private boolean duetEnabled;
    private List<TextExtra> textExtra;

    private boolean digged;
    private boolean isAd;
    private boolean forFriend;
    private int itemCommentStatus;
    private boolean itemMute;
    private boolean isActivityItem;
    private Author author;
    private boolean originalItem;
    private int duetDisplay;
    private int stitchDisplay;
    private long createTime;
    private boolean stitchEnabled;
    private boolean vl1;
    private String desc;
    private String region;

    /**
     * Built only by noWatermarkDownload, from the fields that ConvertVideoData has already filled.
     */
    private NoWatermarkRawVo noWatermarkRawVo;

    private List<TkMonitorVideoComment> videoComments;


    /**
     * Appends the UrlHelper parameters and id to the detail path, fetches it through
     * HttpClientHelper, merges the result through convertVideo and returns this for chaining.
     */
    public VideoData infoFull() throws IOException {

        //获取视频详情
        String urlReq = String.format("api/item/detail/?%s&itemId=%s", UrlHelper.addUrlParams(config), id);
        JSONObject data = HttpClientHelper.getData(config, urlReq, "m", null);
        convertVideo(data);
        return this;
    }

    public String infoFullToJSON() throws IOException {
        String urlReq = String.format("api/item/detail/?%s&itemId=%s", UrlHelper.addUrlParams(config), id);
        JSONObject data = HttpClientHelper.getData(config, urlReq, "m", null);
        System.out.println(data);
        // Returns only the itemInfo.itemStruct subtree, serialised as text.
        return data.getByPath("itemInfo.itemStruct").toString();
    }


    /**
     * 获取视频除了id外的所有信息
     */
    public void infoFullNoWaterMarkVideo() {
        try {
            // The id is wrapped in brackets, so id 123456 is sent as aweme_ids=[123456].
            String urlReq = String.format("https://api.tiktokv.com/aweme/v1/multi/aweme/detail/?aweme_ids=[%s]", id);
            CloseableHttpClient client = config.getCloseableHttpClient();
            HttpGet httpGet = new HttpGet(urlReq);
            httpGet.setConfig(config.getRequestConfig());
            CloseableHttpResponse response = client.execute(httpGet);
            String data = EntityUtils.toString(response.getEntity());
            JSONObject object = JSONUtil.parseObj(data);

            // Binds aweme_details[0] to a fresh VideoData and copies it onto this; only
            // null-valued properties are skipped, so existing object fields survive when the
            // response lacks them.
            BeanUtil.copyProperties(object.getByPath("aweme_details[0]", JSONObject.class).toBean(VideoData.class),
                    this, new CopyOptions().ignoreNullValue());
        } catch (IOException e) {
            // The IOException is printed and swallowed, so the caller sees a normal return with
            // fields left as they were.
            e.printStackTrace();
        }

    }

    public void convertVideo(JSONObject object) {
        // Expects the detail response to nest the item under itemInfo.itemStruct; the bean copy
        // that follows keeps current values wherever the parsed value is null.
        JSONObject item = object.getByPath("itemInfo.itemStruct", JSONObject.class);
        VideoData videoData = item.toBean(VideoData.class);

        BeanUtil.copyProperties(videoData, this, new CopyOptions().ignoreNullValue());
    }

    /**
     * 跟随分享链接的重定向，从最终地址中取出视频id
     */
    public void extractVideoIdFromUrl(String url) throws IOException, URISyntaxException {

        CloseableHttpClient httpclient = config.getCloseableHttpClient();
        HttpClientContext context = HttpClientContext.create();
        HttpHead httpHead = new HttpHead(url);
        httpHead.addHeader("User-Agent", config.getUserAgent());
        if (Objects.nonNull(config.getRequestConfig())) {
            httpHead.setConfig(config.getRequestConfig());
        }
        // Runs with a context so that the client records each redirect hop; only the headers are
        // requested.
        httpclient.execute(httpHead, context);
        //获取最后一次重定向后的URL
        HttpHost target = context.getTargetHost();
        List<URI> redirectLocations = context.getRedirectLocations();
        // Combines the original URI, the final target host and the redirect list into the last
        // location; with no redirects this is the request URI itself.
        URI location = URIUtils.resolve(httpHead.getURI(), target, redirectLocations); // Expected URL
        String locationStr = location.toASCIIString();
        System.out.println(locationStr);
        fullUrl = locationStr;
        //获取视频id并检查是否有效
        if (locationStr.contains("@")) {
            this.id = locationStr.split("/video/")[1].split("\\?")[0];
        } else {
            // On this branch id keeps whatever value it had before.
            System.out.println("分享地址解析错误!!");
        }
    }

    public boolean noWatermarkDownload(String url) {
        try {
            // Links containing "vm" are resolved through redirects; for other links, the first run
            // of five or more digits is taken as the id, so "x/video/1234567?y" gives 1234567.
            if (url.contains("vm")) {
                extractVideoIdFromUrl(url);
            } else {
                id = ReUtil.getGroup0("\\d{5,}", url);
            }

            //获取视频链接
            String urlReq = String.format("https://api.tiktokv.com/aweme/v1/multi/aweme/detail/?aweme_ids=[%s]", id);

            CloseableHttpClient httpclient = config.getCloseableHttpClient();
            HttpGet httpGet = new HttpGet(urlReq);
            if (Objects.nonNull(config.getRequestConfig())) {
                httpGet.setConfig(config.getRequestConfig());
            }
            CloseableHttpResponse execute = httpclient.execute(httpGet);
            String data = EntityUtils.toString(execute.getEntity());
            JSONObject object = JSONUtil.parseObj(data);
            //赋值操作
            ConvertVideoData(object);
            ConvertNoWatermarkRaw(object);

            // Reached only when the request and both conversions finish; any exception along the
            // way is printed and the method returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Must run after ConvertVideoData, since it reads author, video and music from it and takes
     * element 0 of the single-element address lists built there.
     */
    private void ConvertNoWatermarkRaw(JSONObject object) {
        noWatermarkRawVo = new NoWatermarkRawVo();
        noWatermarkRawVo.setNickname(getAuthor().getNickname());
        noWatermarkRawVo.setAvatarThumb(getAuthor().getAvatarThumb());
        noWatermarkRawVo.setDesc(desc);
        noWatermarkRawVo.setDynamicCoverUrl(object.getByPath("aweme_details[0].video.dynamic_cover.url_list[0]", String.class));
        noWatermarkRawVo.setPlayAddr((String) getVideo().getPlayAddr().getUrlList().get(0));
        noWatermarkRawVo.setDownloadAddr((String) getVideo().getDownloadAddr().getUrlList().get(0));
        noWatermarkRawVo.setMusic(getMusic().getPlayUrl());
        noWatermarkRawVo.setRegion(getVideo().getRegion());
    }

    private void ConvertVideoData(JSONObject object) {
        //video
        DownloadAddr downloadAddr = new DownloadAddr();
        // Keeps only the first download URL, wrapped as a one-element list.
        downloadAddr.setUrlList(Collections.singletonList(object.getByPath("aweme_details[0].video.download_addr.url_list[0]", String.class)));
        PlayAddr playAddr = new PlayAddr();
        playAddr.setUrlList(Collections.singletonList(object.getByPath("aweme_details[0].video.play_addr.url_list[0]", String.class)));
        // The bean mapping is overwritten next with the single-URL play and download address
        // objects built above.
        video = object.getByPath("aweme_details[0].video", JSONObject.class).toBean(Video.class);
        video.setPlayAddr(playAddr);
        video.setDownloadAddr(downloadAddr);
        //视频作者
        setDesc(object.getByPath("aweme_details[0].desc", String.class));
        author = object.getByPath("aweme_details[0].author", JSONObject.class).toBean(Author.class);
        // Replaces the mapped avatar with the first string of avatar_thumb.url_list.
        author.setAvatarThumb(object.getByPath("aweme_details[0].author.avatar_thumb.url_list[0]", String.class));
        //获取音乐地址
        music = object.getByPath("aweme_details[0].music", JSONObject.class).toBean(Music.class);
        // The play URL comes from play_url.uri, not from a url_list entry.
        music.setPlayUrl(object.getByPath("aweme_details[0].music.play_url.uri", String.class));
        // Region is stored on the video object, where ConvertNoWatermarkRaw reads it.
        video.setRegion(object.getByPath("aweme_details[0].region", String.class));

    }


}
