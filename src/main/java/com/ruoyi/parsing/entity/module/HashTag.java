/*
 * Describes a hashtag challenge, loads it from a challenge detail endpoint and lists its videos
 * from an item-list endpoint. infoFull looks the challenge up by name, or by id when name is null,
 * and merges the returned challengeInfo into this object. videos runs that lookup first while id
 * is null, so a HashTag with only a name can go straight to videos. Requests go through
 * HttpClientHelper, with config supplying the shared query parameters.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.bean.copier.CopyOptions;
import cn.hutool.core.util.URLUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.entity.part.Challenge;
import com.ruoyi.parsing.entity.part.ChallengeAnnouncement;
import com.ruoyi.parsing.entity.part.Stats;
import com.ruoyi.parsing.utils.HttpClientHelper;
import com.ruoyi.parsing.utils.UrlHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.Data;

@Data
public class HashTag {
    TikTokApiConfig config;
    String name;
    String id;
    ChallengeAnnouncement challengeAnnouncement;
    Stats stats;
    Challenge challenge;

    /**
     * Copies only the non-null values of the fetched challengeInfo, so fields the response lacks
     * keep their current values; then id is replaced by challenge.getId(), which needs
     * challengeInfo to contain a challenge object. With neither name nor id set, it prints a
     * message and returns without sending a request.
     */
    public void infoFull() throws IOException {
        String challengeUrl;
        // When both name and id are set, name is used.
        if (Objects.nonNull(name)){
            //url后缀
            String urlSuffix = String.format("challengeName=%s", name);
            // The whole challengeName pair is URL-encoded as one string and appended after the
            // config parameters.
            challengeUrl = String.format("api/challenge/detail/?%s&%s"
                    , UrlHelper.addUrlParams(this.config), URLUtil.encode(urlSuffix));
        } else if (Objects.nonNull(id)){
            //url后缀
            String urlSuffix = String.format("challengeId=%s", id);
            challengeUrl = String.format("api/challenge/detail/?%s&%s"
                    , UrlHelper.addUrlParams(this.config), URLUtil.encode(urlSuffix));
        } else {
            System.out.println("解析异常....");
            return;
        }
        JSONObject object = HttpClientHelper.getData(this.config, challengeUrl, "m", null);
        BeanUtil.copyProperties(object.getJSONObject("challengeInfo").toBean(HashTag.class)
                , this, new CopyOptions().ignoreNullValue());
        this.id = challenge.getId();
    }


    /**
     * Returns one page of the challenge's videos starting at cursor offset, with the page size
     * fixed at 30 in the request.
     */
    public List<VideoData> videos(int count, int offset) throws IOException {
        if (Objects.isNull(this.id)){
            this.infoFull();
        }
        Map<String,Object> bodyMap = new HashMap<>();
        bodyMap.put("count", 30);
        bodyMap.put("challengeID", this.id);
        bodyMap.put("cursor", offset);
        String url = String.format("api/challenge/item_list/?%s&%s"
                , UrlHelper.addUrlParams(this.config), UrlHelper.addQueryParameterToUrl("", bodyMap));
        // An msToken cookie literal is passed along with this request.
        JSONObject data = HttpClientHelper.getData(this.config, url, "m",
                "msToken=YOUR_MS_TOKEN; ");
        JSONArray itemList = data.getJSONArray("itemList");
        List<VideoData> list = new ArrayList<>();
        // Each itemList element becomes a VideoData bean; if the response has no itemList,
        // itemList is null and this line throws NullPointerException.
        itemList.jsonIter().forEach(item -> list.add(item.toBean(VideoData.class)));
        return list;
    }
}
