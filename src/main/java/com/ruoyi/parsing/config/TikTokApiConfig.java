package com.ruoyi.parsing.config;

import cn.hutool.core.util.RandomUtil;

import lombok.Data;

import org.apache.http.client.CookieStore;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;

/**
 * Settings and session state shared by every request; a new instance carries the defaults of a
 * desktop browser in the US.
 */
@Data
public class TikTokApiConfig {
    private String customVerifyFp;
    /**
     * Nineteen random digits, drawn anew for each config and sent as device_id.
     */
    private String customDeviceId = RandomUtil.randomNumbers(19);
    private boolean sendTtParams;
    private String csrfToken;
    private String csrfSessionId;
    private String ttwid;
    private String ttCsrfToken;
    private String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36";
    private String region = "US";
    private String priorityRegion = "US";
    private String language = "en";
    private int historyLen = 3;
    private int screenHeight = 1080;
    private int screenWidth = 1920;
    private String timezoneName = "America/New_York";
    private int cursor;
    /**
     * Every client this config builds shares this store, so cookies such as ttwid and
     * csrf_session_id persist across requests.
     */
    private CookieStore cookieStore = new BasicCookieStore();
    /** 代理等请求设置，未设置时为null */
    private RequestConfig requestConfig;

    /**
     * A new client on every call, sharing this config's cookie store.
     */
    public CloseableHttpClient getCloseableHttpClient() {
        // Each call builds a new client, but cookies set on any of them stay in the shared store.
        return HttpClients.custom().setDefaultCookieStore(cookieStore).build();
    }
}
