// Stand-in for the PolyV video SDK (not served): the danmakus of a video as fetched.
package com.easefun.polyvsdk.sub.danmaku.entity;

import java.util.List;

public class PolyvDanmakuEntity {

    public PolyvDanmakuEntity(List<PolyvDanmakuInfo> danmakus) {
    }
}
