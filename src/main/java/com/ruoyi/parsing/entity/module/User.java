/*
 * Models a TikTok user profile and fetches its data over HTTP. infoFull loads the profile page by
 * nickname, cuts the embedded page JSON out of the HTML and hands its userInfo to convertUser,
 * which copies the user and stats fields onto this object. getVideo and liked call item-list
 * endpoints through HttpClientHelper and map each item to VideoData. Both first resolve id and
 * secUid through a nickname search when neither is set. The config field must be set before any
 * request, since it supplies the client, proxy, cookies and region parameters.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.thread.ThreadUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.part.BioLink;
import com.ruoyi.parsing.entity.part.DownloadAddr;
import com.ruoyi.parsing.entity.part.live.AvatarThumb;
import com.ruoyi.parsing.utils.HttpClientHelper;
import com.ruoyi.parsing.utils.UrlHelper;
import com.ruoyi.parsing.utils.UseragentUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Lombok generates the getters and setters that BeanUtil relies on when convertUser copies parsed
 * fields onto this object.
 */
@Data
public class User {

    private TikTokApiConfig config;

    private String id;
    private String followingCount;
    private String followerCount;
    private String heartCount;
    private int videoCount;
    private String diggCount;
    private String heart;
    private BioLink bioLink;

    private String uniqueId;
    private String nickname;
    private AvatarThumb avatarThumb;
    private String signature;
    private Boolean verified;
    private String secUid;
    private Boolean privateAccount;

    private boolean isAdVirtual;

    /**
     * convertUser fills uid from id, while findUserIdOrSecUid goes the other way and fills id from
     * a search result's uid.
     */
    private String uid;
    private String avatar;

    /**
     * Retries left for infoFull when the page markers are missing. It starts at 5, so a page that
     * never parses gets 6 attempts before null is returned; a success resets it to 3.
     */
    private int retryTime = 5;



    /**
     * This fills this object from the user's profile page, which is looked up by nickname. It
     * returns this on success and null when the user does not exist, after retries run out or on
     * an I/O error.
     */
    public User infoFull() {
        try {
            String baseUrl = String.format("https://tiktok.com/@%s?lang=en", nickname);
            CloseableHttpClient httpclient = config.getCloseableHttpClient();
            HttpGet httpget = new HttpGet(baseUrl);

            httpget.addHeader("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.9");
            httpget.addHeader("path", String.format("/@%s", nickname));
            httpget.addHeader("Accept-Encoding", "gzip, deflate");
            httpget.addHeader("Connection", "keep-alive");

            String agent = UseragentUtils.randomUserAgent();

            httpget.addHeader("User-Agent", agent);

            httpget.addHeader("Cookie", HttpClientHelper.generateCookie(config));

            // Only the proxy is carried over from the configured RequestConfig; the new config
            // otherwise uses defaults with the standard cookie spec.
            if (Objects.nonNull(config.getRequestConfig())) {
                httpget.setConfig(RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD)
                        .setProxy(config.getRequestConfig().getProxy()).build());
            }

            CloseableHttpResponse response = httpclient.execute(httpget);

            String data = EntityUtils.toString(response.getEntity());

            String nonceStart = "<head nonce=";

            String nonceEnd = ">";

            // The nonce is the text between "<head nonce=" and the next ">". If the marker is
            // absent, index [1] throws ArrayIndexOutOfBoundsException, which drives the retry
            // branch below.
            String nonce = data.split(nonceStart)[1].split(nonceEnd)[0];

            // The JSON sits inside the __NEXT_DATA__ script tag carrying the same nonce, so the
            // tag is matched literally and cut at the first closing script tag.
            String row = data.split(String.format("<script id=\"__NEXT_DATA__\" type=\"application/json\" " +
                    "nonce=%s crossorigin=\"anonymous\">", nonce))[1].split("</script>")[0];

            JSONObject json = JSONUtil.parseObj(row);

            JSONObject jsonObject = json.getByPath("props.pageProps", JSONObject.class);

            // A non-zero status means there is no such user and no userInfo to parse.
            if (jsonObject.getInt("statusCode") != 0) {
                System.out.println(String.format("用户名为%s的TikTok用户不存在", nickname));
                return null;
            }

            this.convertUser(jsonObject.getJSONObject("userInfo"));

            // Resets the budget so a later call on the same object gets fresh retries.
            this.retryTime = 3;

            return this;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException){
            // Example: from 5, retries print 4, 3, 2, 1, 0, and the next failure at 0 returns
            // null. Each retry waits a random 3.5 to 5 seconds and recurses with the same request.
            if (retryTime == 0){
                return null;
            }else {
                retryTime--;
                System.out.println("尝试重试第" + retryTime + "次");
                ThreadUtil.safeSleep(RandomUtil.randomLong(3500, 5000));
                return this.infoFull();
            }
        }

        return null;
    }


    public void convertUser(JSONObject object) {
        JSONObject user = object.getJSONObject("user");

        CopyOptions copyOptions = CopyOptions.create();
        // Null fields in the parsed beans are skipped, so values already set here, such as config
        // or nickname, are not wiped out.
        copyOptions.ignoreNullValue();

        BeanUtil.copyProperties(user.toBean(User.class, true), this, copyOptions);
        // Stats are copied after user fields, so any same-named non-null stat overwrites the user
        // value.
        BeanUtil.copyProperties(object.getJSONObject("stats").toBean(User.class, true), this, copyOptions);

        //isAdVirtual
        isAdVirtual = object.getJSONObject("user").getBool("isADVirtual");

        // If the bean copy left avatarThumb unset, the raw avatarThumb string is wrapped as a
        // one-entry URL list.
        if (ObjectUtil.isNull(this.avatarThumb)) {
            AvatarThumb avatarThumb = new AvatarThumb();

            avatarThumb.setUrlList(Collections.singletonList(user.getStr("avatarThumb")));

            this.setAvatarThumb(avatarThumb);
        }

        this.uid = this.id;
    }


    public List<VideoData> getVideo(int count) throws IOException {
        String cursor = "0";

        // The return value is ignored; if the search finds no match, id and secUid stay null and
        // are still sent as parameters.
        if (Objects.isNull(this.id) && Objects.isNull(this.secUid)) this.findUserIdOrSecUid();

        List<VideoData> list = new ArrayList<>();

        // A count of zero or less returns an empty list without any request.
        while (list.size() < count) {
            int querySize = count - list.size();

            System.out.println("请求条数:" + querySize);
            Map<String, Object> queryMap = new HashMap<>();
            // Each page asks for the remainder, capped at 30. For example, count 70 asks for 30,
            // then 30, then 10 when pages come back full.
            queryMap.put("count", querySize < 30 ? querySize : "30");
            queryMap.put("id", this.id);
            queryMap.put("cursor", cursor);
            queryMap.put("type", 1);
            queryMap.put("secUid", this.secUid);
            queryMap.put("appId", 1233);
            queryMap.put("region", config.getRegion());
            queryMap.put("priority_region", config.getPriorityRegion());
            queryMap.put("language", config.getLanguage());

            String path = String.format("api/post/item_list/?%s&%s", UrlHelper.addUrlParams(config),
                    UrlHelper.addQueryParameterToUrl("", queryMap));

            JSONObject jsonObject = HttpClientHelper.getData(config, path, "m", "tt-target-idc=useast5;msToken=YOUR_MS_TOKEN");
            // The cursor from each response is the starting point for the next page.
            cursor = jsonObject.getStr("cursor");

            JSONArray itemList = jsonObject.getJSONArray("itemList");

            if (Objects.nonNull(itemList)) {
                itemList.jsonIter().forEach(item -> {
                    VideoData videoData = item.toBean(VideoData.class);

                    DownloadAddr downloadAddr = new DownloadAddr();

                    // The item JSON holds downloadAddr as a plain string, so it is wrapped here in
                    // a one-entry URL list.
                    downloadAddr.setUrlList(Collections.singletonList(item.getByPath("video.downloadAddr", String.class)));

                    videoData.getVideo().setDownloadAddr(downloadAddr);

                    list.add(videoData);
                });
            }

            // A page with no itemList but hasMore true still advances the cursor and loops.
            if (!jsonObject.getBool("hasMore")) break;
        }

        return list;
    }


    public boolean findUserIdOrSecUid() throws IOException {
        Search search = new Search();

        search.setConfig(this.config);

        // The first exact, case-sensitive nickname match among the results wins. With no match, it
        // returns false and leaves id and secUid unchanged.
        List<User> userList = search.users(this.nickname, 28, 0);

        for (User user : userList) {
            if (user.getNickname().equals(this.nickname)) {
                this.id = user.getUid();
                this.secUid = user.getSecUid();

                return true;
            }
        }

        return false;
    }


    /**
     * Fetches one page only; count and cursor are sent as given. Unlike getVideo, items keep the
     * download address as converted by toBean.
     */
    public List<VideoData> liked(int count, int cursor) throws IOException {
        if (Objects.isNull(this.id) && Objects.isNull(this.secUid))
            findUserIdOrSecUid();

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("count", count);
        queryMap.put("id", id);
        queryMap.put("type", 2);
        queryMap.put("secUid", secUid);
        queryMap.put("cursor", cursor);
        queryMap.put("sourceType", 9);
        queryMap.put("appId", 1233);
        queryMap.put("region", config.getRegion());
        queryMap.put("priority_region", config.getPriorityRegion());
        queryMap.put("language", config.getLanguage());

        String path = String.format("api/favorite/item_list/?%s&%s", UrlHelper.addUrlParams(this.config),
                UrlHelper.addQueryParameterToUrl("", queryMap));

        JSONObject data = HttpClientHelper.getData(config, path, "m",
                "sessionid=YOUR_SESSION_ID; sessionid_ss=YOUR_SESSION_ID;");

        JSONArray itemList = data.getJSONArray("itemList");

        List<VideoData> list = new ArrayList<>();

        itemList.jsonIter().forEach(item -> {
            list.add(item.toBean(VideoData.class));
        });

        return list;
    }

}
