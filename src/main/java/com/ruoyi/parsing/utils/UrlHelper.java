/*
 * Builds query strings. addQueryParameterToUrl appends a map's entries to a prefix as key=value
 * pairs with form-encoded values. addUrlParams puts fixed browser values and values from a
 * TikTokApiConfig into an insertion-ordered map, then passes that map through with an empty
 * prefix.
 */
package com.ruoyi.parsing.utils;

import cn.hutool.core.net.FormUrlencoded;
import cn.hutool.core.util.CharsetUtil;
import cn.hutool.core.util.StrUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlHelper {

    /**
     * prefix followed by key=value pairs joined with "&", values form-encoded.
     */
    public static String addQueryParameterToUrl(String prefix, Map<String, Object> params) {
        // The prefix is copied unchanged, so a caller that wants "?" or "&" before the first pair
        // must put it in the prefix.
        StringBuilder str = new StringBuilder(prefix);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Every pair adds at least "=", so only the first pair skips the separator: prefix
            // "p?" with {a=1, b=2} gives "p?a=1&b=2".
            if (str.length() > prefix.length()) str.append("&");
            str.append(entry.getKey()).append("=").append(FormUrlencoded.ALL.encode(StrUtil.toString(entry.getValue()), CharsetUtil.CHARSET_UTF_8));
        }
        return str.toString();
    }

    /**
     * 浏览器公共参数
     */
    public static String addUrlParams(TikTokApiConfig config) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("aid", 1988);
        params.put("app_name", "tiktok_web");
        params.put("device_platform", "web_pc");
        params.put("device_id", config.getCustomDeviceId());
        params.put("region", config.getRegion());
        params.put("priority_region", config.getPriorityRegion());
        params.put("os", "windows");
        params.put("referer", "");
        params.put("cookie_enabled", true);
        params.put("screen_width", config.getScreenWidth());
        params.put("screen_height", config.getScreenHeight());
        params.put("browser_language", config.getLanguage());
        params.put("browser_platform", "Win32");
        params.put("browser_name", "Mozilla");
        params.put("browser_online", true);
        params.put("timezone_name", config.getTimezoneName());
        params.put("history_len", config.getHistoryLen());
        params.put("language", config.getLanguage());
        // With an empty prefix the result begins "aid=1988&app_name=tiktok_web", in the insertion
        // order the LinkedHashMap keeps.
        return addQueryParameterToUrl("", params);
    }
}
