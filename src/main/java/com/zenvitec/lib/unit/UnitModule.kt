/*
 * A Dagger module with two Scheduler providers, one backed by RxJava's io pool and one by the
 * Android main thread.
 */
package com.zenvitec.lib.unit

import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unit requests run on the io scheduler and their results are delivered on the main thread.
 */
@Module
class UnitModule {
    @Provides
    fun provideIoScheduler(): Scheduler = Schedulers.io()

    @Provides
    fun provideMainScheduler(): Scheduler = AndroidSchedulers.mainThread()
}
