/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.ruoyi.parsing.entity.part;

public class Cover {
}
