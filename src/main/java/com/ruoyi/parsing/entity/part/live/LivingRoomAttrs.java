/*
 * Lombok @Data holder keeping a room id both as long roomId and as a separate roomIdStr string.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class LivingRoomAttrs {
    private int adminFlag;
    private int rank;
    private long roomId;
    private String roomIdStr;
    private int silenceFlag;
}
