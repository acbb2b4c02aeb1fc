/*
 * Wires the event-tracking object graph for one instance name, ending in an EventTracker built on
 * a save use case, a repository and local and remote data sources. The database is opened once, at
 * construction. Both data sources receive the same EventFilter, so filter words taken from a
 * server response decide what the local source stores. Each buildEventTracker call creates a new
 * repository and new data sources but reuses the same database and filter.
 */
package com.zenvitec.bi.internal.di

import android.content.Context

import com.zenvitec.bi.BIConfig
import com.zenvitec.bi.internal.data.EventsRepositoryImpl
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.data.source.event.local.BIDatabase
import com.zenvitec.bi.internal.data.source.event.local.EventsLocalDataSourceImpl
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase
import com.zenvitec.bi.presentation.EventTracker

internal class Injection(
    private val context: Context, instanceName: String, private val biConfig: BIConfig
) {
    companion object

    private val eventFilter = EventFilter()
    /**
     * Built during construction, so the context must be usable when Injection is created. The
     * instance name selects the database file.
     */
    private val database = BIDatabase.createInstance(context, instanceName)
    private val sharedPreferences = context.getSharedPreferences("com.zenvitec.bi.SharedPreference", Context.MODE_PRIVATE)

    private fun createLocalDataSource(): EventsLocalDataSource {
        return EventsLocalDataSourceImpl(database.eventDao(), eventFilter)
    }

    private fun createRemoteDataSource(): EventsRemoteDataSource {
        return EventsRemoteDataSourceImpl(biConfig.headersBuilder, biConfig.paramsBuilder, eventFilter)
    }

    private fun createRepository(): EventsRepository {
        // appId and networkBlocker come from biConfig, and the repository gets fresh mapper
        // instances each time.
        return EventsRepositoryImpl(biConfig.appId, createLocalDataSource(), createRemoteDataSource(), createEventEntityMapper(), createEventDtoMapper(), biConfig.networkBlocker)
    }

    private fun createSaveEventUseCase(): SaveEventUseCase {
        return SaveEventUseCase(createRepository())
    }

    /**
     * The only public entry point of this class. Trackers from separate calls write to the same
     * database.
     */
    fun buildEventTracker(): EventTracker {
        return EventTracker(createSaveEventUseCase())
    }

    private fun createEventEntityMapper(): EventEntityMapper {
        return EventEntityMapper()
    }

    private fun createEventDtoMapper(): EventDtoMapper {
        return EventDtoMapper()
    }
}
