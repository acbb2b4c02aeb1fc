/*
 * Publisher app credentials with a retry interval in hours; code defaults to -1.
 */
package com.zenrovel.cashblock.domain.model.publisher.entity

data class PublisherData(
    val code: Int = -1,
    val appId: String = "",
    val appSecret: String = "",
    val retryHours: Int = 0,
)
