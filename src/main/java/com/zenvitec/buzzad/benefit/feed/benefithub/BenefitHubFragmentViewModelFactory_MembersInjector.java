package com.zenvitec.buzzad.benefit.feed.benefithub;

import android.content.Context;

import com.zenvitec.buzzad.benefit.base.internal.dailyreward.presentation.DailyRewardService;
import com.zenvitec.buzzad.benefit.core.auth.AuthManager;
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService;
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase;
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

import wc.a_2;

/**
 * This injects fourteen members into a BenefitHubFragmentViewModelFactory created elsewhere. Every
 * dependency is fetched through its own provider when injectMembers runs, not when this injector
 * is constructed.
 */
public final class BenefitHubFragmentViewModelFactory_MembersInjector implements a_2<BenefitHubFragmentViewModelFactory> {
  private final ee.a_2<Context> contextProvider;

  private final ee.a_2<FeedRemoteConfigService> feedRemoteConfigServiceProvider;

  private final ee.a_2<DailyRewardService> dailyRewardServiceProvider;

  private final ee.a_2<BaseRewardUseCase> baseRewardUseCaseProvider;

  private final ee.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final ee.a_2<AuthManager> authManagerProvider;

  private final ee.a_2<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  private final ee.a_2<OptInPopUseCase> optInPopUseCaseProvider;

  private final ee.a_2<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider;

  private final ee.a_2<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider;

  private final ee.a_2<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider;

  private final ee.a_2<AdIdChangeTrackService> adIdChangeTrackServiceProvider;

  private final ee.a_2<SdkFeedGame> sdkFeedGameProvider;

  private final ee.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  /**
   * The constructor only stores providers and calls none of them. Resolution is deferred until
   * injectMembers, so a provider whose target is not ready yet will not fail at construction.
   */
  public BenefitHubFragmentViewModelFactory_MembersInjector(ee.a_2<Context> contextProvider,
      ee.a_2<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      ee.a_2<DailyRewardService> dailyRewardServiceProvider,
      ee.a_2<BaseRewardUseCase> baseRewardUseCaseProvider,
      ee.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider,
      ee.a_2<AuthManager> authManagerProvider,
      ee.a_2<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      ee.a_2<OptInPopUseCase> optInPopUseCaseProvider,
      ee.a_2<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      ee.a_2<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      ee.a_2<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      ee.a_2<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      ee.a_2<SdkFeedGame> sdkFeedGameProvider,
      ee.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.feedRemoteConfigServiceProvider = feedRemoteConfigServiceProvider;
    this.dailyRewardServiceProvider = dailyRewardServiceProvider;
    this.baseRewardUseCaseProvider = baseRewardUseCaseProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.feedItemLoaderManagerProvider = feedItemLoaderManagerProvider;
    this.optInPopUseCaseProvider = optInPopUseCaseProvider;
    this.feedBannerConfigRepositoryProvider = feedBannerConfigRepositoryProvider;
    this.remoteRetrieveTotalRewardUseCaseProvider = remoteRetrieveTotalRewardUseCaseProvider;
    this.isRestrictedByFamiliesPolicyUseCaseProvider = isRestrictedByFamiliesPolicyUseCaseProvider;
    this.adIdChangeTrackServiceProvider = adIdChangeTrackServiceProvider;
    this.sdkFeedGameProvider = sdkFeedGameProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
  }

  /**
   * The parameter order must match the constructor exactly. Many parameters share the provider
   * shape, so a swap between same-typed slots would compile and silently mis-wire.
   */
  public static a_2<BenefitHubFragmentViewModelFactory> create(
      ee.a_2<Context> contextProvider, ee.a_2<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      ee.a_2<DailyRewardService> dailyRewardServiceProvider,
      ee.a_2<BaseRewardUseCase> baseRewardUseCaseProvider,
      ee.a_2<PrivacyPolicyManager> privacyPolicyManagerProvider,
      ee.a_2<AuthManager> authManagerProvider,
      ee.a_2<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      ee.a_2<OptInPopUseCase> optInPopUseCaseProvider,
      ee.a_2<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      ee.a_2<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      ee.a_2<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      ee.a_2<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      ee.a_2<SdkFeedGame> sdkFeedGameProvider,
      ee.a_2<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    return new BenefitHubFragmentViewModelFactory_MembersInjector(contextProvider, feedRemoteConfigServiceProvider, dailyRewardServiceProvider, baseRewardUseCaseProvider, privacyPolicyManagerProvider, authManagerProvider, feedItemLoaderManagerProvider, optInPopUseCaseProvider, feedBannerConfigRepositoryProvider, remoteRetrieveTotalRewardUseCaseProvider, isRestrictedByFamiliesPolicyUseCaseProvider, adIdChangeTrackServiceProvider, sdkFeedGameProvider, getExternalProfileUseCaseProvider);
  }

  /**
   * Providers are read in this fixed order each time. Calling injectMembers twice on one instance
   * overwrites every member with freshly provided values.
   */
  @Override
  public void injectMembers(BenefitHubFragmentViewModelFactory instance) {
    // Context goes first, ahead of the setter-based members. A setter that reads other fields
    // would then see them already assigned, since all field assignments come before the two setter
    // calls.
    injectContext(instance, contextProvider.get());
    injectFeedRemoteConfigService(instance, feedRemoteConfigServiceProvider.get());
    injectDailyRewardService(instance, dailyRewardServiceProvider.get());
    injectBaseRewardUseCase(instance, baseRewardUseCaseProvider.get());
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectFeedItemLoaderManager(instance, feedItemLoaderManagerProvider.get());
    injectOptInPopUseCase(instance, optInPopUseCaseProvider.get());
    injectFeedBannerConfigRepository(instance, feedBannerConfigRepositoryProvider.get());
    injectRemoteRetrieveTotalRewardUseCase(instance, remoteRetrieveTotalRewardUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCaseProvider.get());
    injectAdIdChangeTrackService(instance, adIdChangeTrackServiceProvider.get());
    // The last two members go through setter methods rather than direct field writes. Any logic in
    // those setters runs after all twelve fields above are set.
    injectSetBuzzRoulette(instance, sdkFeedGameProvider.get());
    injectSetGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
  }

  /**
   * These static helpers assign fields directly. The target fields must therefore be visible to
   * this package and must not be private.
   */
  public static void injectAdIdChangeTrackService(BenefitHubFragmentViewModelFactory instance,
      AdIdChangeTrackService adIdChangeTrackService) {
    instance.adIdChangeTrackService = adIdChangeTrackService;
  }

  public static void injectAuthManager(BenefitHubFragmentViewModelFactory instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBaseRewardUseCase(BenefitHubFragmentViewModelFactory instance,
      BaseRewardUseCase baseRewardUseCase) {
    instance.baseRewardUseCase = baseRewardUseCase;
  }

  public static void injectContext(BenefitHubFragmentViewModelFactory instance, Context context) {
    instance.context = context;
  }

  public static void injectDailyRewardService(BenefitHubFragmentViewModelFactory instance,
      DailyRewardService dailyRewardService) {
    instance.dailyRewardService = dailyRewardService;
  }

  public static void injectFeedBannerConfigRepository(BenefitHubFragmentViewModelFactory instance,
      FeedBannerConfigRepository feedBannerConfigRepository) {
    instance.feedBannerConfigRepository = feedBannerConfigRepository;
  }

  public static void injectFeedItemLoaderManager(BenefitHubFragmentViewModelFactory instance,
      FeedItemLoaderManager feedItemLoaderManager) {
    instance.feedItemLoaderManager = feedItemLoaderManager;
  }

  public static void injectFeedRemoteConfigService(BenefitHubFragmentViewModelFactory instance,
      FeedRemoteConfigService feedRemoteConfigService) {
    instance.feedRemoteConfigService = feedRemoteConfigService;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(
      BenefitHubFragmentViewModelFactory instance,
      IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase) {
    instance.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase;
  }

  public static void injectOptInPopUseCase(BenefitHubFragmentViewModelFactory instance,
      OptInPopUseCase optInPopUseCase) {
    instance.optInPopUseCase = optInPopUseCase;
  }

  public static void injectPrivacyPolicyManager(BenefitHubFragmentViewModelFactory instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectRemoteRetrieveTotalRewardUseCase(
      BenefitHubFragmentViewModelFactory instance,
      RemoteRetrieveTotalRewardUseCase remoteRetrieveTotalRewardUseCase) {
    instance.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase;
  }

  /**
   * The SdkFeedGame dependency is handed to setBuzzRoulette. The method name stays tied to that
   * setter even though the type is SdkFeedGame.
   */
  public static void injectSetBuzzRoulette(BenefitHubFragmentViewModelFactory instance,
      SdkFeedGame sdkBuzzRoulette) {
    instance.setBuzzRoulette(sdkBuzzRoulette);
  }

  /**
   * This goes through the setter, so whatever the view model factory does on assignment also
   * happens during injection.
   */
  public static void injectSetGetExternalProfileUseCase(BenefitHubFragmentViewModelFactory instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.setGetExternalProfileUseCase(getExternalProfileUseCase);
  }
}
