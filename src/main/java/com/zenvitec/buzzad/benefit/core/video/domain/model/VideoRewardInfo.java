/*
 * Abstract reward info whose subclasses report whether they are valid and export themselves as a
 * map.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.model;

import java.util.Map;

/**
 * What watching a video ad pays, as the video's click answer tells.
 */
public abstract class VideoRewardInfo {
    public abstract boolean isValid();

    public abstract Map<String, Object> toMap();
}
