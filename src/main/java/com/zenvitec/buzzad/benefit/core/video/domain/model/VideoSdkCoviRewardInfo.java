/*
 * Video reward data that counts as valid only when both values are present, and that exports them
 * as a map.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.model;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link VideoSdkCoviRewardInfo} holds the postback url and session id of a video reward.
 */
public final class VideoSdkCoviRewardInfo extends VideoRewardInfo {
    private String postbackUrl;
    private String sessionId;

    public VideoSdkCoviRewardInfo(String postbackUrl, String sessionId) {
        this.postbackUrl = postbackUrl;
        this.sessionId = sessionId;
    }

    @Override
    public boolean isValid() {
        // An empty string still passes this check; only null fails.
        return (postbackUrl != null) && (sessionId != null);
    }

    @Override
    public Map<String, Object> toMap() {
        // Keys are fixed as "postbackUrl" and "sessionId". Null values are kept, since HashMap
        // allows them.
        Map<String, Object> map = new HashMap();
        map.put("postbackUrl", postbackUrl);
        map.put("sessionId", sessionId);
        return map;
    }

    public final String getPostbackUrl() {
        return postbackUrl;
    }

    public final String getSessionId() {
        return sessionId;
    }
}
