package com.ruoyi.parsing;

import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;

import java.util.Iterator;
import java.util.Map;

public class Test {
    public static void main(String[] args) {
        TikTokApiConfig config = new TikTokApiConfig();
        TikTokApi api = new TikTokApi();
        api.setConfig(config);
        String uuid = null;
        // Sample input in the shape handleAuthorIsBioLink expects once decoded: one key mapped to
        // an array of usernames, with one name repeated.
        String decodeStr = "{\"fc0663670a3942c080fbee36cff18a25\":[\"sample_user01\",\"sample_user02\",\"sample_user03\",\"sample_user04\",\"sample_user05\",\"sample_user06\",\"sample_user07\",\"sample_user08\",\"sample_user09\",\"sample_user10\",\"sample_user11\",\"sample_user12\",\"sample_user13\",\"sample_user14\",\"sample_user15\",\"sample_user16\",\"sample_user17\",\"sample_user18\",\"sample_user19\",\"sample_user20\",\"sample_user21\",\"sample_user18\",\"sample_user22\",\"sample_user23\",\"sample_user24\",\"sample_user25\",\"sample_user26\",\"sample_user27\"]}";
        JSONObject object = JSONUtil.parseObj(decodeStr);
        Iterator<Map.Entry<String, Object>> iterator = object.entrySet().iterator();
        // Only the last entry's key remains after the loop, the same as in handleAuthorIsBioLink.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            uuid = entry.getKey();
        }
        System.out.println(uuid);

    }
}
