/*
 * Declares no fields or methods in this live package.
 */
package com.ruoyi.parsing.entity.part.live;

public class Hashtag {
}
