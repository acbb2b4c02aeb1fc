/*
 * Carries the id, title and body text shown in a notification.
 */
package com.zenvitec.booster.internal.feature.notification.domain

data class Message(
    val id: Int,
    val title: String,
    val description: String
)
