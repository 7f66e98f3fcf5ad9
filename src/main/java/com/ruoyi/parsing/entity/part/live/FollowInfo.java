/*
 * Lombok @Data holder of four int follow-related counts and status codes.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class FollowInfo {
    private int followStatus;
    private int followerCount;
    private int followingCount;
    private int pushStatus;
}
