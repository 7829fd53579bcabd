// Stand-in for the PolyV video SDK (not served): the danmakus of a video as fetched.
package com.easefun.polyvsdk.sub.danmaku.entity;

import java.util.List;

public class PolyvDanmakuEntity {

    private final List<PolyvDanmakuInfo> danmakus;

    public PolyvDanmakuEntity(List<PolyvDanmakuInfo> danmakus) {
        this.danmakus = danmakus;
    }
}
