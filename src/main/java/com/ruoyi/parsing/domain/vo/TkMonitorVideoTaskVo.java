/*
 * Carrier of seven nullable fields, two of them Dates; Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.ruoyi.parsing.domain.vo;

import java.util.Date;

import lombok.Data;

@Data
public class TkMonitorVideoTaskVo {
    private Long tkMonitorVideoTaskId;
    private String fullUrl;
    private Date monitorStartTime;
    private Date monitorEndTime;
    private String videoId;
    private String cover;
    private String region;
}
