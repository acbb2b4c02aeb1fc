/*
 * Forwards cancellation of all queues, or of one tagged queue, unchanged to BehaviorExecutor.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor

internal object InteractExecutor {
    fun cancelToAllQueue(context: Context) = BehaviorExecutor.cancelToAllQueue(context = context)
    fun cancelToQueue(context: Context, tag: String) = BehaviorExecutor.cancelToQueue(context = context, tag = tag)
}
