/*
 * Thin Lombok @Data wrapper whose only field is a UserSettings object.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class MultiLive {
    private UserSettings userSettings;
}
