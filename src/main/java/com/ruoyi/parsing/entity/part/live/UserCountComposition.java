/*
 * Lombok @Data holder for three count values, two doubles and one int.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

/**
 * 用户计数组合
 */
@Data
public class UserCountComposition {
    private double myFollow;
    private double other;
    private int videoDetail;
}
