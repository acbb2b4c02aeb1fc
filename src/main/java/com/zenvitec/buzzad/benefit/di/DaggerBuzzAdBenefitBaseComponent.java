/*
 * Builds and hands out the object graph for the benefit SDK from five inputs: an Android Context,
 * an app id, a config, a Retrofit instance and a navigator. factory().create checks the inputs and
 * builds one component. Its constructor stores them and then runs initialize, which chains Dagger
 * providers in dependency order. Two ways of building things coexist: providers from initialize
 * feed the memoized BuzzAdBenefitCore and the other DoubleCheck-wrapped objects, while private
 * helper methods construct fresh objects on every call for the public accessors and the inject
 * methods. Reuse across calls comes only from the DoubleCheck-wrapped providers, so each component
 * has its own core, user context module, privacy event manager, ad data source and agent.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.BaseRewardManager;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase_MembersInjector;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore_Factory;
import com.zenvitec.buzzad.benefit.core.VersionContext;
import com.zenvitec.buzzad.benefit.core.VersionContext_Factory;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader;
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader_MembersInjector;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher;
import com.zenvitec.buzzad.benefit.core.ad.CampaignEventDispatcher_Factory;
import com.zenvitec.buzzad.benefit.core.ad.PostRewardParamBuilder_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.AdRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.EventUrlRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.RewardRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.service.CreativeSupplementServiceImpl;
import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.AdRemoteDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.EventUrlDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.RewardDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.FetchAdUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestConversionCheckUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestEventUrlUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardCheckStatusUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardCheckStatusUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardEventUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestRewardUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.ad.reward.RewardErrorFactory_Factory;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader;
import com.zenvitec.buzzad.benefit.core.article.ArticlesLoader_MembersInjector;
import com.zenvitec.buzzad.benefit.core.article.data.repository.ArticleRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleRemoteDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager_Factory;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;
import com.zenvitec.buzzad.benefit.core.network.CampaignEventServiceApi;
import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi;
import com.zenvitec.buzzad.benefit.core.reward.data.repository.BaseRewardRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.reward.data.source.remote.BaseRewardDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule_Factory;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.buzzad.benefit.core.video.BuzzCoviAgent;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher;
import com.zenvitec.buzzad.benefit.core.video.VideoEventDispatcher_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPlayTimeRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPostbackRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoPostbackRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl;
import com.zenvitec.buzzad.benefit.core.video.data.repository.VideoRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoEventServiceApi;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPlayTimeDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.video.data.source.remote.VideoPostbackDataSourceRetrofit_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoPlayTimeUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.FetchVideoUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase;
import com.zenvitec.buzzad.benefit.core.video.domain.usecase.SendPostbackUseCase_Factory;
import com.zenvitec.buzzad.benefit.externalprofile.data.repository.ExternalProfileRepositoryImpl;
import com.zenvitec.buzzad.benefit.externalprofile.data.source.remote.ExternalProfileDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.permission.notification.PostNotificationPermissionHelper;
import com.zenvitec.buzzad.benefit.permission.notification.PostNotificationPreferenceStore;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.BIFamiliesPolicyNetworkBlocker;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyEventManager_Factory;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager_Factory;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl;
import com.zenvitec.buzzad.benefit.privacy.data.repository.PrivacyPolicyRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource;
import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource_Factory;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase_Factory;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase_Factory;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigImpl;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService_Factory;
import com.zenvitec.lib.apiclient.ApiClientModule;
import com.zenvitec.lib.apiclient.ApiClientModule_ProvideSessionServiceApiFactory;
import com.zenvitec.lib.apiclient.ApiClientModule_ProvideUnitServiceApiFactory;
import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi;
import com.zenvitec.lib.header.HeaderBuilder;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.SessionModule;
import com.zenvitec.lib.session.SessionModule_ProvideParamsBuilderFactory;
import com.zenvitec.lib.session.SessionModule_ProvideSessionMapperFactory;
import com.zenvitec.lib.session.SessionModule_ProvideSessionRequestMapperFactory;
import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache;
import com.zenvitec.lib.session.data.cache.SessionSharedPreferenceCache_Factory;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;
import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl;
import com.zenvitec.lib.session.data.repository.SessionRepositoryImpl_Factory;
import com.zenvitec.lib.session.data.source.SessionCacheDataSource;
import com.zenvitec.lib.session.data.source.SessionCacheDataSource_Factory;
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource;
import com.zenvitec.lib.session.data.source.SessionRemoteDataSource_Factory;
import com.zenvitec.lib.session.domain.SessionUseCase;
import com.zenvitec.lib.session.domain.SessionUseCase_Factory;
import com.zenvitec.lib.unit.UnitModule;
import com.zenvitec.lib.unit.UnitModule_ProvideIoSchedulerFactory;
import com.zenvitec.lib.unit.UnitModule_ProvideMainSchedulerFactory;
import com.zenvitec.lib.unit.data.UnitLocalDataSource;
import com.zenvitec.lib.unit.data.UnitRepositoryImpl;
import com.zenvitec.lib.unit.data.cache.MemoryCache;
import com.zenvitec.lib.unit.data.mapper.BenefitSettingsMapper;
import com.zenvitec.lib.unit.data.mapper.ErrorTypeMapper;
import com.zenvitec.lib.unit.data.mapper.LockScreenSettingsMapper;
import com.zenvitec.lib.unit.data.mapper.UnitMapper;
import com.zenvitec.lib.unit.data.mapper.UnitTypeMapper;
import com.zenvitec.lib.unit.domain.FetchBenefitUnitUseCase;
import com.zenvitec.lib.unit.domain.GetBenefitUnitUseCase;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

public final class DaggerBuzzAdBenefitBaseComponent {
  private DaggerBuzzAdBenefitBaseComponent() {
  }

  /**
   * Entry point. Each create on the returned factory yields an independent component, so memoized
   * objects are never shared between two components.
   */
  public static BuzzAdBenefitBaseComponent.Factory factory() {
    return new ComponentFactoryImpl();
  }

  /**
   * Holds no state of its own; all it does is validate the inputs and construct the component.
   */
  private static final class ComponentFactoryImpl implements BuzzAdBenefitBaseComponent.Factory {
    private ComponentFactoryImpl() {
    }

    /**
     * A null context, appId, config or retrofit makes Preconditions.checkNotNull throw a
     * NullPointerException before anything is built. The navigator is not checked, so feedLink
     * later returns whatever was passed here. ApiClientModule, SessionModule and UnitModule are
     * created fresh for each component.
     */
    @Override
    public BuzzAdBenefitBaseComponent create(Context context, String appId,
        BuzzAdBenefitBaseConfig config, Retrofit retrofit, BuzzAdNavigator navigator) {
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(retrofit);
      return new BuzzAdBenefitComponentImpl(new ApiClientModule(), new SessionModule(), new UnitModule(), context, appId, config, retrofit, navigator);
    }
  }

  /**
   * Keeps the raw inputs for the helper methods, plus Provider fields that initialize assigns
   * once. BuzzAdBenefitCore and the two event dispatchers pull their dependencies lazily from
   * those providers.
   */
  private static final class BuzzAdBenefitComponentImpl implements BuzzAdBenefitBaseComponent {
    private final BuzzAdBenefitComponentImpl component = this;

    private Provider<Context> contextProvider;

    private Provider<String> appIdProvider;

    private Provider<ClearUserContextUsecase> clearUserContextUsecaseProvider;

    private Provider<HeaderBuilder> headerBuilderProvider;

    /**
     * Memoized in initialize. Every PrivacyPolicyGrantUseCase from this component, whether built
     * through a provider or a helper method, therefore reports to the same
     * PrivacyPolicyEventManager.
     */
    private Provider<PrivacyPolicyEventManager> privacyPolicyEventManagerProvider;

    /**
     * Feeds both the event-URL data source and the reward data source. It is not memoized, so each
     * get asks the module factory for the service again.
     */
    private Provider<CampaignEventServiceApi> campaignEventServiceApiProvider;

    private Provider<EventUrlDataSourceRetrofit> eventUrlDataSourceProvider;

    private Provider<EventUrlRepositoryImpl> eventUrlRepositoryProvider;

    private Provider<RequestEventUrlUseCase> requestEventUrlUseCaseProvider;

    private Provider<VideoEventServiceApi> videoEventServiceApiProvider;

    /**
     * Memoized, so creativeSupplementService hands the same agent to every
     * CreativeSupplementServiceImpl for the life of the component.
     */
    private Provider<BuzzCoviAgent> buzzCoviAgentProvider;

    /**
     * Wraps the same Retrofit object that the retrofit field holds. Factories in initialize use
     * this provider, while helper methods read the field directly.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<PrivacyPolicyLocalDataSource> privacyPolicyLocalDataSourceProvider;

    private final ApiClientModule apiClientModule;

    private final SessionModule sessionModule;

    private final Context context;

    private final String appId;

    private final UnitModule unitModule;

    private final BuzzAdBenefitBaseConfig config;

    private final Retrofit retrofit;

    private final BuzzAdNavigator navigator;

    /**
     * Builds no service objects itself; initialize only wires factories. BuzzAdBenefitCore is
     * therefore constructed on the first get of buzzAdBenefitCoreProvider, not here. The fields
     * must be set before any helper method runs, because the helpers read them rather than the
     * providers.
     */
    private BuzzAdBenefitComponentImpl(ApiClientModule apiClientModuleParam,
        SessionModule sessionModuleParam, UnitModule unitModuleParam, Context contextParam,
        String appIdParam, BuzzAdBenefitBaseConfig configParam, Retrofit retrofitParam,
        BuzzAdNavigator navigatorParam) {
      this.apiClientModule = apiClientModuleParam;
      this.config = configParam;
      this.context = contextParam;
      this.appId = appIdParam;
      this.sessionModule = sessionModuleParam;
      this.unitModule = unitModuleParam;
      this.retrofit = retrofitParam;
      this.navigator = navigatorParam;
      initialize(apiClientModuleParam, sessionModuleParam, unitModuleParam, contextParam, appIdParam, configParam, retrofitParam, navigatorParam);

    }

    /**
     * Uses the memoized UserContextModule. The use case built here and the one from
     * clearUserContextUsecaseProvider therefore wrap the same module instance.
     */
    private ClearUserContextUsecase clearUserContextUsecase() {
      return BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory.provideClearUserContextUseCase(userContextModuleProvider.get());
    }

    private SessionSharedPreferenceCache sessionSharedPreferenceCache() {
      return new SessionSharedPreferenceCache(sharedPreferences());
    }

    /**
     * Derived from context and appId on every call. The session cache, the privacy policy local
     * data source and the notification preference store all obtain their preferences through this
     * helper.
     */
    private SharedPreferences sharedPreferences() {
      return BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context, appId);
    }

    /**
     * Combines a new SessionServiceApi with the session mapper, request mapper and params builder
     * that sessionModule provides.
     */
    private SessionRemoteDataSource sessionRemoteDataSource() {
      return new SessionRemoteDataSource(sessionServiceApi(), SessionModule_ProvideSessionMapperFactory.provideSessionMapper(sessionModule), SessionModule_ProvideSessionRequestMapperFactory.provideSessionRequestMapper(sessionModule), SessionModule_ProvideParamsBuilderFactory.provideParamsBuilder(sessionModule));
    }

    private SessionServiceApi sessionServiceApi() {
      return ApiClientModule_ProvideSessionServiceApiFactory.provideSessionServiceApi(apiClientModule, retrofit);
    }

    /**
     * Assigns every provider field in dependency order, and the order matters. Each create call
     * receives the current value of the fields passed to it, so a provider used before its own
     * assignment would be captured as null and would fail only when the graph is first pulled.
     * Only providers wrapped in DoubleCheck.provider cache their result; every other provider
     * builds a new object on each get.
     */
    private void initialize(final ApiClientModule apiClientModuleParam,
        final SessionModule sessionModuleParam, final UnitModule unitModuleParam,
        final Context contextParam, final String appIdParam, final BuzzAdBenefitBaseConfig configParam,
        final Retrofit retrofitParam, final BuzzAdNavigator navigatorParam) {
      // InstanceFactory returns the given object on every get. These leaf providers feed most of
      // the factories below.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.appIdProvider = InstanceFactory.create(appIdParam);
      this.dataStoreProvider = BuzzAdBenefitBaseModule_ProvideDataStoreFactory.create(contextProvider, appIdProvider);
      // Memoized, so the clear, get and set-point-info use cases all share one UserContextModule
      // built from the context.
      this.userContextModuleProvider = DoubleCheck.provider(UserContextModule_Factory.create(contextProvider));
      this.clearUserContextUsecaseProvider = BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory.create(userContextModuleProvider);
      this.sharedPreferencesProvider = BuzzAdBenefitBaseModule_ProvideSharedPreferencesFactory.create(contextProvider, appIdProvider);
      // The session chain reads preferences through the same context/appId pair as the privacy
      // policy local data source.
      this.sessionSharedPreferenceCacheProvider = SessionSharedPreferenceCache_Factory.create(sharedPreferencesProvider);
      this.sessionCacheDataSourceProvider = SessionCacheDataSource_Factory.create(sessionSharedPreferenceCacheProvider);
      this.retrofitProvider = InstanceFactory.create(retrofitParam);
      // The session API provider must exist before the remote data source factory on the next
      // lines captures it.
      this.sessionServiceApiProvider = ApiClientModule_ProvideSessionServiceApiFactory.create(apiClientModuleParam, retrofitProvider);
      this.sessionMapperProvider = SessionModule_ProvideSessionMapperFactory.create(sessionModuleParam);
      this.sessionRequestMapperProvider = SessionModule_ProvideSessionRequestMapperFactory.create(sessionModuleParam);
      this.paramsBuilderProvider = SessionModule_ProvideParamsBuilderFactory.create(sessionModuleParam);
      this.sessionRemoteDataSourceProvider = SessionRemoteDataSource_Factory.create(sessionServiceApiProvider, sessionMapperProvider, sessionRequestMapperProvider, paramsBuilderProvider);
      this.sessionRepositoryProvider = SessionRepositoryImpl_Factory.create(sessionCacheDataSourceProvider, sessionRemoteDataSourceProvider);
      this.sessionUseCaseProvider = SessionUseCase_Factory.create(sessionRepositoryProvider);
      this.privacyPolicyLocalDataSourceProvider = PrivacyPolicyLocalDataSource_Factory.create(sharedPreferencesProvider);
      // privacyPolicyRepositoryProvider is not memoized. The grant and UI use cases pulled from it
      // each get their own repository, built over the same local data source provider.
      this.privacyPolicyRepositoryProvider = PrivacyPolicyRepositoryImpl_Factory.create(privacyPolicyLocalDataSourceProvider, BuzzAdBenefitRemoteConfigService_Factory.create());
      // Memoized, so the grant use case here and the one built by privacyPolicyGrantUseCase share
      // a single event manager.
      this.privacyPolicyEventManagerProvider = DoubleCheck.provider(PrivacyPolicyEventManager_Factory.create());
      this.privacyPolicyGrantUseCaseProvider = PrivacyPolicyGrantUseCase_Factory.create(privacyPolicyRepositoryProvider, privacyPolicyEventManagerProvider);
      this.privacyPolicyUiUseCaseProvider = PrivacyPolicyUiUseCase_Factory.create(privacyPolicyRepositoryProvider);
      this.privacyPolicyManagerProvider = PrivacyPolicyManager_Factory.create(privacyPolicyGrantUseCaseProvider, privacyPolicyUiUseCaseProvider);
      this.configProvider = InstanceFactory.create(configParam);
      // Wires nine inputs; the factory for the ad-id loading use case takes none. The provider is
      // unscoped, and only the core factory consumes it, so the core's AuthManager is created
      // once, when the core is first built.
      this.authManagerProvider = AuthManager_Factory.create(contextProvider, appIdProvider, dataStoreProvider, clearUserContextUsecaseProvider, sessionUseCaseProvider, BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory.create(), privacyPolicyManagerProvider, retrofitProvider, configProvider);
      // VersionContext reads the same DataStore provider that AuthManager and the core receive.
      this.versionContextProvider = VersionContext_Factory.create(dataStoreProvider);
      this.getUserContextUseCaseProvider = BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory.create(userContextModuleProvider);
      this.setPointInfoUseCaseProvider = BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory.create(userContextModuleProvider);
      this.headerBuilderProvider = BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory.create(appIdProvider);
      // One campaign event service provider serves both the event-URL chain and the reward chain
      // below.
      this.campaignEventServiceApiProvider = BuzzAdBenefitBaseModule_ProvideCampaignEventHttpClientFactory.create(retrofitProvider);
      this.eventUrlDataSourceProvider = EventUrlDataSourceRetrofit_Factory.create(campaignEventServiceApiProvider);
      this.eventUrlRepositoryProvider = EventUrlRepositoryImpl_Factory.create(eventUrlDataSourceProvider);
      this.requestEventUrlUseCaseProvider = RequestEventUrlUseCase_Factory.create(eventUrlRepositoryProvider);
      // The reward data source combines the campaign event service, a parameter builder from a
      // no-argument factory, and the app id.
      this.rewardDataSourceProvider = RewardDataSourceRetrofit_Factory.create(campaignEventServiceApiProvider, PostRewardParamBuilder_Factory.create(), appIdProvider);
      this.rewardRepositoryProvider = RewardRepositoryImpl_Factory.create(rewardDataSourceProvider);
      this.requestRewardUseCaseProvider = RequestRewardUseCase_Factory.create(rewardRepositoryProvider);
      this.requestRewardEventUseCaseProvider = RequestRewardEventUseCase_Factory.create(rewardRepositoryProvider);
      this.requestConversionCheckUseCaseProvider = RequestConversionCheckUseCase_Factory.create(rewardRepositoryProvider);
      // The raw cast drops the generic type so the reward repository provider fits this factory's
      // parameter. The compiler does not check it, and at runtime the same RewardRepositoryImpl
      // provider is passed.
      this.requestRewardCheckStatusUseCaseProvider = RequestRewardCheckStatusUseCase_Factory.create((Provider) rewardRepositoryProvider);
      // All five request use cases pull from rewardRepositoryProvider, which is unscoped. Each
      // therefore gets its own RewardRepositoryImpl when the dispatcher is built.
      this.campaignEventDispatcherProvider = CampaignEventDispatcher_Factory.create(requestEventUrlUseCaseProvider, requestRewardUseCaseProvider, requestRewardEventUseCaseProvider, requestConversionCheckUseCaseProvider, requestRewardCheckStatusUseCaseProvider, RewardErrorFactory_Factory.create());
      // One video event service provider feeds three data sources: video, play time and postback.
      this.videoEventServiceApiProvider = BuzzAdBenefitBaseModule_ProvideVideoEventHttpClientFactory.create(retrofitProvider);
      this.videoDataSourceProvider = VideoDataSourceRetrofit_Factory.create(videoEventServiceApiProvider);
      this.videoRepositoryProvider = VideoRepositoryImpl_Factory.create(videoDataSourceProvider);
      this.fetchVideoUseCaseProvider = FetchVideoUseCase_Factory.create(videoRepositoryProvider);
      this.videoPlayTimeDataSourceProvider = VideoPlayTimeDataSourceRetrofit_Factory.create(videoEventServiceApiProvider);
      this.videoPlayTimeRepositoryProvider = VideoPlayTimeRepositoryImpl_Factory.create(videoPlayTimeDataSourceProvider);
      this.fetchVideoPlayTimeUseCaseProvider = FetchVideoPlayTimeUseCase_Factory.create(videoPlayTimeRepositoryProvider);
      this.videoPostbackDataSourceProvider = VideoPostbackDataSourceRetrofit_Factory.create(videoEventServiceApiProvider);
      this.videoPostbackRepositoryProvider = VideoPostbackRepositoryImpl_Factory.create(videoPostbackDataSourceProvider);
      this.sendPostbackUseCaseProvider = SendPostbackUseCase_Factory.create(videoPostbackRepositoryProvider);
      // The video dispatcher also reuses requestEventUrlUseCaseProvider from the campaign chain.
      // Each dispatcher gets its own RewardErrorFactory provider.
      this.videoEventDispatcherProvider = VideoEventDispatcher_Factory.create(fetchVideoUseCaseProvider, fetchVideoPlayTimeUseCaseProvider, sendPostbackUseCaseProvider, requestEventUrlUseCaseProvider, RewardErrorFactory_Factory.create());
      // Memoized. The first get builds BuzzAdBenefitCore and, through the providers above, its
      // AuthManager, VersionContext, user context use cases, header builder and both dispatchers;
      // later gets return that same object. Many helpers below call get, so whichever runs first
      // triggers this whole construction.
      this.buzzAdBenefitCoreProvider = DoubleCheck.provider(BuzzAdBenefitCore_Factory.create(contextProvider, appIdProvider, dataStoreProvider, authManagerProvider, versionContextProvider, getUserContextUseCaseProvider, setPointInfoUseCaseProvider, headerBuilderProvider, campaignEventDispatcherProvider, videoEventDispatcherProvider));
      this.adRemoteDataSourceProvider = AdRemoteDataSourceRetrofit_Factory.create(contextProvider, appIdProvider, retrofitProvider);
      // The raw cast stores the AdRemoteDataSourceRetrofit provider as a Provider<AdDataSource>.
      // DoubleCheck then shares one instance across every AdRepositoryImpl that adRepository
      // builds.
      this.adDataSourceProvider = DoubleCheck.provider((Provider) adRemoteDataSourceProvider);
      // Memoized agent, reused by every CreativeSupplementServiceImpl this component builds.
      this.buzzCoviAgentProvider = DoubleCheck.provider(BuzzAdBenefitBaseModule_ProvidesBuzzCoviAgentFactory.create());
    }

    @Override
    public void inject(AdsLoader adsLoader) {
      // Sets the loader's context, app id, session repository and fetch use case; see
      // injectAdsLoader.
      injectAdsLoader(adsLoader);
    }

    /**
     * Sets no members. The dispatcher's dependencies come through the constructor arguments wired
     * into campaignEventDispatcherProvider.
     */
    @Override
    public void inject(CampaignEventDispatcher campaignEventDispatcher) {
    }

    @Override
    public void inject(ArticlesLoader articlesLoader) {
      injectArticlesLoader(articlesLoader);
    }

    @Override
    public void inject(BuzzAdBenefitBase buzzAdBenefitBase) {
      injectBuzzAdBenefitBase(buzzAdBenefitBase);
    }

    @Override
    public BuzzAdNavigator feedLink() {
      // Returns the navigator exactly as passed to create; no copy is made and no null check is
      // applied.
      return navigator;
    }

    @Override
    public BaseRewardManager baseRewardManager() {
      // Each call makes a new manager with a fresh BaseRewardUseCase but the component's single
      // core. If the core has not yet been pulled, this call builds it.
      return new BaseRewardManager(fetchBaseRewardUseCase(), buzzAdBenefitCoreProvider.get());
    }

    @Override
    public BaseRewardUseCase baseRewardUseCase() {
      // Same as fetchBaseRewardUseCase: a new use case, repository and data source on every call.
      return fetchBaseRewardUseCase();
    }

    @Override
    public GetExternalProfileUseCase getExternalProfileUseCase() {
      // Builds a new chain on each call: use case, then repository, then data source, then a
      // service obtained from retrofit.
      return new GetExternalProfileUseCase(externalProfileRepository());
    }

    @Override
    public PrivacyPolicyManager privacyPolicyManager() {
      // Independent of privacyPolicyManagerProvider and new on each call. The grant and UI use
      // cases each get their own PrivacyPolicyRepositoryImpl over preferences derived from the
      // same context and appId, and the grant side reports to the shared event manager.
      return new PrivacyPolicyManager(privacyPolicyGrantUseCase(), privacyPolicyUiUseCase());
    }

    @Override
    public UnitManager unitManager() {
      // fetchBenefitUnitUseCase and getBenefitUnitUseCase each call unitRepository. The two use
      // cases therefore hold distinct UnitRepositoryImpl objects, each wrapping its own new
      // MemoryCache. The mapper passed first is the core unit BenefitSettingsMapper, not the lib
      // unit one used inside unitMapper.
      return new UnitManager(new com.zenvitec.buzzad.benefit.core.unit.BenefitSettingsMapper(), fetchBenefitUnitUseCase(), getBenefitUnitUseCase(), isRestrictedByFamiliesPolicyUseCase());
    }

    @Override
    public BIFamiliesPolicyNetworkBlocker getBIFamiliesPolicyNetworkBlocker() {
      // A new blocker per call. Its policy use case comes from the shared core, so calling this
      // builds the core if that has not happened yet.
      return new BIFamiliesPolicyNetworkBlocker(isRestrictedByFamiliesPolicyUseCase());
    }

    private FetchBenefitUnitUseCase fetchBenefitUnitUseCase() {
      // The use case receives the main scheduler from unitModule, while its repository receives
      // the IO scheduler.
      return new FetchBenefitUnitUseCase(unitRepository(), UnitModule_ProvideMainSchedulerFactory.provideMainScheduler(unitModule));
    }

    private UnitRepositoryImpl unitRepository() {
      // Each call builds a repository with a new UnitServiceApi, local data source and mapper;
      // nothing is reused between calls.
      return new UnitRepositoryImpl(unitServiceApi(), unitLocalDataSource(), UnitModule_ProvideIoSchedulerFactory.provideIoScheduler(unitModule), unitMapper(), new ErrorTypeMapper());
    }

    private UnitServiceApi unitServiceApi() {
      return ApiClientModule_ProvideUnitServiceApiFactory.provideUnitServiceApi(apiClientModule, retrofit);
    }

    private UnitLocalDataSource unitLocalDataSource() {
      // Wraps a newly created MemoryCache on every call.
      return new UnitLocalDataSource(new MemoryCache());
    }

    private UnitMapper unitMapper() {
      return new UnitMapper(new BenefitSettingsMapper(), new LockScreenSettingsMapper(), new UnitTypeMapper());
    }

    private GetBenefitUnitUseCase getBenefitUnitUseCase() {
      return new GetBenefitUnitUseCase(unitRepository());
    }

    private IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase() {
      // Built from the memoized core. The first accessor or inject method that reaches this call
      // constructs BuzzAdBenefitCore.
      return BuzzAdBenefitBaseModule_ProvideIsRestrictedByFamiliesPolicyUseCaseFactory.provideIsRestrictedByFamiliesPolicyUseCase(buzzAdBenefitCoreProvider.get());
    }

    private DataStore dataStore() {
      // Helper counterpart of dataStoreProvider, built from the same context and appId.
      return BuzzAdBenefitBaseModule_ProvideDataStoreFactory.provideDataStore(context, appId);
    }

    /**
     * Unscoped; it feeds AuthManager, VersionContext and the core factory.
     */
    private Provider<DataStore> dataStoreProvider;

    /**
     * Memoized; this is the single core instance shared by every helper and public accessor.
     */
    private Provider<BuzzAdBenefitCore> buzzAdBenefitCoreProvider;

    private Provider<AuthManager> authManagerProvider;

    private Provider<GetUserContextUsecase> getUserContextUseCaseProvider;

    private Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider;

    /**
     * Memoized in initialize; the three user-context use case providers all read from it.
     */
    private Provider<UserContextModule> userContextModuleProvider;

    /**
     * Consumed only by the core factory, so its dispatcher is built once, together with the core.
     */
    private Provider<CampaignEventDispatcher> campaignEventDispatcherProvider;

    private Provider<VideoEventDispatcher> videoEventDispatcherProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private Provider<SessionCacheDataSource> sessionCacheDataSourceProvider;

    private Provider<SessionRepositoryImpl> sessionRepositoryProvider;

    private Provider<SessionUseCase> sessionUseCaseProvider;

    private Provider<AdRemoteDataSourceRetrofit> adRemoteDataSourceProvider;

    private Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

    private Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider;

    private Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider;

    private Provider<BuzzAdBenefitBaseConfig> configProvider;

    /**
     * Memoized view of adRemoteDataSourceProvider, typed as AdDataSource.
     */
    private Provider<AdDataSource> adDataSourceProvider;

    private Provider<VersionContext> versionContextProvider;

    private Provider<SessionSharedPreferenceCache> sessionSharedPreferenceCacheProvider;

    private Provider<VideoDataSourceRetrofit> videoDataSourceProvider;

    private Provider<VideoRepositoryImpl> videoRepositoryProvider;

    private Provider<FetchVideoUseCase> fetchVideoUseCaseProvider;

    private Provider<VideoPlayTimeDataSourceRetrofit> videoPlayTimeDataSourceProvider;

    private Provider<VideoPlayTimeRepositoryImpl> videoPlayTimeRepositoryProvider;

    private Provider<FetchVideoPlayTimeUseCase> fetchVideoPlayTimeUseCaseProvider;

    private Provider<VideoPostbackDataSourceRetrofit> videoPostbackDataSourceProvider;

    private Provider<VideoPostbackRepositoryImpl> videoPostbackRepositoryProvider;

    private Provider<SendPostbackUseCase> sendPostbackUseCaseProvider;

    private Provider<PrivacyPolicyRepositoryImpl> privacyPolicyRepositoryProvider;

    private Provider<SessionMapper> sessionMapperProvider;

    private Provider<SessionRequestMapper> sessionRequestMapperProvider;

    private Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider;

    private Provider<SessionServiceApi> sessionServiceApiProvider;

    private Provider<SessionRemoteDataSource> sessionRemoteDataSourceProvider;

    private BuzzAdBenefitBase injectBuzzAdBenefitBase(BuzzAdBenefitBase instance) {
      // The shared core is injected first; the config is the instance checked in create.
      BuzzAdBenefitBase_MembersInjector.injectCore(instance, buzzAdBenefitCoreProvider.get());
      BuzzAdBenefitBase_MembersInjector.injectConfig(instance, config);
      // The remote config receives a freshly built AuthManager from authManager(). That object is
      // separate from the AuthManager held inside the core.
      BuzzAdBenefitBase_MembersInjector.injectBuzzAdBenefitRemoteConfig(instance, buzzAdBenefitRemoteConfig());
      BuzzAdBenefitBase_MembersInjector.injectPostNotificationPermissionHelper(instance, postNotificationPermissionHelper());
      return instance;
    }

    private BuzzAdBenefitRemoteConfigImpl buzzAdBenefitRemoteConfig() {
      // Builds a new AuthManager each call; see authManager.
      return new BuzzAdBenefitRemoteConfigImpl(context, appId, authManager());
    }

    private AuthManager authManager() {
      // Takes the same constructor arguments that authManagerProvider supplies, but builds them
      // through the helper methods. It therefore gets its own session use case and privacy policy
      // manager rather than those in the core's graph.
      return new AuthManager(context, appId, dataStore(), clearUserContextUsecase(), sessionUseCase(), BuzzAdBenefitBaseModule_ProvideLoadAdIdUseCaseFactory.provideLoadAdIdUseCase(), privacyPolicyManager(), retrofit, config);
    }

    private PostNotificationPermissionHelper postNotificationPermissionHelper() {
      // Combines the context, a preference store over the shared preferences, and a permission
      // object from the module.
      return new PostNotificationPermissionHelper(context, postNotificationPreferenceStore(), BuzzAdBenefitBaseModule_ProvideBuzzPermissionFactory.provideBuzzPermission());
    }

    private PostNotificationPreferenceStore postNotificationPreferenceStore() {
      return new PostNotificationPreferenceStore(sharedPreferences());
    }

    private SessionUseCase sessionUseCase() {
      return new SessionUseCase(sessionRepository());
    }

    private SessionRepositoryImpl sessionRepository() {
      // The repository takes the cache source first and the remote source second, both newly
      // built.
      return new SessionRepositoryImpl(sessionCacheDataSource(), sessionRemoteDataSource());
    }

    private SessionCacheDataSource sessionCacheDataSource() {
      return new SessionCacheDataSource(sessionSharedPreferenceCache());
    }

    private PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase() {
      // A fresh repository on each call, paired with the one event manager memoized for this
      // component.
      return new PrivacyPolicyGrantUseCase(privacyPolicyRepository(), privacyPolicyEventManagerProvider.get());
    }

    private PrivacyPolicyRepositoryImpl privacyPolicyRepository() {
      // Each call also constructs a new BuzzAdBenefitRemoteConfigService.
      return new PrivacyPolicyRepositoryImpl(privacyPolicyLocalDataSource(), new BuzzAdBenefitRemoteConfigService());
    }

    private PrivacyPolicyLocalDataSource privacyPolicyLocalDataSource() {
      return new PrivacyPolicyLocalDataSource(sharedPreferences());
    }

    private PrivacyPolicyUiUseCase privacyPolicyUiUseCase() {
      return new PrivacyPolicyUiUseCase(privacyPolicyRepository());
    }

    private CreativeSupplementServiceImpl creativeSupplementService() {
      // Combines the memoized agent with a session repository taken from the shared core.
      return new CreativeSupplementServiceImpl(buzzCoviAgentProvider.get(), buzzAdSessionRepository());
    }

    private BuzzAdSessionRepository buzzAdSessionRepository() {
      // Derived from the core on each call, so every loader and fetch use case built here draws on
      // the same core.
      return BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory.provideBuzzAdSessionRepository(buzzAdBenefitCoreProvider.get());
    }

    private AdRepositoryImpl adRepository() {
      // A new repository per call, wrapped around the single memoized ad data source.
      return new AdRepositoryImpl(adDataSourceProvider.get());
    }

    private AdsLoader injectAdsLoader(AdsLoader instance) {
      // Context and appId are the values checked in create. The session repository and fetch use
      // case are built from the core on each injection.
      AdsLoader_MembersInjector.injectContext(instance, context);
      AdsLoader_MembersInjector.injectAppId(instance, appId);
      AdsLoader_MembersInjector.injectBuzzAdSessionRepository(instance, buzzAdSessionRepository());
      AdsLoader_MembersInjector.injectFetchAdUseCase(instance, fetchAdUseCase());
      return instance;
    }

    private FetchAdUseCase fetchAdUseCase() {
      // Reaches the core twice: once for the session repository and once inside
      // creativeSupplementService. Both derive from the same memoized instance.
      return new FetchAdUseCase(adRepository(), buzzAdSessionRepository(), creativeSupplementService(), isRestrictedByFamiliesPolicyUseCase());
    }

    /**
     * Unscoped reward chain. Each get of rewardRepositoryProvider builds a repository over a new
     * RewardDataSourceRetrofit.
     */
    private Provider<RewardRepositoryImpl> rewardRepositoryProvider;

    private Provider<RequestRewardUseCase> requestRewardUseCaseProvider;

    private Provider<RewardDataSourceRetrofit> rewardDataSourceProvider;

    private Provider<RequestRewardEventUseCase> requestRewardEventUseCaseProvider;

    private Provider<RequestRewardCheckStatusUseCase> requestRewardCheckStatusUseCaseProvider;

    private Provider<RequestConversionCheckUseCase> requestConversionCheckUseCaseProvider;

    private ArticleRemoteDataSourceRetrofit articleRemoteDataSource() {
      // Like the ad remote data source, it takes context, appId and retrofit directly.
      return new ArticleRemoteDataSourceRetrofit(context, appId, retrofit);
    }

    private ArticleRepositoryImpl articleRepository() {
      return new ArticleRepositoryImpl(articleRemoteDataSource());
    }

    private FetchArticleUseCase fetchArticleUseCase() {
      return new FetchArticleUseCase(articleRepository());
    }

    private ArticlesLoader injectArticlesLoader(ArticlesLoader instance) {
      // The session repository and the families-policy use case both come from the shared core.
      // The article use case is built fresh for each injection.
      ArticlesLoader_MembersInjector.injectBuzzAdSessionRepository(instance, buzzAdSessionRepository());
      ArticlesLoader_MembersInjector.injectFetchArticleUseCase(instance, fetchArticleUseCase());
      ArticlesLoader_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCase());
      return instance;
    }

    private BaseRewardDataSourceRetrofit baseRewardDataSourceRetrofit() {
      return new BaseRewardDataSourceRetrofit(baseRewardHttpClient());
    }

    private BaseRewardRepositoryImpl baseRewardRepository() {
      return new BaseRewardRepositoryImpl(baseRewardDataSourceRetrofit());
    }

    private BaseRewardServiceApi baseRewardHttpClient() {
      // Asks the module for the base reward service on each call, using the retrofit passed to
      // create.
      return BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory.provideBaseRewardHttpClient(retrofit);
    }

    @Override
    public BaseRewardUseCase fetchBaseRewardUseCase() {
      return new BaseRewardUseCase(appId, baseRewardRepository());
    }

    private ExternalProfileDataSourceRetrofit externalProfileDataSource() {
      return new ExternalProfileDataSourceRetrofit(externalProfileHttpClient());
    }

    private ExternalProfileRepositoryImpl externalProfileRepository() {
      // The repository is rebuilt on every call to getExternalProfileUseCase, down to its service.
      return new ExternalProfileRepositoryImpl(externalProfileDataSource());
    }

    private ExternalProfileServiceApi externalProfileHttpClient() {
      // Asks the module for the external profile service from retrofit on each call.
      return BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory.provideExternalProfileHttpClient(retrofit);
    }
  }
}
