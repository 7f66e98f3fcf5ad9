package com.ruoyi.parsing.entity.part;

/**
 * 风险信息
 */
public class RiskInfos {

    /**
     * 投票
     */
    public Boolean vote;
    /**
     * 警告
     */
    public Boolean warn;
    /**
     * 风险下沉
     */
    public Boolean riskSink;
    /**
     * 类型
     */
    public Integer type;
    /**
     * 内容
     */
    public String content;

}
