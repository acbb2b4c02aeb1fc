/*
 * Unwraps a PermissionResult into a Single that emits just its grant status, for use with flatMap.
 */
package com.zenvitec.permission

import io.reactivex.Single
import io.reactivex.SingleSource

internal object GrantStatusSelector : Function1<PermissionResult, SingleSource<out GrantStatus>> {
    override fun invoke(result: PermissionResult): SingleSource<out GrantStatus> {
       return Single.just(result.grantStatus)
    }
}
