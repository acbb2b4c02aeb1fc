/*
 * Runs a background task on coroutines. execute launches on the main dispatcher, calls
 * onPreExecute, runs doInBackground on the IO dispatcher, then passes the awaited result to
 * onPostExecute on main. All runs share one lazily made scope. cancel stops only the latest job,
 * while cancelAll cancels the whole scope.
 */
package com.zenrovel.cashblock.domain.support.task

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class CoroutineTask<Params, Result> {

    private val coroutineScope: CoroutineScope by lazy {
        // SupervisorJob keeps one failed run from cancelling the scope, and the empty handler
        // absorbs the exception, so a throwing doInBackground ends that run without a callback.
        CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineExceptionHandler { _, _ -> })
    }

    /**
     * Holds only the latest launch, because each execute overwrites it.
     */
    private var job: Job? = null

    fun cancel() {
        job?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    fun cancelAll() {
        // Once the scope is cancelled, later execute calls launch already-cancelled jobs whose
        // bodies never run.
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }
    }

    protected open fun onPreExecute() {}

    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onPostExecute(result: Result) {}

    fun execute(vararg params: Params) {
        job = coroutineScope.launch {
            onPreExecute()
            val result = async(Dispatchers.IO) { doInBackground(*params) }
            onPostExecute(result.await())
        }
    }
}
