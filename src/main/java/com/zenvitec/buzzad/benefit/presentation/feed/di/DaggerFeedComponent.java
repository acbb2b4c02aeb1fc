/*
 * Builds and wires the feed objects for one ad unit. A factory checks the sixteen caller-supplied
 * dependencies and hands them to a component instance, which keeps them and assembles feed
 * handlers, benefit hub view-model factories, settings fragments and promotion views on demand.
 * Only two objects are created once and then reused: the remote-config cache data source and the
 * feed item loader manager, both behind memoizing providers set up in initialize. Every other
 * object the component constructs, such as privacy policy managers, remote-config services and use
 * cases, is built anew on every call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory_MembersInjector;
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService;
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource_Factory;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource;
import com.zenvitec.buzzad.benefit.presentation.feed.data.mapper.FeedRemoteConfigMapper;
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedRemoteConfigRepositoryImpl;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.LocalComputeTotalRewardUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.domain.PreloaderUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionView;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionViewModel;
import com.zenvitec.buzzad.benefit.presentation.feed.entrypoint.FeedPromotionView_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.feed.navigation.FeedNavigator;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment;
import com.zenvitec.buzzad.benefit.presentation.feed.settings.SettingsFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Holds no state; the private constructor blocks instantiation, so callers go through factory().
 */
public final class DaggerFeedComponent {
  private DaggerFeedComponent() {
  }

  /**
   * Returns a new factory on each call; components from different factories share only the
   * arguments passed to them.
   */
  public static FeedComponent.Factory factory() {
    return new FeedComponentFactoryImpl();
  }

  /**
   * Keeps no fields, so one factory can create any number of independent components, each with its
   * own loader manager and config cache.
   */
  private static final class FeedComponentFactoryImpl implements FeedComponent.Factory {
    @Override
    public FeedComponent create(Context context, String appId, String unitId, FeedConfig feedConfig,
        BuzzAdBenefitBaseConfig baseConfig,
        PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
        PrivacyPolicyUiUseCase privacyPolicyUiUseCase, Retrofit retrofit, UnitManager unitManager,
        OptInAndShowCommand optInAndShowCommand, AuthManager authManager,
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase,
        BaseRewardUseCase baseRewardUseCase,
        GetExternalProfileUseCase getExternalProfileUseCase,
        SdkFeedGame sdkFeedGame, DataStore store) {
      // Each check throws NullPointerException for a null argument, so a bad call fails here
      // rather than later during injection; optInAndShowCommand is the one argument not checked
      // and is passed on as given.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(unitId);
      Preconditions.checkNotNull(feedConfig);
      Preconditions.checkNotNull(baseConfig);
      Preconditions.checkNotNull(privacyPolicyGrantUseCase);
      Preconditions.checkNotNull(privacyPolicyUiUseCase);
      Preconditions.checkNotNull(retrofit);
      Preconditions.checkNotNull(unitManager);
      Preconditions.checkNotNull(authManager);
      Preconditions.checkNotNull(isRestrictedByFamiliesPolicyUseCase);
      Preconditions.checkNotNull(baseRewardUseCase);
      Preconditions.checkNotNull(getExternalProfileUseCase);
      Preconditions.checkNotNull(sdkFeedGame);
      Preconditions.checkNotNull(store);
      // The argument order must match FeedComponentImpl's constructor, which takes appId and
      // unitId as two Strings in a row; swapping them would still compile but wire each id into
      // the other's consumers.
      return new FeedComponentImpl(context, appId, unitId, feedConfig, baseConfig, privacyPolicyGrantUseCase, privacyPolicyUiUseCase, retrofit, unitManager, optInAndShowCommand, authManager, isRestrictedByFamiliesPolicyUseCase, baseRewardUseCase, getExternalProfileUseCase, sdkFeedGame, store);
    }
  }

  /**
   * The Provider fields are assigned only in initialize; the final fields hold the plain arguments
   * that the create methods below read directly.
   */
  private static final class FeedComponentImpl implements FeedComponent {
    private final FeedComponentImpl self = this;

    /**
     * Memoized: the first get() builds the cache data source from storeProvider and later calls
     * return that instance, so every remote-config repository from this component shares one
     * cache.
     */
    private Provider<FeedRemoteConfigCacheDataSource> feedRemoteConfigCacheDataSourceProvider;

    /**
     * Wraps the caller's DataStore so it can go to a factory that expects a Provider; get()
     * returns that same object each time.
     */
    private Provider<DataStore> storeProvider;

    /**
     * Memoized, so the feed handler, the benefit hub view-model factory and the reward and
     * preloader use cases built by this component all share one FeedItemLoaderManager.
     */
    private Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

    /**
     * Provider view of unitManager, used only as the input to the loader manager factory.
     */
    private Provider<UnitManager> unitManagerProvider;

    private final Context context;

    /**
     * Goes to the remote-config data source, repository and service; appId, by contrast, goes to
     * FeedHandler and the shared preferences lookup.
     */
    private final String unitId;

    private final Retrofit retrofit;

    private final IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase;

    private final FeedConfig feedConfig;

    private final BaseRewardUseCase baseRewardUseCase;

    private final PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase;

    private final PrivacyPolicyUiUseCase privacyPolicyUiUseCase;

    private final AuthManager authManager;

    private final OptInAndShowCommand optInAndShowCommand;

    private final String appId;

    private final SdkFeedGame sdkFeedGame;

    private final GetExternalProfileUseCase getExternalProfileUseCase;

    private final UnitManager unitManager;

    /**
     * Every inject and feedHandler call reads both the final fields and the providers, so
     * construction must finish before the component is handed out, which create ensures by
     * returning it only afterwards.
     */
    private FeedComponentImpl(Context contextParam, String appIdParam, String unitIdParam,
        FeedConfig feedConfigParam, BuzzAdBenefitBaseConfig buzzAdBenefitBaseConfigParam,
        PrivacyPolicyGrantUseCase privacyPolicyGrantUseCaseParam,
        PrivacyPolicyUiUseCase privacyPolicyUiUseCaseParam, Retrofit retrofitParam, UnitManager unitManagerParam,
        OptInAndShowCommand optInAndShowCommandParam, AuthManager authManagerParam,
        IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCaseParam,
        BaseRewardUseCase baseRewardUseCase,
        GetExternalProfileUseCase getExternalProfileUseCase, SdkFeedGame sdkFeedGame,
        DataStore dataStore) {
      this.context=  contextParam;
      this.unitId=  unitIdParam;
      this.retrofit=  retrofitParam;
      this.isRestrictedByFamiliesPolicyUseCase=  isRestrictedByFamiliesPolicyUseCaseParam;
      this.feedConfig=  feedConfigParam;
      this.baseRewardUseCase=  baseRewardUseCase;
      this.privacyPolicyGrantUseCase=  privacyPolicyGrantUseCaseParam;
      this.privacyPolicyUiUseCase=  privacyPolicyUiUseCaseParam;
      this.authManager=  authManagerParam;
      this.optInAndShowCommand=  optInAndShowCommandParam;
      this.appId=  appIdParam;
      this.sdkFeedGame = sdkFeedGame;
      this.getExternalProfileUseCase = getExternalProfileUseCase;
      this.unitManager = unitManagerParam;

      // Runs after the fields are stored; until it returns, feedItemLoaderManagerProvider is null
      // and any injection would throw.
      initialize(contextParam, appIdParam, unitIdParam, feedConfigParam, buzzAdBenefitBaseConfigParam, privacyPolicyGrantUseCaseParam, privacyPolicyUiUseCaseParam, retrofitParam, unitManagerParam, optInAndShowCommandParam, authManagerParam, isRestrictedByFamiliesPolicyUseCaseParam, baseRewardUseCase, getExternalProfileUseCase, sdkFeedGame, dataStore);
    }

    /**
     * Order matters: each create call captures the provider object it is given, so storeProvider
     * and unitManagerProvider must be assigned before the factories that wrap them, or those
     * factories would hold null and fail on their first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam, final String appIdParam,
        final String unitIdParam, final FeedConfig feedConfigParam,
        final BuzzAdBenefitBaseConfig buzzAdBenefitBaseConfigParam,
        final PrivacyPolicyGrantUseCase privacyPolicyGrantUseCaseParam,
        final PrivacyPolicyUiUseCase privacyPolicyUiUseCaseParam, final Retrofit retrofitParam,
        final UnitManager unitManagerParam, final OptInAndShowCommand optInAndShowCommandParam,
        final AuthManager authManagerParam,
        final IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCaseParam,
        BaseRewardUseCase baseRewardUseCase,
        final GetExternalProfileUseCase getExternalProfileUseCase,
        final SdkFeedGame sdkFeedGame, final DataStore dataStore) {
      this.storeProvider = InstanceFactory.create(dataStore);
      // DoubleCheck runs the wrapped factory at most once, using double-checked locking, so
      // concurrent first calls still yield a single instance.
      this.feedRemoteConfigCacheDataSourceProvider = DoubleCheck.provider(FeedRemoteConfigCacheDataSource_Factory.create(storeProvider));
      this.unitManagerProvider = InstanceFactory.create(unitManagerParam);
      // Lazy: no FeedItemLoaderManager exists until the first injection or use-case creation asks
      // for one.
      this.feedItemLoaderManagerProvider = DoubleCheck.provider(FeedModule_Companion_ProvidesFeedItemLoaderManagerFactory.create(unitManagerProvider));
    }

    /**
     * Passes feedConfig, unitManager, appId and one PrivacyPolicyManager to the constructor, then
     * member injection hands over those three values again plus a second, separate
     * PrivacyPolicyManager; each call returns a new handler that shares the loader manager.
     */
    @Override
    public FeedHandler feedHandler() {
      return injectFeedHandler(FeedHandler_Factory.newInstance(feedConfig, unitManager, appId, createPrivacyPolicyManager()));
    }

    /**
     * Fills members of an instance built elsewhere; the helper's return value is dropped because
     * the caller already holds the object.
     */
    @Override
    public void inject(BenefitHubFragmentViewModelFactory benefitHubFragmentViewModelFactory) {
      injectBenefitHubViewModelFactory(benefitHubFragmentViewModelFactory);
    }

    /**
     * Running this on a handler from feedHandler() would inject it a second time, with newly built
     * use cases and the same shared loader manager.
     */
    @Override
    public void inject(FeedHandler feedHandler) {
      injectFeedHandler(feedHandler);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(FeedPromotionView feedPromotionView) {
      injectFeedPromotionView(feedPromotionView);
    }

    /**
     * A new tracker per call, reading preferences obtained from context and appId through
     * createSharedPreferences.
     */
    private AdIdChangeTrackService createAdIdChangeTrackService() {
      return new AdIdChangeTrackService(feedConfig, createSharedPreferences());
    }

    /**
     * Injects fourteen members. Apart from the shared loader manager, each create call here builds
     * a fresh object, so two benefit hub factories get distinct remote-config services, daily
     * reward services and trackers; the rest are the component's stored arguments.
     */
    private BenefitHubFragmentViewModelFactory injectBenefitHubViewModelFactory(
        BenefitHubFragmentViewModelFactory instance) {
      BenefitHubFragmentViewModelFactory_MembersInjector.injectContext(instance, context);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedRemoteConfigService(instance, createFeedRemoteConfigService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectDailyRewardService(instance, createDailyRewardService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectBaseRewardUseCase(instance, baseRewardUseCase);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectPrivacyPolicyManager(instance, createPrivacyPolicyManager());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectAuthManager(instance, authManager);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectOptInPopUseCase(instance, createOptInPopUseCase());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectFeedBannerConfigRepository(instance, createFeedBannerConfigRepository());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectRemoteRetrieveTotalRewardUseCase(instance, createRemoteRetrieveTotalRewardUseCase());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCase);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectAdIdChangeTrackService(instance, createAdIdChangeTrackService());
      BenefitHubFragmentViewModelFactory_MembersInjector.injectSetBuzzRoulette(instance, sdkFeedGame);
      BenefitHubFragmentViewModelFactory_MembersInjector.injectSetGetExternalProfileUseCase(
          instance, getExternalProfileUseCase);
      return instance;
    }

    private FeedPromotionView injectFeedPromotionView(FeedPromotionView instance) {
      FeedPromotionView_MembersInjector.injectViewModel(instance, createFeedPromotionViewModel());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      // A new FeedNavigator per fragment; it takes nothing from the component.
      SettingsFragment_MembersInjector.injectFeedNavigator(instance, new FeedNavigator());
      return instance;
    }

    /**
     * Sets nine members. The local and remote reward use cases and the preloader each call
     * feedItemLoaderManagerProvider.get() too, and since it is memoized all four references point
     * at the same loader manager.
     */
    private FeedHandler injectFeedHandler(FeedHandler instance) {
      FeedHandler_MembersInjector.injectFeedConfig(instance, feedConfig);
      FeedHandler_MembersInjector.injectPrivacyPolicyManager(instance, createPrivacyPolicyManager());
      FeedHandler_MembersInjector.injectUnitManager(instance, unitManager);
      FeedHandler_MembersInjector.injectAppId(instance, appId);
      FeedHandler_MembersInjector.injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
      FeedHandler_MembersInjector.injectLocalComputeTotalRewardUseCase(instance, createLocalComputeTotalRewardUseCase());
      FeedHandler_MembersInjector.injectRemoteRetrieveTotalRewardUseCase(instance, createRemoteRetrieveTotalRewardUseCase());
      // The preloader gets its own PrivacyPolicyManager and its own remote-config service chain,
      // separate from those injected into this handler.
      FeedHandler_MembersInjector.injectPreloaderUseCase(instance, createPreloaderUseCase());
      FeedHandler_MembersInjector.injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCase);
      return instance;
    }

    /**
     * Calls the module's static provider method directly, which throws NullPointerException if the
     * module returns null.
     */
    private DailyRewardService createDailyRewardService() {
      return FeedModule_Companion_ProvideDailyRewardServiceFactory.provideDailyRewardService(feedConfig);
    }

    private FeedBannerConfigRepository createFeedBannerConfigRepository() {
      return new FeedBannerConfigRepository(context);
    }

    private FeedPromotionViewModel createFeedPromotionViewModel() {
      return new FeedPromotionViewModel(feedConfig, authManager, baseRewardUseCase);
    }

    /**
     * A new remote data source per call, built from unitId, retrofit and the families-policy use
     * case.
     */
    private FeedRemoteConfigRemoteDataSource createFeedRemoteConfigRemoteDataSource() {
      FeedRemoteConfigRemoteDataSource instance = new FeedRemoteConfigRemoteDataSource(context, unitId, retrofit, isRestrictedByFamiliesPolicyUseCase);

      return instance;
    }

    /**
     * Combines the shared cache source with a fresh remote source, default source and mapper; only
     * the cache outlives the repository.
     */
    private FeedRemoteConfigRepositoryImpl createFeedRemoteConfigRepository() {
      FeedRemoteConfigRepositoryImpl instance = new FeedRemoteConfigRepositoryImpl(unitId, feedRemoteConfigCacheDataSourceProvider.get(), createFeedRemoteConfigRemoteDataSource(), new FeedRemoteConfigDefaultDataSource(), new FeedRemoteConfigMapper());

      return instance;
    }

    /**
     * Top of the remote-config chain: service, use case, repository, then data sources; each call
     * rebuilds the whole chain except the memoized cache.
     */
    private FeedRemoteConfigService createFeedRemoteConfigService() {
      return new FeedRemoteConfigService(context, unitId, createFeedRemoteConfigUseCase());
    }

    private FeedRemoteConfigUseCase createFeedRemoteConfigUseCase() {
      return new FeedRemoteConfigUseCase(createFeedRemoteConfigRepository());
    }

    private LocalComputeTotalRewardUseCase createLocalComputeTotalRewardUseCase() {
      // Reaches the loader manager through the memoizing provider, creating it here if nothing has
      // asked for it yet.
      return FeedModule_Companion_ProvidesLocalComputeTotalRewardUseCaseFactory.providesLocalComputeTotalRewardUseCase(feedConfig, feedItemLoaderManagerProvider.get());
    }

    private OptInPopUseCase createOptInPopUseCase() {
      return new OptInPopUseCase(feedConfig, optInAndShowCommand);
    }

    private PreloaderUseCase createPreloaderUseCase() {
      return new PreloaderUseCase(feedConfig, createPrivacyPolicyManager(), createFeedRemoteConfigService(), feedItemLoaderManagerProvider.get());
    }

    /**
     * Each call yields a new manager from the same two privacy use cases, so one feedHandler()
     * call alone builds three: constructor, member injection and preloader.
     */
    private PrivacyPolicyManager createPrivacyPolicyManager() {
      return FeedModule_Companion_ProvidePrivacyPolicyManagerFactory.providePrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase);
    }

    private RemoteRetrieveTotalRewardUseCase createRemoteRetrieveTotalRewardUseCase() {
      return FeedModule_Companion_ProvidesRemoteRetrieveTotalRewardUseCaseFactory.providesRemoteRetrieveTotalRewardUseCase(feedConfig, feedItemLoaderManagerProvider.get());
    }

    /**
     * Not cached here, so each AdIdChangeTrackService triggers a new module call with context and
     * appId.
     */
    private SharedPreferences createSharedPreferences() {
      return FeedModule_Companion_ProvidesSharedPreferencesFactory.providesSharedPreferences(context, appId);
    }
  }
}
