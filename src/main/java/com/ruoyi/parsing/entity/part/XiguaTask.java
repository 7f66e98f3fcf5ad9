/*
 * Holds one boxed flag that stays null until set.
 */
package com.ruoyi.parsing.entity.part;

public class XiguaTask {
    public Boolean isXiguaTask;
}
