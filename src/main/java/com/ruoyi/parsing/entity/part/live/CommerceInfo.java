package com.ruoyi.parsing.entity.part.live;

public class CommerceInfo {
    int commercePermission;

    String oecLiveEnterRoomInitData;

}
