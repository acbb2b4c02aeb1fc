/*
 * Tests the Covi video reward flow against the AdServerStandIn server. A click request fetches
 * reward info, the info is cached by campaign id, and a reward postback is sent with it.
 * localRepository is an in-memory cache that lets the tests see what was saved. clickVideo builds
 * an ad and creative from JSON and runs RequestClickAndFetchVideoSdkRewardInfoUseCase. The reward
 * info it emits feeds RequestRewardPostbackUseCase. A further test checks that the
 * NativeAdPool-backed repository loads a saved info without sending stray errors to RxJava's
 * global handler.
 */
package com.zenvitec.buzzad.benefit.presentation.video

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.zenvitec.buzzad.benefit.BuzzAdBenefit
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoClickError
import com.zenvitec.buzzad.benefit.core.video.domain.model.VideoSdkCoviRewardInfo
import com.zenvitec.buzzad.benefit.forgetSdkInstances
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdPool
import com.zenvitec.buzzad.benefit.presentation.video.data.repository.VideoRewardInfoNativeAdPoolRepository
import com.zenvitec.buzzad.benefit.presentation.video.domain.model.CachedVideoRewardInfoNotExistException
import com.zenvitec.buzzad.benefit.presentation.video.domain.repository.VideoRewardInfoLocalRepository
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase
import com.zenvitec.buzzad.benefit.presentation.video.domain.usecase.RequestRewardPostbackUseCase
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoRewardTest {
    private val server = AdServerStandIn.get()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Reward infos the use case saved, keyed by campaign id, so tests can check what was cached.
     */
    private val kept = mutableMapOf<Int, VideoSdkCoviRewardInfo>()
    /**
     * In-memory cache. save stores on subscription, and load fails with
     * CachedVideoRewardInfoNotExistException when the campaign id has no entry.
     */
    private val localRepository = object : VideoRewardInfoLocalRepository<VideoSdkCoviRewardInfo> {
        override fun save(campaignId: Int, videoRewardInfo: VideoSdkCoviRewardInfo) =
            Completable.fromAction { kept[campaignId] = videoRewardInfo }
        override fun load(campaignId: Int): Single<VideoSdkCoviRewardInfo> =
            kept[campaignId]?.let { Single.just(it) } ?: Single.error(CachedVideoRewardInfoNotExistException())
    }

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
        forgetSdkInstances()
        BuzzAdBenefit.init(context, BuzzAdBenefitConfig.Builder("app-1").build())
        BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId("user-1").build())
        // Waits up to ten seconds for the auth token. idle() runs pending main-looper work without
        // moving the clock forward.
        val deadline = System.currentTimeMillis() + 10_000
        while (BuzzAdBenefit.getInstance().core.authManager.authToken == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Builds the creative and an ad with id 7 and payload "pl" from JSON. It returns the use
     * case's Single unsubscribed, so no request is made until a test subscribes.
     */
    private fun clickVideo(): Single<VideoSdkCoviRewardInfo> {
        val core = BuzzAdBenefit.getInstance().core
        val creative = Gson().fromJson("""{"click_url": "${server.url()}/benefit/videos/click", "pcode": "p", "category": "c"}""",
            CreativeVideoSdkCovi::class.java)
        val ad = Gson().fromJson("""{"id": 7, "reward": 10, "payload": "pl", "extra": {"k": "v"}}""", Ad::class.java)
        return RequestClickAndFetchVideoSdkRewardInfoUseCase(context, core.videoEventDispatcher, core.authManager, localRepository)
            .execute(NativeAd.fromAd(ad, "unit-1"), creative)
    }

    @Test
    fun `a finished video posts its reward postback`() {
        // blockingGet subscribes and waits for the click answer. The postback below uses the
        // postback URL and session id that the answer carries.
        val info = clickVideo().blockingGet()
        RequestRewardPostbackUseCase(BuzzAdBenefit.getInstance().core.videoEventDispatcher)
            .requestRewardPostback(info.postbackUrl, info.sessionId).blockingAwait()

        val click = server.received("/benefit/videos/click").single()
        // The click query must carry the user id as unit_device_token and the ad's payload as
        // campaign_payload.
        assertTrue(click.query.contains("unit_device_token=user-1") && click.query.contains("campaign_payload=pl"))
        assertEquals("session_id=standin-video-session", server.received("/benefit/videos/postback").single().body)
        // The info returned to the caller is also the one cached under campaign id 7.
        assertEquals(info, kept[7])
    }

    @Test
    fun `already participated is reported as its own error`() {
        // The click is answered with an error body instead of reward info.
        server.answer("/benefit/videos/click", """{"code": 9020, "msg": "already participated"}""")

        // test() subscribes, and awaitDone bounds the wait to ten seconds. The error must come
        // through as a VideoClickError of type ALREADY_PARTICIPATED, and nothing may be cached.
        clickVideo().test().awaitDone(10, TimeUnit.SECONDS)
            .assertError { it is VideoClickError && it.errorType == VideoClickError.ErrorType.ALREADY_PARTICIPATED }
        assertTrue(kept.isEmpty())
    }

    @Test
    fun `a reward info kept in the ad pool loads with no error left over`() {
        // Errors RxJava cannot deliver to a subscriber go to this global handler. Collecting them
        // lets the test assert that none occurred.
        val undelivered = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { undelivered += it }
        try {
            val ad = Gson().fromJson("""{"id": 8, "reward": 10}""", Ad::class.java)
            // The repository is backed by a pool holding ad 8, the campaign id used for save and
            // load.
            val repository = VideoRewardInfoNativeAdPoolRepository<VideoSdkCoviRewardInfo>(NativeAdPool(listOf(NativeAd.fromAd(ad, "unit-1"))))
            val info = VideoSdkCoviRewardInfo("${server.url()}/benefit/videos/postback", "s-8")
            repository.save(8, info).blockingAwait()

            repository.load(8).test().assertValue(info)
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            // The handler is cleared in finally, so later tests get RxJava's default handling even
            // when an assertion fails.
            RxJavaPlugins.setErrorHandler(null)
        }
    }
}
