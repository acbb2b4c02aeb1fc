/*
 * Combines an event's results with the results given at construction, event results first; event
 * [A] with pending [B] gives [A, B].
 */
package com.zenvitec.permission

import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

internal class MergeWithPendingResults(private val pendingResults: List<PermissionResult>) :
    Function1<PermissionCompleteEvent, List<PermissionResult>> {
    override fun invoke(event: PermissionCompleteEvent): List<PermissionResult> {
        return event.permissionResultList + pendingResults
    }
}
