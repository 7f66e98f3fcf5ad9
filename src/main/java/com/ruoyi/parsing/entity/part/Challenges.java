/*
 * Has the same fields as Challenge, without splitTitle.
 */
package com.ruoyi.parsing.entity.part;

import lombok.Data;

/*
 挑战
 */
@Data
public class Challenges {
    private String coverLarger;
    /**
     * As in Challenge, Lombok exposes this as isCommerce() and setCommerce(), not isIsCommerce().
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
