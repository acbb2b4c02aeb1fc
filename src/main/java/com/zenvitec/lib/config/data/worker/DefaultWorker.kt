package com.zenvitec.lib.config.data.worker

import io.reactivex.Single

open class DefaultWorker<T>(protected val work: () -> T) {
    open fun run(): Single<T> {
        // Calls work when the Single is subscribed, not while run is being called.
        return Single.fromCallable { work() }
    }
}
