/*
 * An empty class with no fields or methods.
 */
package com.ruoyi.parsing.entity.module;

public class Sound {
}
