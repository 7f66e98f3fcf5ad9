/*
 * Fetches a list of recommended videos. It refreshes the ttwid on the shared config, builds the
 * query, requests the recommend item list and maps each returned item to a VideoData bean.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.utils.HttpClientHelper;
import com.ruoyi.parsing.utils.UrlHelper;

import lombok.Data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>获取 trending.</b>
 */
@Data
public class Trending {
    /**
     * Must be set before videos is called, and videos writes a new ttwid into it.
     */
    private TikTokApiConfig config;

    /**
     * @param count   获取视频数量
     * @return List<VideoData>
     */
    public List<VideoData> videos(int count) throws IOException {
        config.setTtwid(HttpClientHelper.getTtwid(config));
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("count", count);
        queryMap.put("id", 1);
        queryMap.put("sourceType", 12);
        queryMap.put("itemID", 1);
        queryMap.put("insertedItemID", "");
        queryMap.put("region", config.getRegion());
        queryMap.put("priority_region", config.getPriorityRegion());
        queryMap.put("language", config.getLanguage());
        // Joins the config's common URL parameters and the query map's parameters with an
        // ampersand.
        String path = String.format("api/recommend/item_list/?%s&%s", UrlHelper.addUrlParams(config), UrlHelper.addQueryParameterToUrl("", queryMap));
        JSONObject data = HttpClientHelper.getData(config, path, "m", "sessionid=YOUR_SESSION_ID;");
        JSONArray itemList = data.getJSONArray("itemList");
        List<VideoData> list = new ArrayList<>();
        // Each element is mapped by field name onto VideoData, so an empty itemList gives an empty
        // list.
        itemList.jsonIter().forEach(item -> list.add(item.toBean(VideoData.class)));
        return list;
    }
}
