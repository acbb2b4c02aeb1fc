/*
 * Provides the BI event chain: the Room database feeds a local data source, and that source plus
 * the remote data source form the BI event repository, each held once per BoosterBIScope.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import android.content.Context
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import dagger.Module
import dagger.Provides

@Module
internal abstract class BoosterBIModule {

    companion object {
        @BoosterBIScope
        @Provides
        fun providesBIEventDatabase(context: Context): BIEventDatabase {
            // getDatabase is typed nullable but returns the instance it has just built or found,
            // so the !! asserts a non-null result.
            return BIEventDatabase.getDatabase(context)!!
        }

        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesLocalBIEventDataSource(bIEventDatabase: BIEventDatabase): LocalEventDataSource {
            return LocalEventDataSource(bIEventDatabase)
        }

        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesBIEventRepositoryImpl(remoteEventDataSource: RemoteEventDataSource, @BIEvent localEventDataSource: LocalEventDataSource): EventRepository {
            return BIEventRepositoryImpl(remoteEventDataSource, localEventDataSource)
        }
    }
}
