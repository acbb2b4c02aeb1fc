/*
 * Fills the dependencies of a BenefitHubFragmentViewModelFactory after it has been constructed.
 * Fourteen Providers are captured at construction, and injectMembers pulls one value from each and
 * hands it to a static helper. Twelve of these helpers assign a field directly, and two call a
 * setter on the instance. All field assignments run before the two setter calls, so code inside
 * setBuzzRoulette or setGetExternalProfileUseCase sees the fields already assigned. The helpers
 * are public and static, so they can also be called one at a time with values obtained elsewhere.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub;

import javax.inject.Provider;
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

import dagger.MembersInjector;

public final class BenefitHubFragmentViewModelFactory_MembersInjector implements MembersInjector<BenefitHubFragmentViewModelFactory> {
  /**
   * Each Provider is stored unresolved, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider;

  private final Provider<DailyRewardService> dailyRewardServiceProvider;

  private final Provider<BaseRewardUseCase> baseRewardUseCaseProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider;

  private final Provider<OptInPopUseCase> optInPopUseCaseProvider;

  private final Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider;

  private final Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider;

  private final Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider;

  /**
   * Supplies an SdkFeedGame, which reaches the instance through setBuzzRoulette rather than
   * through a field.
   */
  private final Provider<SdkFeedGame> sdkFeedGameProvider;

  /**
   * Supplies the use case for the second setter-based member, the last one injectMembers sets.
   */
  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  /**
   * No argument is checked for null here. A null Provider would only fail with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BenefitHubFragmentViewModelFactory_MembersInjector(Provider<Context> contextProvider,
      Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      Provider<DailyRewardService> dailyRewardServiceProvider,
      Provider<BaseRewardUseCase> baseRewardUseCaseProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<OptInPopUseCase> optInPopUseCaseProvider,
      Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      Provider<SdkFeedGame> sdkFeedGameProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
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
   * Forwards the fourteen Providers unchanged and in the same order to the constructor. It returns
   * the result typed as the MembersInjector interface.
   */
  public static MembersInjector<BenefitHubFragmentViewModelFactory> create(
      Provider<Context> contextProvider, Provider<FeedRemoteConfigService> feedRemoteConfigServiceProvider,
      Provider<DailyRewardService> dailyRewardServiceProvider,
      Provider<BaseRewardUseCase> baseRewardUseCaseProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<FeedItemLoaderManager> feedItemLoaderManagerProvider,
      Provider<OptInPopUseCase> optInPopUseCaseProvider,
      Provider<FeedBannerConfigRepository> feedBannerConfigRepositoryProvider,
      Provider<RemoteRetrieveTotalRewardUseCase> remoteRetrieveTotalRewardUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider,
      Provider<AdIdChangeTrackService> adIdChangeTrackServiceProvider,
      Provider<SdkFeedGame> sdkFeedGameProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider) {
    return new BenefitHubFragmentViewModelFactory_MembersInjector(contextProvider, feedRemoteConfigServiceProvider, dailyRewardServiceProvider, baseRewardUseCaseProvider, privacyPolicyManagerProvider, authManagerProvider, feedItemLoaderManagerProvider, optInPopUseCaseProvider, feedBannerConfigRepositoryProvider, remoteRetrieveTotalRewardUseCaseProvider, isRestrictedByFamiliesPolicyUseCaseProvider, adIdChangeTrackServiceProvider, sdkFeedGameProvider, getExternalProfileUseCaseProvider);
  }

  /**
   * Calls get() once per Provider per invocation. Injecting the same instance twice therefore
   * overwrites every member with whatever the Providers return the second time.
   */
  @Override
  public void injectMembers(BenefitHubFragmentViewModelFactory instance) {
    // Context is assigned first. The order of the field assignments among themselves only matters
    // if a Provider's get() has side effects.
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
    // The two setter-based members come last, after every field has been assigned.
    injectSetBuzzRoulette(instance, sdkFeedGameProvider.get());
    injectSetGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
  }

  /**
   * Writes straight to the field with no check, so a null argument leaves the field null.
   */
  public static void injectAdIdChangeTrackService(BenefitHubFragmentViewModelFactory instance,
      AdIdChangeTrackService adIdChangeTrackService) {
    instance.adIdChangeTrackService = adIdChangeTrackService;
  }

  /**
   * Same direct write. The field must be accessible from this package for the assignment to
   * compile.
   */
  public static void injectAuthManager(BenefitHubFragmentViewModelFactory instance,
      AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectBaseRewardUseCase(BenefitHubFragmentViewModelFactory instance,
      BaseRewardUseCase baseRewardUseCase) {
    instance.baseRewardUseCase = baseRewardUseCase;
  }

  /**
   * Context is assigned like any other field, with no check on its type or its lifetime.
   */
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

  /**
   * Plain assignment like the others; nothing here calls the use case, it is only stored for later
   * use by the instance.
   */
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

  /**
   * Assigns the field only. Any retrieval of the total reward happens later, in code that reads
   * this field.
   */
  public static void injectRemoteRetrieveTotalRewardUseCase(
      BenefitHubFragmentViewModelFactory instance,
      RemoteRetrieveTotalRewardUseCase remoteRetrieveTotalRewardUseCase) {
    instance.remoteRetrieveTotalRewardUseCase = remoteRetrieveTotalRewardUseCase;
  }

  /**
   * Unlike the field helpers, this goes through setBuzzRoulette, so whatever that setter does with
   * the SdkFeedGame runs during injection.
   */
  public static void injectSetBuzzRoulette(BenefitHubFragmentViewModelFactory instance,
      SdkFeedGame sdkBuzzRoulette) {
    instance.setBuzzRoulette(sdkBuzzRoulette);
  }

  /**
   * Also setter-based. Within injectMembers it is the final step, so it runs after setBuzzRoulette
   * and after every field has been assigned.
   */
  public static void injectSetGetExternalProfileUseCase(BenefitHubFragmentViewModelFactory instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.setGetExternalProfileUseCase(getExternalProfileUseCase);
  }
}
