/*
 * Plain data carrier; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.ruoyi.parsing.domain.vo;

import lombok.Data;

@Data
public class MonitorOverviewVo {
    String[] selectUser;
    String selectGroup;
    String isSort;
}
