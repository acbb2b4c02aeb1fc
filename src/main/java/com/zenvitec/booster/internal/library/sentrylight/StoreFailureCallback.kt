/*
 * Handles a failed event send by logging the reported throwable's message and the send error, then
 * runs the completion callback so the crash path still continues.
 */
package com.zenvitec.booster.internal.library.sentrylight

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal class StoreFailureCallback(private val throwable: Throwable, private val onComplete: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = handleStoreFailure(e)

    private fun handleStoreFailure(e: Throwable) {
        BuzzLog.e("SentryLight", "store failure: ${throwable.message},\n Caused by: ${e.message}")
        onComplete()
    }
}
