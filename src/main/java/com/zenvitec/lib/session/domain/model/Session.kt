package com.zenvitec.lib.session.domain.model

/**
 * A session the server opened for one user on this device; its key authorizes later requests.
 */
data class Session(
    val userId: String,
    val sessionKey: String,
    val deviceId: Long
)
