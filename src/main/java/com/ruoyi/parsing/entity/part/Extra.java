/*
 * Public-field holder for extra response metadata.
 */
package com.ruoyi.parsing.entity.part;

/**
 * 额外信息
 */
public class Extra {

    /**
     * 当前时间戳
     */
    public Long now;
    /**
     * Declared as Object, so any value type can be stored here.
     */
    public Object fatalItemIds;

}
