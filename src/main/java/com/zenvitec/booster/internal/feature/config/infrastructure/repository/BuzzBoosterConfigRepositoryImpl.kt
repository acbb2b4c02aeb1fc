package com.zenvitec.booster.internal.feature.config.infrastructure.repository

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource
import io.reactivex.Single

class BuzzBoosterConfigRepositoryImpl(
    private val localDataSource: LocalBuzzBoosterConfigDataSource,
    private val remoteDataSource: RemoteBuzzBoosterConfigDataSource
) : BuzzBoosterConfigRepository {
    /**
     * Zero makes the first check fail until a remote fetch succeeds and sets the time.
     */
    private var lastFetchTime: Long = 0
    private var cachedConfig: BuzzBoosterConfig? = null

    override fun fetchBuzzBoosterConfig(): Single<BuzzBoosterConfig> {
        // A cached config is served for up to 600000 ms (ten minutes) after the last successful
        // remote fetch.
        if (cachedConfig != null && isCacheValid()) {
            return Single.just(cachedConfig)
        }
        // The remote result is persisted locally, cached in memory and timestamped; on a remote
        // error the locally stored config is returned without touching the cache or time.
        return remoteDataSource.fetchBuzzBoosterConfig()
            .doOnSuccess {
                localDataSource.saveBuzzBoosterConfig(it)
                cachedConfig = it
                lastFetchTime = System.currentTimeMillis()
            }
            .onErrorResumeNext { _ ->
                localDataSource.fetchBuzzBoosterConfig()
            }
    }

    private fun isCacheValid(): Boolean {
        // 10 minutes
        return System.currentTimeMillis() - lastFetchTime < 600000L
    }

    companion object
}
