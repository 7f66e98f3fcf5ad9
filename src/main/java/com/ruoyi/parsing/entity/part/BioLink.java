/*
 * Pairs a link string with an int risk value.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * The fields are package-private, so code outside this package reads them only through the Lombok
 * accessors.
 */
@Data
public class BioLink {
    /**
     * 链接
     */
    String link;
    /**
     * 风险
     */
    int risk;
}
