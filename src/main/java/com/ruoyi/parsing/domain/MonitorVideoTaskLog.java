package com.ruoyi.parsing.domain;

import lombok.Data;

/**
 * 监控Monitor Task 和 TkVideoLog关联映射
 */
@Data
public class MonitorVideoTaskLog {

    // 监控Task Id
    private Long monitorTaskId;

    // TkVideoLog Id
    private Long logId;


}
