/*
 * Logs a failed work run and errors the shared subject, so all its subscribers get the failure.
 */
package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.subjects.ReplaySubject

internal class ConcurrentOneWorkerErrorHandler<T>(private val subject: ReplaySubject<T>) :
    (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        BuzzLog.d("ConcurrentOneWorker", "Work is failed")
        subject.onError(t)
    }
}
