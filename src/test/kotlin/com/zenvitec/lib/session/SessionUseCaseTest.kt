/*
 * Runs SessionUseCase against the test server through real Retrofit, Gson and shared-preference
 * layers. It checks that a login posts the user id, returns the server's session and keeps it;
 * that an incomplete request fails before any call; and that a failed login stores nothing. setUp
 * resets the server and points the BASE server URL at it under /benefit, so useCase must run after
 * setUp. Each useCase call builds a fresh chain over the same "session" preferences file, so a
 * read through a new chain shows the session outlives the chain that fetched it.
 */
package com.zenvitec.lib.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zenvitec.lib.apiclient.ApiClientModule
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache
import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl
import com.zenvitec.lib.session.data.source.SessionCacheDataSource
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource
import com.zenvitec.lib.session.domain.SessionUseCase
import com.zenvitec.lib.session.domain.model.SessionRequest
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class SessionUseCaseTest {
    private val server = AdServerStandIn.get()
    private val request = SessionRequest("app-1", "user-1", "ad-id", "Pixel", "ko_KR", "1080x1920")

    @Before
    fun setUp() {
        server.reset()
        ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(server.url() + "/benefit"))
    }

    /** The chain as the SDK's component joins it, over the app's preferences. */
    private fun useCase(): SessionUseCase {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Retrofit's builder rejects a base URL that does not end in a slash, and the slash makes
        // relative service paths resolve under /benefit/.
        val retrofit = Retrofit.Builder().baseUrl(ServerUrlSettings.get(ServerDomain.BASE).url + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val module = SessionModule()
        return SessionUseCase(SessionRepositoryImpl(
            SessionCacheDataSource(SessionSharedPreferenceCache(context.getSharedPreferences("session", 0))),
            SessionRemoteDataSource(ApiClientModule().provideSessionServiceApi(retrofit), module.provideSessionMapper(),
                module.provideSessionRequestMapper(), module.provideParamsBuilder())))
    }

    @Test
    fun `a session is opened on the server and kept`() {
        val session = useCase().requestSession(request).blockingGet()

        assertEquals("standin-session-key", session.sessionKey)
        assertTrue(server.received("/benefit/session/login").single().body.contains("publisher_user_id=user-1"))
        // A new chain reads the same preferences file, so equality here shows the login result was
        // written to the cache.
        assertEquals(session, useCase().getSession())
    }

    @Test
    fun `an incomplete request is refused without a call and a failed one keeps nothing`() {
        // An empty adId fails with IllegalArgumentException, and the server log below shows no
        // request was made.
        val error = useCase().requestSession(request.copy(adId = "")).test().errors().single()
        assertTrue(error is IllegalArgumentException)
        assertTrue(server.received("/benefit/session").isEmpty())

        server.fail("/benefit/session/login", 500)
        useCase().requestSession(request).test().assertError(HttpException::class.java)
        // After the 500, the use case emits HttpException, and a fresh chain finds no stored
        // session.
        assertNull(useCase().getSession())
    }
}
