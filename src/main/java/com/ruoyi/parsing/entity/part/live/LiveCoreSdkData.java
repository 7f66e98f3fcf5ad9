package com.ruoyi.parsing.entity.part.live;

public class LiveCoreSdkData {
    private PullData pullData;
}
