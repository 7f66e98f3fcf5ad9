/*
 * Lombok-backed holder for a challenge's id, titles, description, commerce flag, and cover and
 * profile image URLs in three size variants.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/**
 * @desc 挑战
 */
@Data
public class Challenge {
    private String coverLarger;
    private String splitTitle;
    /**
     * Lombok names this boolean field's accessors isCommerce() and setCommerce().
     */
    private boolean isCommerce;
    private String title;
    private String coverThumb;
    private String coverMedium;
    private String profileMedium;
    private String id;
    private String profileLarger;
    private String desc;
    private String profileThumb;
}
