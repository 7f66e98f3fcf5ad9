package com.ruoyi.parsing.utils;

/**
 * 谷歌翻译
 **/
public class GoogleTranslateUtils {
}
