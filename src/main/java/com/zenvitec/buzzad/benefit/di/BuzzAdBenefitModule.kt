/*
 * Supplies the objects of the SDK's top-level graph. The Retrofit built here is passed to the base
 * component, and the service APIs are created from it, so they share one base URL, one header set
 * and one set of converters. Several providers reach into BuzzAdBenefitBase's instance to hand out
 * what its core owns, so they rely on that instance already existing. The remaining providers read
 * the config or process-wide objects.
 */
package com.zenvitec.buzzad.benefit.di

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.VersionContext
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.core.io.PreferenceStore
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.CreativeDeserializer
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.buzzad.benefit.core.network.PriorityContentApi
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.interactor.BuzzRouletteInteractor
import com.zenvitec.buzzad.benefit.interactor.OptInAndShowPopCommand
import com.zenvitec.buzzad.benefit.interactor.PopInteractor
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.errortracker.BuzzErrorTracker
import com.zenvitec.lib.header.HeaderBuilder
import com.google.gson.GsonBuilder
import dagger.Module
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the SDK component's graph: the Retrofit every service uses, the base component built
 * on it, and what the base component's core owns.
 */
@Module
object BuzzAdBenefitModule {
    /**
     * Requests go to the BASE server domain with the SDK's headers, plus the session's token
     * once there is one.
     */
    fun provideRetrofit(context: Context, appId: String): Retrofit {
        // One header builder per Retrofit, reused by every request the interceptor handles.
        val headerBuilder = HeaderBuilder(appId, "BuzzAdBenefit", VersionContext.VERSION_NAME, VersionContext.VERSION_CODE)
        // The token is read on every request rather than when the client is built, so a token
        // obtained later is still sent. If the SDK instance, its core, the auth manager or the
        // token is null at any step, the default headers are sent.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val authToken = BuzzAdBenefitBase.instance?.core?.authManager?.getAuthToken()
            val headers = if (authToken == null) headerBuilder.buildDefaultHeaders(context)
            else headerBuilder.buildHeadersWithAuthToken(context, authToken)
            val request = chain.request().newBuilder()
            // OkHttp's header replaces any existing values of that name, so these headers override
            // any that a service method set under the same names.
            headers.forEach { (name, value) -> request.header(name, value) }
            // The isAuthTokenRequired marker is stripped before the request leaves, whether or not
            // a token was added, so the server never receives it.
            chain.proceed(request.removeHeader("isAuthTokenRequired").build())
        }.build()
        return Retrofit.Builder()
            .baseUrl(ServerUrlSettings.get(ServerDomain.BASE).url.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(
                GsonBuilder().registerTypeAdapter(Creative::class.java, CreativeDeserializer()).create()
            ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * The base component receives this graph's context, app id, config and Retrofit; the final
     * argument is always null here.
     */
    fun provideBaseComponent(context: Context, appId: String, config: BuzzAdBenefitConfig, retrofit: Retrofit): BuzzAdBenefitBaseComponent =
        DaggerBuzzAdBenefitBaseComponent.factory().create(context, appId, config, retrofit, null)

    /**
     * Errors are reported to the ad server the settings name (BASE), as project 1.
     */
    fun provideBuzzErrorTracker(context: Context): BuzzErrorTracker {
        // The error tracker URL is built from the BASE server URL: scheme, "benefit@" as user
        // info, then host and path, then "/1".
        val base = Uri.parse(ServerUrlSettings.get(ServerDomain.BASE).url)
        return BuzzErrorTracker(context, "${base.scheme}://benefit@${base.encodedAuthority}${base.encodedPath ?: ""}/1")
    }

    /**
     * Reads the core from the running SDK instance on every call; this module keeps no reference
     * to it.
     */
    fun provideCore(): BuzzAdBenefitCore = BuzzAdBenefitBase.getInstance().core

    /**
     * Each call makes a new PreferenceStore over the given name.
     */
    fun provideDataStore(context: Context, name: String): DataStore = PreferenceStore(context, name)

    /**
     * Null when the config has no feed config.
     */
    fun provideFeedUnitId(config: BuzzAdBenefitConfig): String? = config.feedConfig?.unitId

    /**
     * Returns whatever auth manager the given core holds at call time.
     */
    fun providesAuthManager(core: BuzzAdBenefitCore): AuthManager = core.authManager

    /**
     * The function is internal, and internal names are mangled for Java callers; JvmName gives it
     * a fixed name that the graph's Java code can call.
     */
    @JvmName("providesIsRestrictedByFamiliesPolicyUseCase")
    internal fun providesIsRestrictedByFamiliesPolicyUseCase(core: BuzzAdBenefitCore): IsRestrictedByFamiliesPolicyUseCase =
        core.authManager.isRestrictedByFamiliesPolicyUseCase

    /**
     * The use case comes from the base component, so it lives in that component's graph.
     */
    fun providesBaseRewardUseCase(component: BuzzAdBenefitBaseComponent): BaseRewardUseCase = component.baseRewardUseCase()

    fun providesGetExternalProfileUseCase(component: BuzzAdBenefitBaseComponent): GetExternalProfileUseCase =
        component.getExternalProfileUseCase()

    /**
     * Creates the service proxy on the shared Retrofit, so it uses the same interceptor, base URL
     * and converters.
     */
    fun provideBaseRewardHttpClient(retrofit: Retrofit): BaseRewardServiceApi = retrofit.create(BaseRewardServiceApi::class.java)

    /**
     * Same shared Retrofit as the reward API.
     */
    fun providePriorityContentHttpClient(retrofit: Retrofit): PriorityContentApi = retrofit.create(PriorityContentApi::class.java)

    /**
     * The opt-in to Pop when the Pop module is in the app; none without it.
     */
    fun provideOptInAndShowPopCommand(config: BuzzAdBenefitConfig, dataStore: DataStore, context: Context): OptInAndShowCommand? =
        if (PopInteractor.isPopIntegrated()) OptInAndShowPopCommand(config, context) else null

    /**
     * Delegates to BuzzRouletteInteractor on every call.
     */
    fun providesBuzzRoulette(): SdkFeedGame = BuzzRouletteInteractor.getBuzzRoulette()

    /**
     * Opens the default feed of the config; null when the app set none.
     */
    fun provideFeedNavigator(config: BuzzAdBenefitConfig): BuzzAdNavigator? =
        (config.feedConfig as FeedConfig?)?.let { BuzzAdFeed.createFeedNavigator(it) }

    /**
     * Hands out the process-wide global theme.
     */
    fun providesBuzzAdTheme(): BuzzAdTheme = BuzzAdTheme.globalTheme
}
