/*
 * Wraps a single MultiLive value, with accessors generated by @Data.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class SocialInteraction {
    private MultiLive multiLive;
}
