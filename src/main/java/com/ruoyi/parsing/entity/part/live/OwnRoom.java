/*
 * Holds two parallel room id lists, numeric and string, in one bean.
 */
package com.ruoyi.parsing.entity.part.live;

import java.util.List;

import lombok.Data;

@Data
public class OwnRoom {
    private List<Long> roomIds;
    private List<String> roomIdsStr;
}
