/*
 * Picks one of four fixed desktop browser user-agent strings at random.
 */
package com.ruoyi.parsing.utils;

import cn.hutool.core.util.RandomUtil;

public class UseragentUtils {

    /**
     * In order: Windows Chrome, macOS Safari, Windows Firefox and Linux Chrome.
     */
    private static final String[] USER_AGENTS = {
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36",
            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/15.2 Safari/605.1.15",
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:96.0) Gecko/20100101 Firefox/96.0",
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.71 Safari/537.36"
    };

    /**
     * 随机浏览器UA
     */
    public static String randomUserAgent() {
        // Uniform pick via Hutool's randomEle; the first entry equals TikTokApiConfig's default
        // userAgent.
        return RandomUtil.randomEle(USER_AGENTS);
    }
}
