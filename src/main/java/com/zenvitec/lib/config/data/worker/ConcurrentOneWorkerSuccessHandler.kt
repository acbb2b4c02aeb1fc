/*
 * Delivers the shared work's result to one waiting caller's Single as success.
 */
package com.zenvitec.lib.config.data.worker

import io.reactivex.SingleEmitter

internal class ConcurrentOneWorkerSuccessHandler<T : Any>(private val emitter: SingleEmitter<T>) :
    (T) -> Unit {
    override fun invoke(t: T) {
        emitter.onSuccess(t)
    }
}
