/*
 * Turns block events into app-local broadcasts. Each post method cancels every queued job through
 * InteractExecutor, then requestBroadcast records the event's code in a shared set and schedules a
 * message 150 ms later on the main-thread handler. That handler sends a broadcast limited to the
 * host package and clears the code, so repeated posts of one type inside the window collapse into
 * a single broadcast.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zenrovel.cashblock.domain.basement.block.BlockActionType
import com.zenrovel.cashblock.domain.support.extension.getHostPackageName
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder
import java.util.Collections
import java.util.HashSet

internal class InteractEventBus private constructor(private val context: Context) {
    companion object : SingletonContextHolder<InteractEventBus>(::InteractEventBus) {
        /**
         * Receivers registered with this filter match every action the post methods can schedule,
         * since these four types are the only ones passed to requestBroadcast.
         */
        fun makeWatcherFilter(): IntentFilter {
            return IntentFilter().apply {
                addAction(BlockActionType.UNAUTHORIZED.actionName)   // unauthorized
                addAction(BlockActionType.FORBIDDEN.actionName)      // forbidden
                addAction(BlockActionType.INSPECTION.actionName)     // inspection
                addAction(BlockActionType.SERVICE_CLOSED.actionName) // serviceClosed
            }
        }
    }

    private val sourceName = "InteractEventBus"
    private val appPackageName: String by lazy { context.getHostPackageName() }
    /**
     * Codes of events that are scheduled but not yet broadcast; added from whatever thread calls a
     * post method and removed on the main thread.
     */
    private val eventSets = Collections.synchronizedSet(HashSet<Int>())

    private fun requestBroadcast(type: BlockActionType, action: () -> Unit) {
        // Example: postForbidden twice within 150 ms adds FORBIDDEN's code once, so the second
        // call only logs "ignore" and its action lambda never runs.
        if (eventSets.contains(type.actionCode).not()) {
            Settings.pixel.info(sourceName = sourceName, message = {
                """
                requestBroadcast -> sendMessageDelayed {
                |   delayMillis: 150,
                |   actionCode: ${type.actionCode},
                |   actionName: ${type.actionName}
                }
                """.trimIndent()
            })
            eventSets.add(type.actionCode)
            // what carries the code used to clear the set, and obj carries the action name used
            // for the Intent; the 150 ms delay is the window in which duplicates are dropped.
            onActionHandler.sendMessageDelayed(
                Message().also {
                    it.what = type.actionCode
                    it.obj = type.actionName
                },
                150
            )
            action()
        } else {
            Settings.pixel.info(sourceName = sourceName, message = {
                """
                requestBroadcast -> ignore {
                |   actionCode: ${type.actionCode},
                |   actionName: ${type.actionName}
                }
                """.trimIndent()
            })
        }
    }

    fun postForbidden() {
        // Cancellation runs on every call, even when requestBroadcast below ignores the event as a
        // duplicate.
        InteractExecutor.cancelToAllQueue(context = context)
        requestBroadcast(BlockActionType.FORBIDDEN) {
            Settings.pixel.info(sourceName = sourceName, message = {
                "postForbidden"
            })
        }
    }

    fun postInspection() {
        InteractExecutor.cancelToAllQueue(context = context)
        requestBroadcast(BlockActionType.INSPECTION) {
            Settings.pixel.info(sourceName = sourceName, message = {
                "postInspection"
            })
        }
    }

    fun postServiceClosed() {
        InteractExecutor.cancelToAllQueue(context = context)
        requestBroadcast(BlockActionType.SERVICE_CLOSED) {
            Settings.pixel.info(sourceName = sourceName, message = {
                "postServiceClosed"
            })
        }
    }

    fun postUnauthorized() {
        InteractExecutor.cancelToAllQueue(context = context)
        requestBroadcast(BlockActionType.UNAUTHORIZED) {
            Settings.pixel.info(sourceName = sourceName, message = {
                "postUnauthorized"
            })
        }
    }


    /**
     * Declared after the post methods but initialized during construction, so it exists before any
     * post call; bound to the main looper, so handleMessage runs on the main thread.
     */
    private val onActionHandler = ActionHandler()

    private inner class ActionHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val actionCode: Int = msg.what
            val actionName: String = msg.obj.toString()
            context.sendBroadcast(Intent().apply {
                // Setting the package limits delivery to receivers inside the host app.
                `package` = appPackageName
                action = actionName
            })
            // Removing the code after sending lets the next post of this type schedule a new
            // broadcast.
            if (eventSets.contains(actionCode)) eventSets.remove(actionCode)
            Settings.pixel.info(sourceName = sourceName, message = {
                """
                ActionHandler -> handleMessage {
                |   actionCode: $actionCode,
                |   actionName: $actionName
                }
                """.trimIndent()
            })
        }
    }

}
