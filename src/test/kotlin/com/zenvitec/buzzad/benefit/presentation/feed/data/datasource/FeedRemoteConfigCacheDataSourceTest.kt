/*
 * Robolectric test for FeedRemoteConfigCacheDataSource backed by a PreferenceStore. It checks that
 * a record is saved and loaded per unit, and that loading an unsaved unit or saving an expired
 * record fails.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import androidx.test.core.app.ApplicationProvider
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedRemoteConfigCacheDataSourceTest {
    private val source = FeedRemoteConfigCacheDataSource(PreferenceStore(ApplicationProvider.getApplicationContext(), "feed-test"))

    @Test
    fun savedRecordIsLoadedPerUnitAndOutdatedOneRefused() {
        // The third value is in epoch seconds, 600 seconds after now, so the record is still valid
        // when it is saved.
        val record = FeedRemoteConfigRecord("unit-1", null, System.currentTimeMillis() / 1000 + 600)
        source.save("unit-1", record).test().assertComplete()
        source.load("unit-1").test().assertValue(record)
        // Nothing was ever saved for "unit-2", so loading it errors.
        source.load("unit-2").test().assertError(Throwable::class.java)
        // 1L second is long past the current time, so the save is refused with an error.
        source.save("unit-2", FeedRemoteConfigRecord("unit-2", null, 1L)).test().assertError(Throwable::class.java)
    }
}
