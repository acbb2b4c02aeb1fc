/*
 * Wires the feed feature's dependencies. The abstract functions map concrete remote-config
 * repository and data-source classes to the interfaces they implement. The companion functions
 * build the remaining objects by calling existing singletons or factories instead of constructing
 * most of them directly. BuzzAdBenefitBase supplies the user-context use case,
 * FeedItemLoaderManager.getInstance supplies the loader manager, and
 * DailyRewardService.getInstance supplies the reward service. Both total-reward use cases come
 * from that one loader manager and are selected by the FeedConfig passed in. Shared preferences
 * are opened in a separate file for each app id.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import android.content.Context
import android.content.SharedPreferences

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigReadOnlyDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigWritableDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.dagger.base.qualifier.Local
import com.zenvitec.dagger.base.qualifier.Remote

abstract class FeedModule {
    /**
     * Callers that ask for FeedRemoteConfigRepository receive FeedRemoteConfigRepositoryImpl.
     */
    abstract fun bindsFeedRemoteConfigRepository(repositoryImpl: FeedRemoteConfigRepositoryImpl): FeedRemoteConfigRepository

    /**
     * The default and remote sources have the same return type,
     * FeedRemoteConfigReadOnlyDataSource. The Local and Remote qualifiers are the only thing that
     * tells them apart, so removing either one makes the two bindings collide.
     */
    @Local
    abstract fun bindsFeedRemoteConfigDefaultDataSource(defaultDataSource: FeedRemoteConfigDefaultDataSource): FeedRemoteConfigReadOnlyDataSource

    @Remote
    abstract fun bindsFeedRemoteConfigRemoteDataSource(remoteDataSource: FeedRemoteConfigRemoteDataSource): FeedRemoteConfigReadOnlyDataSource

    /**
     * The cache source is the only one mapped to the writable interface, and it has no qualifier.
     */
    abstract fun bindsFeedRemoteConfigLocalDataSource(localDataSource: FeedRemoteConfigCacheDataSource): FeedRemoteConfigWritableDataSource

    companion object {
        /**
         * Returns the use case already held by the shared core object, so every consumer gets that
         * same instance.
         */
        fun providesGetUserContextUsecase(): GetUserContextUsecase {
            return BuzzAdBenefitBase.getInstance().core.getUserContextUsecase
        }

        /**
         * Scoped to BuzzAdBenefitScope and backed by getInstance, so the manager lives beyond any
         * single feed screen.
         */
        @BuzzAdBenefitScope
        fun providesFeedItemLoaderManager(unitManager: UnitManager): FeedItemLoaderManager {
            return FeedItemLoaderManager.getInstance(unitManager)
        }

        fun providePrivacyPolicyManager(
            privacyPolicyGrantUseCase: PrivacyPolicyGrantUseCase,
            privacyPolicyUiUseCase: PrivacyPolicyUiUseCase
        ): PrivacyPolicyManager {
            return PrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase)
        }

        /**
         * Passing the same FeedConfig and manager here and in the local variant keeps the remote
         * and local reward totals tied to the same feed.
         */
        fun providesRemoteRetrieveTotalRewardUseCase(
            feedConfig: FeedConfig,
            feedItemLoaderManager: FeedItemLoaderManager
        ): RemoteRetrieveTotalRewardUseCase {
            return feedItemLoaderManager.getRemoteRetrieveTotalRewardUseCase(feedConfig)
        }

        fun providesLocalComputeTotalRewardUseCase(
            feedConfig: FeedConfig,
            feedItemLoaderManager: FeedItemLoaderManager
        ): LocalComputeTotalRewardUseCase {
            return feedItemLoaderManager.getLocalComputeTotalRewardUseCase(feedConfig)
        }

        /**
         * The file name includes the app id. For example, appId "abc" opens
         * "buzzad.benefit.feed.abc", so different app ids never share stored feed values.
         * MODE_PRIVATE limits access to this app.
         */
        fun providesSharedPreferences(context: Context, @AppId appId: String): SharedPreferences {
            return context.getSharedPreferences("buzzad.benefit.feed.$appId", Context.MODE_PRIVATE)
        }

        /**
         * Uses the unit id from the config as the key, so feeds that share a unit id share one
         * service.
         */
        fun provideDailyRewardService(feedConfig: FeedConfig): DailyRewardService {
            return DailyRewardService.getInstance(feedConfig.getUnitId())
        }
    }
}
