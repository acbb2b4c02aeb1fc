/*
 * Keeps one process-wide instance that caches feed objects per unit id. Each getter looks up its
 * own map by feedConfig.unitId and builds and stores the object on a miss, so later calls with the
 * same unit id reuse it even when a different FeedConfig is passed. The loader and the local
 * reward use case both get their repository through getFeedItemRepository, so they share one
 * repository per unit. reset drops only the loader and repository entries, leaving the reward use
 * cases cached.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.CacheFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.RemoteFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedItemRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository

/**
 * The constructor is private, so instances come only from getInstance.
 */
class FeedItemLoaderManager private constructor(private val unitManager: UnitManager) {
    private val feedListItemLoaders: MutableMap<String, FeedListItemLoader> = HashMap()

    private val feedItemRepositories: MutableMap<String, FeedItemRepository> = HashMap()

    private val localRewardUseCases: MutableMap<String, LocalComputeTotalRewardUseCase> = HashMap()
    private val remoteRewardUseCases: MutableMap<String, RemoteRetrieveTotalRewardUseCase> = HashMap()

    fun getFeedItemRepository(feedConfig: FeedConfig): FeedItemRepository {
        var feedItemRepository = feedItemRepositories[feedConfig.unitId]
        if (feedItemRepository == null) {
            // A cache source, a remote source built from the config and unitManager, and the
            // unit's benefit settings make up the repository.
            feedItemRepository = FeedItemRepositoryImpl(
                CacheFeedItemDataSource(),
                RemoteFeedItemDataSource(feedConfig, unitManager),
                unitManager.getBenefitSettings(feedConfig.unitId)
            )
            feedItemRepositories[feedConfig.unitId] = feedItemRepository
        }
        return feedItemRepository
    }

    fun getFeedListItemLoader(feedConfig: FeedConfig): FeedListItemLoader {
        var feedListItemLoader = feedListItemLoaders[feedConfig.unitId]
        if (feedListItemLoader == null) {
            // Going through getFeedItemRepository instead of building a repository here makes the
            // loader share the cached one for its unit.
            feedListItemLoader = FeedListItemLoader(
                getFeedItemRepository(feedConfig)
            )
            feedListItemLoaders[feedConfig.unitId] = feedListItemLoader
        }
        return feedListItemLoader
    }

    fun getLocalComputeTotalRewardUseCase(feedConfig: FeedConfig): LocalComputeTotalRewardUseCase {
        var localComputeTotalRewardUseCase = localRewardUseCases[feedConfig.unitId]
        if (localComputeTotalRewardUseCase == null) {
            // Each loadRepository call reads the current map entry, so after reset it returns a
            // newly built repository rather than the dropped one.
            localComputeTotalRewardUseCase = LocalComputeTotalRewardUseCase(object : LocalComputeTotalRewardUseCase.FeedItemRepositoryLoader {
                override fun loadRepository(): FeedItemRepository {
                    return getFeedItemRepository(feedConfig)
                }
            })
            localRewardUseCases[feedConfig.unitId] = localComputeTotalRewardUseCase
        }
        return localComputeTotalRewardUseCase
    }

    fun getRemoteRetrieveTotalRewardUseCase(feedConfig: FeedConfig): RemoteRetrieveTotalRewardUseCase {
        var remoteRetrieveTotalRewardUseCase = remoteRewardUseCases[feedConfig.unitId]
        if (remoteRetrieveTotalRewardUseCase == null) {
            remoteRetrieveTotalRewardUseCase = RemoteRetrieveTotalRewardUseCase(feedConfig)
            remoteRewardUseCases[feedConfig.unitId] = remoteRetrieveTotalRewardUseCase
        }
        return remoteRetrieveTotalRewardUseCase
    }

    /**
     * For example, after reset("A") the next getFeedListItemLoader for unit A builds a new
     * repository and loader, while both reward use cases for A stay as they were.
     */
    fun reset(feedUnitId: String) {
        feedListItemLoaders.remove(feedUnitId)
        feedItemRepositories.remove(feedUnitId)
    }

    companion object {
        private var feedItemLoaderManager: FeedItemLoaderManager? = null
        /**
         * Only the first call's unitManager is used; later arguments are ignored once the instance
         * exists.
         */
        fun getInstance(unitManager: UnitManager): FeedItemLoaderManager {
            if (feedItemLoaderManager == null) {
                feedItemLoaderManager = FeedItemLoaderManager(unitManager)
            }
            return feedItemLoaderManager!!
        }

        /**
         * Does nothing if no instance has been created yet.
         */
        fun reset(feedUnitId: String) {
            feedItemLoaderManager?.reset(feedUnitId)
        }
    }
}
