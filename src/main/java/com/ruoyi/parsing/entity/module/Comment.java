/*
 * Holds one comment's fields as a bean, and fetches a video's comments or a comment's replies by
 * paging a JSON list endpoint. Both fetch methods read the video id from awemeId and take device
 * id, history length, user agent, proxy and HTTP client from config, so both must be set before
 * either is called. Each loop pass builds the query from a fresh map, sends a GET, turns every
 * element of the reply's comments array into a bean, and feeds the returned cursor into the next
 * request until has_more is no longer 1. Lombok's @Data generates the accessors, equals, hashCode
 * and toString.
 */
package com.ruoyi.parsing.entity.module;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;
import com.ruoyi.parsing.utils.UrlHelper;

import java.io.IOException;
import java.util.ArrayList;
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

@Data
public class Comment {
    TikTokApiConfig config;
    /**
     * Id of the video whose comments are listed; it is sent as aweme_id or item_id and placed in
     * the Referer header.
     */
    String awemeId;
    private String cid;
    private String text;
    private Long createTime;
    private int diggCount;
    private int status;
    private User user;
    private String replyId;
    private int userDigged;
    private List<ReplyComment> replyComment;
    private int replyCommentTotal;
    private String replyToReplyId;
    private boolean isAuthorDigged;
    private int stickPosition;
    private boolean userBuried;
    private String labelList;
    private boolean authorPin;
    private boolean noShow;
    private int collectStat;
    private int transBtnStyle;


    /**
     * Collects the top-level comments of the video that awemeId names, up to 100 per request,
     * starting at cursor 0, and appends every page to one list in arrival order. An IOException
     * from the request or from reading the body goes to the caller, and comments already gathered
     * are lost.
     */
    public List<Comment> infoFull() throws IOException {
        // Each reply's cursor becomes the next request's cursor: if the first reply carries cursor
        // 100 and has_more 1, the next request sends cursor=100, and a later reply with has_more 0
        // adds its comments and ends the loop.
        int cursor = 0;
        int has_more = 1; // 0=无更多评论 1=有更多评论,需要继续请求翻页
        List<Comment> list = new ArrayList<>();
        while (has_more == 1) {
            //前置路由
            String frontRouting = "https://www.tiktok.com/api/comment/list/";
            //携带的参数
            Map<String,Object> bodyMap = new HashMap<>();
            // Fixed values that describe a desktop web client; only aweme_id, cursor, device_id
            // and history_len can differ between requests or instances.
            bodyMap.put("aid", 1988);
            bodyMap.put("app_name", "tiktok_web");
            bodyMap.put("aweme_id", awemeId);
            bodyMap.put("browser_name", "Mozilla");
            bodyMap.put("browser_online", true);
            bodyMap.put("channel", "tiktok_web");
            bodyMap.put("cookie_enabled", true);
            bodyMap.put("count", "100"); //每次获取评论数
            bodyMap.put("cursor", cursor);
            bodyMap.put("device_id", this.config.getCustomDeviceId());
            bodyMap.put("current_region", "US");
            bodyMap.put("device_platform", "web_pc");
            bodyMap.put("focus_state", false);
            bodyMap.put("fromWeb", 1);
            bodyMap.put("from_page", "video");
            bodyMap.put("history_len", this.config.getHistoryLen());
            bodyMap.put("is_fullscreen", false);
            bodyMap.put("is_page_visible", true);
            bodyMap.put("priority_region", "US");
            bodyMap.put("region", "US");


            //获取参数
            String params = UrlHelper.addQueryParameterToUrl("?", bodyMap);
            // The route ends in a slash and params is built with the prefix "?", so the two join
            // as a path followed by a query string.
            String url = frontRouting + params;

            //获取httpClient客户端
            CloseableHttpClient httpClient = this.config.getCloseableHttpClient();
            HttpGet httpGet = new HttpGet(url);
            //判断是否需要设置代理
            if (Objects.nonNull(this.config.getRequestConfig())) {
                // Only the proxy is copied from config's RequestConfig; the request gets a new
                // config with the standard cookie spec, so any other settings there, such as
                // timeouts, do not apply.
                httpGet.setConfig(RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD)
                        .setProxy(this.config.getRequestConfig().getProxy()).build());
            }
            //设置请求头
            httpGet.addHeader("Host", "www.tiktok.com");
            httpGet.addHeader("User-Agent", this.config.getUserAgent());
            // The Referer uses a fixed account path with awemeId as the video id.
            httpGet.addHeader("Referer",
                    String.format("https://www.tiktok.com/@chefclub_network/video/%s?is_copy_url=1&is_from_webapp=v1", awemeId));
            httpGet.addHeader("Accept", "*/*");
            // The session cookie is a fixed literal and is not read from config.
            httpGet.addHeader("Cookie","sessionid=YOUR_SESSION_ID");
            CloseableHttpResponse response = httpClient.execute(httpGet);
            // The whole body is read as a string first, so it can still be printed when parsing
            // fails.
            String result = EntityUtils.toString(response.getEntity());
            try {
                JSONObject parse = JSONUtil.parseObj(result);
                // A reply without has_more, such as an error, ends the paging. A missing cursor or
                // status_code makes getInt return null, and unboxing it throws NullPointerException,
                // which the catch below reports by printing the body.
                has_more = parse.getInt("has_more", 0);
                cursor = parse.getInt("cursor");
                int status_code = parse.getInt("status_code");
                JSONArray jsonArray = parse.getJSONArray("comments");
                if (ObjectUtil.isNotNull(jsonArray)){
                    // Each element becomes a new Comment bean. A page without a comments array
                    // adds nothing, but paging still follows has_more.
                    jsonArray.jsonIter().forEach(i -> list.add(i.toBean(Comment.class)));
                }
            } catch (NullPointerException n){
                System.out.println("空指针:");
                System.out.println(result);
                n.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Collects the replies under commentId for the video awemeId, paging the same way as infoFull.
     * Unlike infoFull, it catches an IOException itself, prints the stack trace and returns null
     * instead of the replies already gathered, so callers must check for null.
     */
    public List<ReplyComment> fetchReplyComment(int count, String commentId) {
        try {
            int loopCursor = 0;
            int hasMore = 1;
            List<ReplyComment> replyList = new ArrayList<>();
            String urlPrefix = "https://www.tiktok.com/api/comment/list/reply";
            while (hasMore == 1) {
                //携带的参数
                Map<String,Object> bodyMap = new HashMap<>();
                // The reply endpoint takes the video id as item_id, where the comment list uses
                // aweme_id.
                bodyMap.put("item_id",awemeId);
                bodyMap.put("comment_id", commentId);
                bodyMap.put("aid", 1988);
                bodyMap.put("app_language", "");
                bodyMap.put("app_name", "tiktok_web");
                bodyMap.put("browser_language", "");
                bodyMap.put("browser_name", "Mozilla");
                bodyMap.put("browser_online", true);
                bodyMap.put("browser_platform", "MacIntel");
                bodyMap.put("browser_version", "5.0 (Macintosh)");
                bodyMap.put("channel", "tiktok_web");
                bodyMap.put("cookie_enabled", true);
                bodyMap.put("count", "100"); //每次获取评论数
                bodyMap.put("current_region", "US");
                bodyMap.put("cursor", loopCursor);
                bodyMap.put("device_id", this.config.getCustomDeviceId());
                bodyMap.put("device_platform", "web_pc");
                bodyMap.put("focus_state", true);
                bodyMap.put("fromWeb", 1);
                bodyMap.put("from_page", "video");
                bodyMap.put("history_len", this.config.getHistoryLen());
                bodyMap.put("is_fullscreen", false);
                bodyMap.put("is_page_visible", true);
                // Screen size and time zone come from config, so the query matches the client
                // profile configured there.
                bodyMap.put("screen_height", this.config.getScreenHeight());
                bodyMap.put("screen_width", this.config.getScreenWidth());
                bodyMap.put("priority_region", "US");
                bodyMap.put("os", "mac");
                bodyMap.put("region", "US");
                bodyMap.put("referer", "US");
                bodyMap.put("root_referer", "https://www.tiktok.com/foryou?is_copy_url=1&is_from_webapp=v1");
                bodyMap.put("tz_name", this.config.getTimezoneName());

                //请求链接
                String params = UrlHelper.addQueryParameterToUrl("?", bodyMap);
                String url = urlPrefix + params;
                //获取httpClient客户端
                CloseableHttpClient httpClient = this.config.getCloseableHttpClient();
                HttpGet httpGet = new HttpGet(url);
                //判断是否需要设置代理
                if (Objects.nonNull(this.config.getRequestConfig())) {
                    // As in infoFull, only the proxy from config's RequestConfig is carried over.
                    httpGet.setConfig(RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD)
                            .setProxy(this.config.getRequestConfig().getProxy()).build());
                }
                //设置请求头
                httpGet.addHeader("Host", "www.tiktok.com");
                httpGet.addHeader("User-Agent", this.config.getUserAgent());
                httpGet.addHeader("Referer",
                        String.format("https://www.tiktok.com/@chefclub_network/video/%s?is_copy_url=1&is_from_webapp=v1", awemeId));
                httpGet.addHeader("Accept", "*/*");
                httpGet.addHeader("Cookie","sessionid=YOUR_SESSION_ID");
                CloseableHttpResponse response = httpClient.execute(httpGet);
                String result = EntityUtils.toString(response.getEntity());
                // A reply without has_more or cursor, such as an error, ends the paging.
                JSONObject jsonObject = JSONUtil.parseObj(result);
                hasMore = jsonObject.getInt("has_more", 0);
                loopCursor = jsonObject.getInt("cursor", 0);
                JSONArray jsonArray = jsonObject.getJSONArray("comments");
                if (ObjectUtil.isNotNull(jsonArray)){
                    // Each reply element becomes a ReplyComment bean and is appended in page
                    // order.
                    jsonArray.jsonIter().forEach(i -> replyList.add(i.toBean(ReplyComment.class)));
                }
            }
            return replyList;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached only after an IOException has been caught.
        return null;
    }


}
