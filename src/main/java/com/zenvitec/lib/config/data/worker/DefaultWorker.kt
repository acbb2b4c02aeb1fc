package com.zenvitec.lib.config.data.worker

import io.reactivex.Single

open class DefaultWorker<T>(protected val work: () -> T) {
    open fun run(): Single<T> {
        // Calls work eagerly, while run is being called, not when the Single is subscribed.
        return Single.just(work())
    }
}
