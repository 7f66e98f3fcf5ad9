package com.ruoyi.parsing.entity.module;

import cn.hutool.core.util.ReUtil;
import cn.hutool.json.JSONUtil;

import com.ruoyi.parsing.config.TikTokApiConfig;

import java.io.IOException;
import java.util.Objects;

import lombok.Data;

import org.apache.http.client.config.CookieSpecs;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Holds one account's live room: uniqueId is the input, and infoFull fills roomId and liveInfo
 * from it.
 */
@Data
public class Live {


    TikTokApiConfig config;

    private String roomId;

    private String uniqueId;

    private LiveInfo liveInfo;


    /**
     * Set uniqueId and config first. This makes two requests in order, because the room info URL
     * needs the room id scraped from the profile's live page.
     */
    public void infoFull() throws IOException {
        this.roomId = fetchRoomId(this.uniqueId);
        // No room id (not live, or the page failed): there is no room to ask about.
        if (Objects.isNull(this.roomId)) return;
        String url = String.format("https://webcast.tiktok.com/webcast/room/info/?channel=web&aid=1988&webcast_language=en&room_id=%s&is_anchor=false&msToken=", roomId);
        CloseableHttpClient client = config.getCloseableHttpClient();
        HttpGet httpGet = new HttpGet(url);
        // Only the proxy is taken from the configured RequestConfig. The cookie spec is forced to
        // STANDARD, and any other settings in that config do not apply to this request.
        if (Objects.nonNull(config.getRequestConfig())) {
            httpGet.setConfig(RequestConfig.custom().setCookieSpec(CookieSpecs.STANDARD)
                    .setProxy(config.getRequestConfig().getProxy()).build());
        }

        CloseableHttpResponse execute = client.execute(httpGet);
        String resData = EntityUtils.toString(execute.getEntity());
        System.out.println(resData);
        // The response's "data" object is mapped field by field onto LiveInfo; without one, liveInfo
        // is null.
        this.setLiveInfo(JSONUtil.parseObj(resData).getBean("data", LiveInfo.class));
        client.close();
    }


    /**
     * Returns null when the page holds no room id or the request throws IOException.
     */
    private String fetchRoomId(String uniqueId) {
        try {
            String url = String.format("https://www.tiktok.com/@%s/live", uniqueId);
            CloseableHttpClient httpClient = config.getCloseableHttpClient();
            HttpGet get = new HttpGet(url);
            get.setConfig(config.getRequestConfig());
            addDefaultHeader(get);
            CloseableHttpResponse response = httpClient.execute(get);
            String data = EntityUtils.toString(response.getEntity());
            // Takes the digits of the first "room_id=" followed by at least four digits, e.g.
            // "room_id=7012345" gives "7012345".
            return ReUtil.get("room_id=(\\d{4,})", data, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Browser-style headers for the HTML page request. The room info request is sent without them.
     */
    private void addDefaultHeader(HttpGet get) {
        get.addHeader("Connection", "keep-alive");
        get.addHeader("Cache-Control", "max-age=0");
        get.addHeader("Accept", "text/html,application/json,application/protobuf");
        get.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36");
        get.addHeader("Accept-Language", "en-US,en;q=0.9");
        get.addHeader("Accept-Encoding", "gzip, deflate");
    }
}
