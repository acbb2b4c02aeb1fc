/*
 * Wires the SDK's object graph for Dagger. The abstract @Binds methods map each interface to its
 * implementation, while the companion's @Provides methods build objects that need a Context or a
 * factory call. Every binding carries @BuzzBoosterScope, so a component with that scope creates
 * one instance per binding and shares it. Event storage is a chain: the database feeds
 * LocalEventDataSource, which joins the remote source inside EventRepositoryImpl. Context is not
 * provided here, so the component that installs this module has to bind it.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import android.content.SharedPreferences

import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository
import com.zenvitec.booster.internal.feature.config.infrastructure.repository.BuzzBoosterConfigRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.domain.SendEventService
import com.zenvitec.booster.internal.feature.event.infrastructure.EventDatabaseImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.infrastructure.EventSender
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSourceImpl
import com.zenvitec.booster.internal.feature.notification.domain.FCMService
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.infrastructure.FCMServiceImpl
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationRenderer
import com.zenvitec.booster.internal.feature.reward.domain.service.MyRewardsService
import com.zenvitec.booster.internal.feature.reward.infrastructure.service.MyRewardsServiceImpl
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.zenvitec.booster.internal.library.network.di.BuzzUUID
import com.zenvitec.lib.header.UuidUtil

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class BuzzBoosterModule {
    @BuzzBoosterScope
    @Binds
    abstract fun bindsBuzzBoosterConfigRepository(
        configRepositoryImpl: BuzzBoosterConfigRepositoryImpl
    ): BuzzBoosterConfigRepository

    @BuzzBoosterScope
    @Binds
    abstract fun bindsMessageRenderer(
        notificationRenderer: NotificationRenderer
    ): MessageRenderer

    @BuzzBoosterScope
    @Binds
    abstract fun bindsFCMService(
        fcmServiceImpl: FCMServiceImpl
    ): FCMService

    @BuzzBoosterScope
    @Binds
    abstract fun bindsMyRewardsService(
        myRewardsServiceImpl: MyRewardsServiceImpl
    ): MyRewardsService

    @BuzzBoosterScope
    @Binds
    abstract fun bindsRemoteEventDataSource(remoteEventDataSourceImpl: RemoteEventDataSourceImpl): RemoteEventDataSource

    /**
     * SendEventService is served by EventSender, so code that depends on the interface never needs
     * to know the concrete sender.
     */
    @BuzzBoosterScope
    @Binds
    abstract fun bindsSendEventService(eventSender: EventSender): SendEventService

    /**
     * Marking the companion as a module lets Dagger call these providers statically, since the
     * abstract outer class is never instantiated.
     */
    @Module
    companion object {

        /**
         * Name of the preferences file; renaming it would make every injected reader open a
         * different store and lose sight of values saved earlier.
         */
        private const val prefsName = "BuzzBoosterPrefs"

        /**
         * This SharedPreferences has no qualifier, so it is the one handed to every injection of
         * that type within the scope.
         */
        @Provides
        @BuzzBoosterScope
        fun providesSharedPreferences(context: Context): SharedPreferences {
            return SharedPreferenceHelper.getPrefs(context, prefsName)
        }

        @BuzzUUID
        @Provides
        @BuzzBoosterScope
        fun providesBuzzUuid(context: Context): String {
            return UuidUtil.getUuid(context)
        }

        @Provides
        @BuzzBoosterScope
        fun providesEventDatabaseImpl(context: Context): EventDatabaseImpl {
            // getDatabase returns a nullable value; the !! turns a null into a
            // NullPointerException when the graph first asks for the database.
            return EventDatabaseImpl.getDatabase(context)!!
        }

        @Provides
        @BuzzBoosterScope
        fun providesLocalEventDataSource(eventDatabaseImpl: EventDatabaseImpl): LocalEventDataSource {
            return LocalEventDataSource(eventDatabaseImpl)
        }

        @Provides
        @BuzzBoosterScope
        fun bindsEventRepository(remoteDataSource: RemoteEventDataSource, localDataSource: LocalEventDataSource): EventRepository {
            return EventRepositoryImpl(remoteDataSource = remoteDataSource, localDataSource = localDataSource)
        }
    }
}
