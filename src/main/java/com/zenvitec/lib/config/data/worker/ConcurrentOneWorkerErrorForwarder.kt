/*
 * Passes a failure of the shared work on to one waiting caller's Single.
 */
package com.zenvitec.lib.config.data.worker

import io.reactivex.SingleEmitter

internal class ConcurrentOneWorkerErrorForwarder<T>(private val emitter: SingleEmitter<T>) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        emitter.onError(t)
    }
}
