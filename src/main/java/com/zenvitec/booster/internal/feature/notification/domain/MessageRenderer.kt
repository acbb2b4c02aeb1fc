/*
 * Displays push messages; implementations receive a nullable intent and must handle a message that
 * has none.
 */
package com.zenvitec.booster.internal.feature.notification.domain

import android.content.Intent

/**
 * Shows a push message to the user; tapping it starts [intent].
 */
interface MessageRenderer {
    fun render(message: Message, intent: Intent?)
}
