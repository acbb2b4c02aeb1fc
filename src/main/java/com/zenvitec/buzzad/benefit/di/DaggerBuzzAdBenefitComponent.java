/*
 * Implements the top-level graph. Factory checks the three inputs and builds a
 * BuzzAdBenefitComponentImpl, which wraps those inputs as providers. The Retrofit and the base
 * component are each made lazily, once per component, and the base component is built with that
 * same Retrofit. Every other object is either rebuilt on each call or read from the base component
 * or the SDK core. The Native and Interstitial child graphs keep a reference to the parent and
 * draw from it each time they inject.
 */
package com.zenvitec.buzzad.benefit.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.BuzzAdBenefitConfig;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit_MembersInjector;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.ad.data.repository.PriorityContentRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.core.ad.data.source.remote.PriorityContentDataSourceRetrofit;
import com.zenvitec.buzzad.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase_Factory;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.core.unit.UnitManager;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayService;
import com.zenvitec.buzzad.benefit.presentation.di.NativeComponent;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowCommand;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial;
import com.zenvitec.buzzad.benefit.presentation.interstitial.BuzzAdInterstitial_MembersInjector;
import com.zenvitec.buzzad.benefit.presentation.interstitial.di.InterstitialComponent;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.buzzad.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Builds the SDK's top component. The Retrofit and the base component are scoped: one each per
 * component, made on first use. The core and what it owns come from the base component.
 */
public final class DaggerBuzzAdBenefitComponent {
  private DaggerBuzzAdBenefitComponent() {
  }

  /**
   * Each call returns a new, stateless factory; every create on it builds an independent
   * component.
   */
  public static BuzzAdBenefitComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements BuzzAdBenefitComponent.Factory {
    @Override
    public BuzzAdBenefitComponent create(Context context, String appId, BuzzAdBenefitConfig config) {
      // A null input fails here, before any provider is wired, instead of failing later on first
      // use.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appId);
      Preconditions.checkNotNull(config);
      return new BuzzAdBenefitComponentImpl(context, appId, config);
    }
  }

  /**
   * The raw fields serve the plain getters and the injection paths, while the providers feed the
   * module factories; both refer to the same three objects.
   */
  private static final class BuzzAdBenefitComponentImpl implements BuzzAdBenefitComponent {
    private final Context context;

    private final String appId;

    private final BuzzAdBenefitConfig config;

    private Provider<Context> contextProvider;

    private Provider<String> appIdProvider;

    private Provider<BuzzAdBenefitConfig> configProvider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the Retrofit and later gets, even concurrent
     * first ones, return that same instance.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Also DoubleCheck-scoped, so the base component is built once and shared by every getter and
     * child graph.
     */
    private Provider<BuzzAdBenefitBaseComponent> baseComponentProvider;

    /**
     * Not scoped: each get reads the core from the running SDK instance again, so a replaced core
     * is picked up.
     */
    private Provider<BuzzAdBenefitCore> coreProvider;

    private BuzzAdBenefitComponentImpl(Context context, String appId, BuzzAdBenefitConfig config) {
      this.context = context;
      this.appId = appId;
      this.config = config;
      // Must run after the three fields are assigned, because the instance factories wrap those
      // field values.
      initialize();
    }

    private void initialize() {
      this.contextProvider = InstanceFactory.create(context);
      this.appIdProvider = InstanceFactory.create(appId);
      this.configProvider = InstanceFactory.create(config);
      this.retrofitProvider = DoubleCheck.provider(new Provider<Retrofit>() {
        @Override
        public Retrofit get() {
          // checkNotNullFromProvides throws if provideRetrofit returns null, so a null can never
          // be cached as the scoped Retrofit.
          return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.provideRetrofit(contextProvider.get(), appIdProvider.get()));
        }
      });
      // Wired on the Retrofit provider, so the base component is built with the same scoped
      // Retrofit that getRetrofit returns.
      this.baseComponentProvider = DoubleCheck.provider(BuzzAdBenefitModule_ProvideBaseComponentFactory.create(contextProvider, appIdProvider, configProvider, retrofitProvider));
      this.coreProvider = BuzzAdBenefitModule_ProvideCoreFactory.create();
    }

    @Override
    public void inject(BuzzAdBenefit buzzAdBenefit) {
      // A new error tracker is built on every inject call.
      BuzzAdBenefit_MembersInjector.injectErrorTracker(buzzAdBenefit, BuzzAdBenefitModule_ProvideBuzzErrorTrackerFactory.provideBuzzErrorTracker(context));
      // Asking the base component for its privacy policy manager builds that component, and the
      // Retrofit it needs, if neither exists yet.
      BuzzAdBenefit_MembersInjector.injectPrivacyPolicyManager(buzzAdBenefit, getBuzzAdBenefitBaseComponent().privacyPolicyManager());
      BuzzAdBenefit_MembersInjector.injectGetExternalProfileUseCase(buzzAdBenefit, getGetExternalProfileUseCase());
      // A new remote config service is created on every inject call.
      BuzzAdBenefit_MembersInjector.injectBuzzAdBenefitRemoteConfigService(buzzAdBenefit, new BuzzAdBenefitRemoteConfigService());
    }

    @Override
    public Context getContext() {
      return context;
    }

    @Override
    public String getAppId() {
      return appId;
    }

    @Override
    public BuzzAdBenefitConfig getBuzzAdBenefitConfig() {
      return config;
    }

    @Override
    public Retrofit getRetrofit() {
      return retrofitProvider.get();
    }

    @Override
    public BuzzAdBenefitBaseComponent getBuzzAdBenefitBaseComponent() {
      return baseComponentProvider.get();
    }

    @Override
    public DataStore getDataStore() {
      // Not cached: every call, including the ones made during native injection and by
      // getOptInAndShowPopCommand, builds a new store object. Its name is the key
      // generateDataStoreKey produces from the app id.
      return BuzzAdBenefitModule_ProvideDataStoreFactory.provideDataStore(context, BuzzAdBenefitBaseModule.INSTANCE.generateDataStoreKey(appId));
    }

    @Override
    public AuthManager getAuthManager() {
      // Returns the auth manager of whatever core the SDK instance holds at this moment.
      return BuzzAdBenefitModule_ProvidesAuthManagerFactory.providesAuthManager(coreProvider.get());
    }

    @Override
    public UnitManager getUnitManager() {
      // Goes through the scoped base component, so the first call can trigger that component's
      // build.
      return getBuzzAdBenefitBaseComponent().unitManager();
    }

    @Override
    public IsRestrictedByFamiliesPolicyUseCase getIsRestrictedByFamiliesPolicyUseCase() {
      return BuzzAdBenefitModule_ProvidesIsRestrictedByFamiliesPolicyUseCaseFactory.providesIsRestrictedByFamiliesPolicyUseCase(coreProvider.get());
    }

    @Override
    public BaseRewardUseCase getBaseRewardUseCase() {
      // Reads from the scoped base component, so every call uses the same base graph.
      return BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory.providesBaseRewardUseCase(getBuzzAdBenefitBaseComponent());
    }

    @Override
    public GetExternalProfileUseCase getGetExternalProfileUseCase() {
      return BuzzAdBenefitModule_ProvidesGetExternalProfileUseCaseFactory.providesGetExternalProfileUseCase(getBuzzAdBenefitBaseComponent());
    }

    @Override
    public PrivacyPolicyGrantUseCase getPrivacyPolicyGrantUseCase() {
      // Both privacy use cases come from the same manager inside the base component.
      return getBuzzAdBenefitBaseComponent().privacyPolicyManager().getPrivacyPolicyGrantUseCase();
    }

    @Override
    public PrivacyPolicyUiUseCase getPrivacyPolicyUiUseCase() {
      return getBuzzAdBenefitBaseComponent().privacyPolicyManager().getPrivacyPolicyUiUseCase();
    }

    @Override
    public OptInAndShowCommand getOptInAndShowPopCommand() {
      // Returns null when Pop is not integrated, because the provider chooses that case; otherwise
      // each call builds a new command.
      return BuzzAdBenefitModule_ProvideOptInAndShowPopCommandFactory.provideOptInAndShowPopCommand(config, getDataStore(), context);
    }

    @Override
    public SdkFeedGame getBuzzRoulette() {
      // Delegates to BuzzRouletteInteractor on every call.
      return BuzzAdBenefitModule_ProvidesBuzzRouletteFactory.providesBuzzRoulette();
    }

    @Override
    public NativeComponent.Factory getNativeComponentFactory() {
      // Every create builds a new child graph that holds this parent, so all children share the
      // parent's Retrofit and base component.
      return unitId -> new NativeComponentImpl(this);
    }

    @Override
    public InterstitialComponent.Factory getInterstitialComponentFactory() {
      // Like the native factory: a new child graph per create, backed by this parent.
      return unitId -> new InterstitialComponentImpl(this);
    }
  }

  /**
   * The overlay service gets the priority content request over the component's Retrofit and the
   * SDK's data store; a ticker view gets its ticker manager.
   */
  private static final class NativeComponentImpl implements NativeComponent {
    /**
     * The child graph keeps no state of its own; everything it injects is built from or through
     * this parent.
     */
    private final BuzzAdBenefitComponentImpl parent;

    private NativeComponentImpl(BuzzAdBenefitComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public void inject(NativeOverlayService nativeOverlayService) {
      // Builds the whole chain fresh for each service: an API proxy on the parent's shared
      // Retrofit, then a Retrofit data source, a repository and the use case.
      nativeOverlayService.requestPriorityContentUseCase = RequestPriorityContentUseCase_Factory.newInstance(
          PriorityContentRepositoryImpl_Factory.newInstance(new PriorityContentDataSourceRetrofit(
              BuzzAdBenefitModule_ProvidePriorityContentHttpClientFactory.providePriorityContentHttpClient(parent.getRetrofit()))));
      // Each injection receives a new store object from the parent.
      nativeOverlayService.dataStore = parent.getDataStore();
    }

    @Override
    public void inject(TickerView tickerView) {
      // Each ticker view gets its own manager, so no state is shared between views.
      tickerView.nativeAdTickerManager = new NativeAdTickerManager();
    }
  }

  /**
   * An interstitial is given the navigator to the app's default feed (none when the app set no
   * feed config), for its link to the feed.
   */
  private static final class InterstitialComponentImpl implements InterstitialComponent {
    private final BuzzAdBenefitComponentImpl parent;

    private InterstitialComponentImpl(BuzzAdBenefitComponentImpl parent) {
      this.parent = parent;
    }

    @Override
    public void inject(BuzzAdInterstitial buzzAdInterstitial) {
      // The navigator is rebuilt from the config on every inject and is null when the config has
      // no feed config.
      BuzzAdInterstitial_MembersInjector.injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(buzzAdInterstitial,
          BuzzAdBenefitModule_ProvideFeedNavigatorFactory.provideFeedNavigator(parent.config));
    }
  }
}
