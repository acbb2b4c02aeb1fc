/*
 * Loads the feed remote config for one unit. It prefers a cached record and goes to the remote
 * source only when the cache is missing or outdated. It falls back to the default source when
 * neither gives a config. load builds one Single that does these steps in order: cache read,
 * optional remote fetch whose record is written back to the writable local source, a null check on
 * the config, default fallback, then mapping to the domain type.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig as DomainFeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single

class FeedRemoteConfigRepositoryImpl(
    @UnitId private val unitId: String,
    private val localDataSource: FeedRemoteConfigWritableDataSource,
    @Remote private val remoteDataSource: FeedRemoteConfigReadOnlyDataSource,
    @Local private val defaultDataSource: FeedRemoteConfigReadOnlyDataSource,
    private val convertService: FeedRemoteConfigMapper,
) : FeedRemoteConfigRepository {

    /**
     * Used when the config could not be loaded from the cache or the remote
     */
    private fun loadDefaultConfig(): Single<FeedRemoteConfig> {
        BuzzLog.d("FeedRemoteConfigRepositoryImpl", "Use the default config.")

        // The default source's record is unwrapped to its config; load reaches this only from its
        // final error handler.
        return defaultDataSource.load()
            .map {
                it.config
            }
    }

    /**
     * @param config is null when there is no cached config to fall back on
     */
    private fun requestRemoteConfig(
        config: FeedRemoteConfig? = null,
    ) : Single<FeedRemoteConfigRecord> {

        return remoteDataSource.load()
            .doOnError {
                BuzzLog.d("FeedRemoteConfigRepositoryImpl", "Failed to load Remote Config from remote.")
            }
            .doOnSuccess {
                BuzzLog.d("FeedRemoteConfigRepositoryImpl", "Try to save the result of fetching Remote Config.")
            }
            .map {
                when {
                    // A fetched record that is already outdated, or whose expiry lies too far
                    // ahead, has its expiry reset before it is stored; only the first matching
                    // case is applied.
                    it.isOutdated() -> it.resetExpiresAtOnOutdated()
                    it.hasTooLongLifespan() -> it.resetExpiresAtOnLongLifespan()
                    else -> it
                }
            }
            .onErrorResumeNext {
                // previous cached config or default config will be used when it fails to fetch the remote config
                val previousSavedRecord = FeedRemoteConfigRecord(unitId, config)
                // On any remote error a record is rebuilt from the cached config, which is null
                // when load found no usable cache; the record is still saved, and a null config
                // later makes load use the default.
                Single.just(previousSavedRecord.resetExpiresAtOnError())
            }
            .flatMap {
                // Save errors are logged and swallowed, so the record still flows on and a failed
                // write never fails the load.
                localDataSource.save(unitId, it)
                    .doOnError {
                        BuzzLog.d("FeedRemoteConfigRepositoryImpl", "Failed to save the fetched Remote Config.")
                    }
                    .doOnComplete {
                        BuzzLog.d("FeedRemoteConfigRepositoryImpl", "The result of fetched Remote Config is saved.")
                    }
                    .onErrorComplete()
                    .toSingleDefault(it)
            }
    }

    override fun load(): Single<DomainFeedRemoteConfig> {
        BuzzLog.v("FeedRemoteConfigRepositoryImpl", "load()")

        return  localDataSource.load(unitId)
            .doOnError {
                BuzzLog.d("FeedRemoteConfigRepositoryImpl", "Failed to load from cache. Try to fetch from remote.")
            }
            .map {
                // The cast widens the type so that onErrorReturn can emit the Error case into the
                // same stream.
                CacheResponse.Success(it) as CacheResponse
            }.onErrorReturn {
                CacheResponse.Error(it)
            }.flatMap {
                when (it) {
                    is CacheResponse.Success -> {
                        when {
                            // A cache that is not outdated is returned without a remote call; an
                            // outdated one triggers a fetch that keeps its config as the fallback
                            // on error.
                            it.record.isOutdated() -> {
                                requestRemoteConfig(it.record.config)
                            }
                            else -> {
                                Single.just(it.record)
                            }
                        }
                    }
                    is CacheResponse.Error -> {
                        requestRemoteConfig()
                    }
                    else -> {
                        // Any other CacheResponse type becomes an error here, which the later
                        // onErrorResumeNext turns into the default config.
                        throw (IllegalStateException("CacheResponse is invalid"))
                    }
                }
            }
            .map {
                // A null config, as after a failed fetch with no cache, throws here and so is
                // routed to the default config below.
                it.config!!
            }
            .onErrorResumeNext {
                // Every earlier failure, including the null config above, is replaced by the
                // default config; errors from the default source itself are not caught.
                loadDefaultConfig()
            }
            .map {
                // Cached, remote and default configs all pass through the same mapper into the
                // domain type.
                convertService.transform(it)
            }
    }

    companion object
}
