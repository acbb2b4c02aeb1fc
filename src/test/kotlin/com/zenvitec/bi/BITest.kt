/*
 * Checks the BI event pipeline against the test server. Tracked events are queued and posted in
 * batches under the app id, the ad SDK's start brings BI up with it, and the remote data source
 * applies the server's type filter and returns nothing when a post is refused. Each test resets
 * the server and sets EventsRemoteDataSourceImpl.baseUrl, a static, before it builds anything that
 * posts.
 */
package com.zenvitec.bi

import androidx.test.core.app.ApplicationProvider
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.event.EventDto
import com.zenvitec.bi.internal.data.model.event.EventEntity
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.buzzad.benefit.BenefitBI
import com.zenvitec.buzzad.benefit.startSdkWithUser
import com.zenvitec.buzzad.benefit.waitFor
import com.zenvitec.standin.AdServerStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BITest {
    @Test
    fun `tracked events are queued and posted in a batch`() {
        val server = AdServerStandIn.get().apply { reset() }
        EventsRemoteDataSourceImpl.baseUrl = server.url() + "/benefit/events/"
        val bi = BI(ApplicationProvider.getApplicationContext(), BIConfig.Builder("app-1", "test", "uuid-1").build())

        // A batch goes out once more than 200 events wait.
        repeat(260) { bi.trackEvent("12", "feed", "impression", mapOf("position" to it)) }
        // 260 events exceed the 200 threshold, so at least one batch must go out without any
        // explicit flush.
        val deadline = System.currentTimeMillis() + 20_000
        // Sleeps without idling a looper, since the batch is posted off the test thread; the loop
        // ends at the first post or after 20 seconds.
        while (server.received("/benefit/events/app-1").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        val post = server.received("/benefit/events/app-1").first()
        // The unit id given as the string "12" must be posted as the number 12, together with the
        // event name.
        assertTrue(post.body.contains("\"name\":\"impression\"") && post.body.contains("\"unit_id\":12"))
        // Each post also carries the app id from the config and a device_name field.
        assertTrue(post.body.contains("\"app_id\":\"app-1\"") && post.body.contains("\"device_name\""))
    }

    @Test
    fun `the ad SDK's init starts its BI, whose events are then posted under the app id`() {
        val server = AdServerStandIn.get().apply { reset() }
        EventsRemoteDataSourceImpl.baseUrl = server.url() + "/benefit/events/"
        startSdkWithUser(ApplicationProvider.getApplicationContext(), "app-bi", "user-bi")

        // 201 is one more than 200, the fewest events that send a batch.
        repeat(201) { BenefitBI.trackEvent("12", "feed", "feed_view") }
        waitFor { server.received("/benefit/events/app-bi").isNotEmpty() }
        assertTrue(server.received("/benefit/events/app-bi").first().body.contains("\"name\":\"feed_view\""))
    }

    @Test
    fun `types the server filters are no longer stored, and a refused post returns no events`() = runBlocking {
        val server = AdServerStandIn.get().apply { reset() }
        EventsRemoteDataSourceImpl.baseUrl = server.url() + "/benefit/events/"
        val filter = EventFilter()
        val remote = EventsRemoteDataSourceImpl(DefaultHeaderBuilder("uuid-1"), DefaultParamsBuilder(), filter)
        val events = listOf(EventDto(1, "feed", "click", emptyMap(), 0))
        // The server answers the post with a filter that names the feed type.
        server.answer("/benefit/events/app-1", """{"event_type_filter": ["feed"]}""")

        // A successful post returns the events it sent, and the filter from the answer is kept in
        // filter.
        assertEquals(events, remote.saveEvents("app-1", events))
        // Of a feed entity and an ad entity, only the ad one survives filterOut.
        val stored = filter.filterOut(listOf("feed", "ad").map { EventEntity(0, null, it, "n", "{}", 0) })
        assertEquals(listOf("ad"), stored.map { it.type })

        server.fail("/benefit/events/app-1", 500)
        // After a 500 the call returns an empty list instead of throwing.
        assertTrue(remote.saveEvents("app-1", events).isEmpty())
    }
}
