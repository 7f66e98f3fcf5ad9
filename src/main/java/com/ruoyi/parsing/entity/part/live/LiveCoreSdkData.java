/*
 * Thin Lombok @Data wrapper whose only field is a PullData object.
 */
package com.ruoyi.parsing.entity.part.live;

import lombok.Data;

@Data
public class LiveCoreSdkData {
    private PullData pullData;
}
