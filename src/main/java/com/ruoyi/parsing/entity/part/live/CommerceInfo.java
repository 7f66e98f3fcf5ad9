/*
 * Lombok @Data holder whose two package-private fields still get generated getters and setters.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class CommerceInfo {
    int commercePermission;

    String oecLiveEnterRoomInitData;

}
