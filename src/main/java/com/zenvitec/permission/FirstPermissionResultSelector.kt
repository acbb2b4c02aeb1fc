/*
 * Takes the first result from a PermissionCompleteEvent's list; first() throws
 * NoSuchElementException when that list is empty.
 */
package com.zenvitec.permission

import com.zenvitec.permission.internal.eventbus.PermissionCompleteEvent

internal object FirstPermissionResultSelector : Function1<PermissionCompleteEvent, PermissionResult> {
    override fun invoke(event: PermissionCompleteEvent): PermissionResult {
        return event.permissionResultList.first()
    }
}
