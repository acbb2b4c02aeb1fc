/*
 * Checks the feed remote config cache against a PreferenceStore named "feed-test": a record saved
 * for a unit loads back only for that unit, and a record that is already outdated is refused on
 * save. It also checks that a repository built by its generated factory falls through to the
 * remote source for a unit the cache lacks.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedTabConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl_Factory
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedRemoteConfigCacheDataSourceTest {
    private val source = FeedRemoteConfigCacheDataSource(PreferenceStore(ApplicationProvider.getApplicationContext(), "feed-test"))

    @Test
    fun savedRecordIsLoadedPerUnitAndOutdatedOneRefused() {
        // The expiry is in epoch seconds, 600 seconds (ten minutes) ahead of now; the 1L used
        // below is one second after the epoch, long past, so that save errors.
        val record = FeedRemoteConfigRecord("unit-1", null, System.currentTimeMillis() / 1000 + 600)
        source.save("unit-1", record).test().assertComplete()
        source.load("unit-1").test().assertValue(record)
        // Nothing was saved for "unit-2", so the load errors; records are kept per unit id.
        source.load("unit-2").test().assertError(Throwable::class.java)
        source.save("unit-2", FeedRemoteConfigRecord("unit-2", null, 1L)).test().assertError(Throwable::class.java)
    }

    @Test
    fun repositoryFromItsFactoryLoadsAnUncachedUnitFromTheRemoteSource() {
        val remote = FeedRemoteConfigReadOnlyDataSource {
            Single.just(FeedRemoteConfigRecord("unit-3", FeedRemoteConfig(tabs = listOf(FeedTabConfig(name = "Remote tab")))))
        }
        // The arguments are the unit id, the cache, the default source, the remote source and the
        // mapper. "unit-3" was never cached, so load() returns the remote record's single tab
        // name.
        val repository = FeedRemoteConfigRepositoryImpl_Factory.newInstance("unit-3", source,
            FeedRemoteConfigDefaultDataSource(), remote, FeedRemoteConfigMapper())
        assertEquals(listOf("Remote tab"), repository.load().blockingGet().tabNames)
    }
}
