package com.zenvitec.permission

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Emits the first result only; an empty list (the request was interrupted) is reported as DENIED
 * with an empty permission string.
 */
internal object FirstResultListSelector : Function1<List<PermissionResult>, SingleSource<out PermissionResult>> {
    override fun invoke(results: List<PermissionResult>): SingleSource<out PermissionResult> {
        return Single.just(results.firstOrNull() ?: PermissionResult("", GrantStatus.DENIED))
    }
}
