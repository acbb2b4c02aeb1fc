/*
 * Binds the covi domain interfaces to their implementations. The two repositories map to Kotlin
 * objects, and the ad and view services are classes built over the VAST ad repository. Since the
 * module is an object, the component reaches it through INSTANCE. Since no binding is scoped,
 * every request for a service constructs a new one.
 */
package com.zenvitec.lib.covi.internal.di

import android.content.Context
import com.zenvitec.lib.covi.internal.covi.repository.PersistentVideoStatusInMemoryRepository
import com.zenvitec.lib.covi.internal.covi.repository.VastAdInMemoryRepository
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.covi.service.CoviVideoAdService
import com.zenvitec.lib.covi.internal.covi.service.CoviVideoViewService
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import dagger.Module
import dagger.Provides
import kr.co.dorlaro.coviad.view.CoviAdPlayerView

/**
 * Both repositories are process-wide objects, so an ad loaded by one BuzzCovi is found by the view
 * service of another.
 */
@Module
object BuzzCoviModule {
    @Provides
    fun provideVastAdRepository(): VastAdRepository = VastAdInMemoryRepository

    @Provides
    fun providePersistentVideoStatusRepository(): PersistentVideoStatusRepository =
        PersistentVideoStatusInMemoryRepository

    @Provides
    fun provideVideoAdService(adRepository: VastAdRepository): VideoAdService =
        CoviVideoAdService(adRepository)

    /**
     * Receives the same repository object as provideVideoAdService, so both services work on one
     * store.
     */
    @Provides
    fun provideVideoViewService(adRepository: VastAdRepository): VideoViewService<Context, CoviAdPlayerView> =
        CoviVideoViewService(adRepository)
}
