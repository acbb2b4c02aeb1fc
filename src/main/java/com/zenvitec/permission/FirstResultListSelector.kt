package com.zenvitec.permission

import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Emits the first result only; first() throws if the list is empty.
 */
internal object FirstResultListSelector : Function1<List<PermissionResult>, SingleSource<out PermissionResult>> {
    override fun invoke(results: List<PermissionResult>): SingleSource<out PermissionResult> {
        return Single.just(results.first())
    }
}
