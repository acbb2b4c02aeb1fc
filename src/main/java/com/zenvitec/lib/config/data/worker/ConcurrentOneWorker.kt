/*
 * Shares one run of the work among callers that overlap: the first run call starts it and keeps
 * its outcome in a ReplaySubject held in worker, and later calls subscribe to that subject. Two
 * overlapping calls therefore cause one work() invocation, and both get its value. Clearing worker
 * when the work ends or is disposed lets the next call start afresh.
 */
package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject

class ConcurrentOneWorker<T : Any>(
    work: () -> T
) : DefaultWorker<T>(work) {
    private val compositeDisposable = CompositeDisposable()
    private var worker: ReplaySubject<T>? = null

    // Callers that arrive while a work is pending share its result instead of starting it again.
    override fun run(): Single<T> =
        Single.create<T> { emitter ->
            if (worker == null) {
                val subject = ReplaySubject.create<T>()
                val workCompletable = Completable.fromCallable {
                    subject.onNext(work())
                    subject.onComplete()
                }
                    .doOnTerminate { worker = null }
                    .doOnDispose { worker = null }
                    .subscribeOn(Schedulers.single())

                (workCompletable
                    .subscribe(
                        { BuzzLog.d(TAG, "Work is completed") },
                        ConcurrentOneWorkerErrorHandler(subject)
                    )
                    .apply { compositeDisposable.add(this) })
                // Assigning after subscribe holds because the work is queued on the same single
                // thread and cannot run, or clear worker, before this block returns.
                worker = subject
            }
            worker!!.subscribeOn(Schedulers.single())
                .subscribe(
                    ConcurrentOneWorkerSuccessHandler(emitter),
                    ConcurrentOneWorkerErrorForwarder(emitter)
                )
                .apply {
                    compositeDisposable.add(this)
                }
        }.subscribeOn(Schedulers.single())

    companion object {
        private const val TAG = "ConcurrentOneWorker"
    }
}
