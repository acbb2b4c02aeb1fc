/*
 * Turns manifest permission names into Permission models. POST_NOTIFICATIONS gets its own type,
 * and every other name is treated as a plain runtime permission.
 */
package com.zenvitec.permission.internal

import com.zenvitec.permission.internal.data.model.Permission
import com.zenvitec.permission.internal.data.model.PostNotificationPermission
import com.zenvitec.permission.internal.data.model.RuntimePermission

internal class PermissionMapper {
    fun map(permission: String): Permission {
        return when (permission) {
            // Matched by exact string, so any other spelling falls through to RuntimePermission.
            PostNotificationPermission.MANIFEST_PERMISSION -> PostNotificationPermission()
            else -> {
                RuntimePermission(permission)
            }
        }
    }

    fun map(permissionList: List<String>): List<Permission> {
        return permissionList.map { map(it) }
    }
}
