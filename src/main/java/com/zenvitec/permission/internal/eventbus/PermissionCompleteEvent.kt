/*
 * RxBus event carrying the per-permission results that both permission activities publish.
 */
package com.zenvitec.permission.internal.eventbus

import com.zenvitec.lib.rxbus.RxEvent
import com.zenvitec.permission.PermissionResult

internal class PermissionCompleteEvent(
    val permissionResultList: List<PermissionResult>,
) : RxEvent()
