/*
 * Runs keyword searches for videos or users and turns the matching JSON into beans. Both videos
 * and users first write the caller's offset into the shared config as the cursor, then call
 * searchType. searchType refreshes the ttwid in config, sends the keyword, count, cursor and
 * language through HttpClientHelper.getData, and writes the server's cursor back into config. The
 * config is mutable state shared by all calls, so its cursor is overwritten on every request.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.core.util.URLUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.utils.HttpClientHelper;
import com.ruoyi.parsing.utils.UrlHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;

@Data
public class Search {

    private TikTokApiConfig config;


    public List<VideoData> videos(String searchTerm, int count, int offset) throws IOException {
        config.setCursor(offset);
        JSONArray itemList = this.searchType(searchTerm, "item", count, offset);
        List<VideoData> list = new ArrayList<>();
        // Maps each element of item_list to a VideoData. An empty list from the server gives an
        // empty result.
        itemList.jsonIter().forEach(item -> list.add(item.toBean(VideoData.class)));
        return list;
    }

    public List<User> users(String searchTerm, int count, int offset) throws IOException {
        List<User> userList = new ArrayList<>();
        // Starts at offset, like videos, then advances the cursor in config.
        config.setCursor(offset);
        JSONArray array = this.searchType(searchTerm, "user", count, offset);
        for (JSONObject object : array.jsonIter()) {
            // Each entry keeps its profile under the nested user_info object, and only that object
            // is mapped to User.
            userList.add(object.getJSONObject("user_info").toBean(User.class));
        }
        return userList;
    }


    /**
     * Returns a JSONArray for "user" and "item" and null for any other type, through an unchecked
     * cast. A caller that assigns the result to anything but a JSONArray fails with a
     * ClassCastException.
     */
    public <T> T searchType(String searchterm, String type, int count, int offset) throws IOException {
        String ttwid = HttpClientHelper.getTtwid(config);
        // The ttwid is stored in config before getData runs, and getData receives that same
        // config.
        config.setTtwid(ttwid);
        String subdomain = null;
        if ("user".equals(type)) {
            subdomain = "www";
        } else if ("item".equals(type)) {
            subdomain = "us";
        }

        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("keyword", searchterm);
        queryMap.put("count", count);
        // Taken from config, not from the offset argument, so the caller must set the cursor
        // first.
        queryMap.put("cursor", config.getCursor());
        queryMap.put("app_language", config.getLanguage());

        String query = UrlHelper.addQueryParameterToUrl("", queryMap);
        // Joins the config-derived parameters with the URL-encoded keyword query after the search
        // path.
        String path = String.format("api/search/%s/full/?%s&%s", type, UrlHelper.addUrlParams(config), URLUtil.encode(query));
        JSONObject data = HttpClientHelper.getData(config, path, subdomain, null);

        if ("user".equals(type)) {
            JSONArray userList = data.getJSONArray("user_list");
            if (data.getInt("has_more") == 0) {
                System.out.println("TikTok is not sending videos beyond this point.");
            }
            // Replaces the cursor with the one the server returned, so the next call continues
            // from there.
            config.setCursor(data.getInt("cursor"));
            return (T) userList;
        } else if ("item".equals(type)) {
            System.out.println(data);
            JSONArray userList = data.getJSONArray("item_list");
            if (data.getInt("has_more") == 0) {
                System.out.println("TikTok is not sending videos beyond this point.");
            }
            // Same cursor hand-off as the user branch.
            config.setCursor(data.getInt("cursor"));
            return (T) userList;
        }
        return null;
    }
}
