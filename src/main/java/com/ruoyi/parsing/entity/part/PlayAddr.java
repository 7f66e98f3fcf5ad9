/*
 * Lombok @Data bean; urlList is a raw List, so its elements go unchecked.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

import lombok.Data;

@Data
public class PlayAddr {
    private List urlList;
}
