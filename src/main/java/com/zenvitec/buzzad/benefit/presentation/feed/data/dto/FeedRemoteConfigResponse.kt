package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import json.JsonName

/**
 * Wraps the remote config with expiresAt; both fields are null when missing.
 */
data class FeedRemoteConfigResponse(
    @JsonName("config")
    val config: FeedRemoteConfig? = null,
    @JsonName("expires_at")
    val expiresAt: Long? = null,
)
