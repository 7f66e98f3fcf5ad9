/*
 * Lombok @Data bean whose only property, urlList, is a raw List.
 */
package com.ruoyi.parsing.entity.part;

import java.util.List;

import lombok.Data;

@Data
public class DownloadAddr {
    private List urlList;
}
