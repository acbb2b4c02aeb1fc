/*
 * Injects eight dependencies into an existing BuzzBooster instance by writing its fields directly.
 * injectMembers takes one instance from each Provider and hands it to the matching static setter,
 * in the fixed order the fields are declared. The static setters can also be called alone to fill
 * a single field. create builds the injector from the same eight providers. Nothing here checks
 * for null, so whatever a provider returns is stored as it is.
 */
package com.zenvitec.booster.external;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.event.domain.SendEvent;
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator;
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator;
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager;
import com.zenvitec.booster.internal.library.sentrylight.SentryLight;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuzzBooster_MembersInjector implements MembersInjector<BuzzBooster> {
  /**
   * Providers are kept rather than instances, so nothing is resolved until injectMembers runs, and
   * each run asks every provider again.
   */
  private final Provider<SentryLight> errorTrackerProvider;

  private final Provider<InAppMessageNavigator> inAppMessageNavigatorProvider;

  private final Provider<FCMNotificationHandler> fcmNotificationHandlerProvider;

  private final Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider;

  private final Provider<AuthorizationTokenManager> authorizationTokenManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<PageNavigator> pageNavigatorProvider;

  /**
   * Stores the eight providers as given; no argument is checked or resolved here.
   */
  public BuzzBooster_MembersInjector(Provider<SentryLight> errorTrackerProvider, Provider<InAppMessageNavigator> inAppMessageNavigatorProvider, Provider<FCMNotificationHandler> fcmNotificationHandlerProvider, Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider, Provider<AuthorizationTokenManager> authorizationTokenManagerProvider, Provider<SendEvent> sendEventProvider, Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<PageNavigator> pageNavigatorProvider) {
    this.errorTrackerProvider = errorTrackerProvider;
    this.inAppMessageNavigatorProvider = inAppMessageNavigatorProvider;
    this.fcmNotificationHandlerProvider = fcmNotificationHandlerProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
    this.authorizationTokenManagerProvider = authorizationTokenManagerProvider;
    this.sendEventProvider = sendEventProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.pageNavigatorProvider = pageNavigatorProvider;
  }

  @Override
  public void injectMembers(BuzzBooster instance) {
    // The error tracker is set first and the page navigator last. Each setter is a plain field
    // write, so only a provider's get can fail; a failure there leaves the earlier fields set and
    // the later ones untouched.
    injectErrorTracker(instance, errorTrackerProvider.get());
    injectInAppMessageNavigator(instance, inAppMessageNavigatorProvider.get());
    injectFcmNotificationHandler(instance, fcmNotificationHandlerProvider.get());
    injectFetchBuzzBoosterConfig(instance, fetchBuzzBoosterConfigProvider.get());
    injectAuthorizationTokenManager(instance, authorizationTokenManagerProvider.get());
    injectSendEvent(instance, sendEventProvider.get());
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectPageNavigator(instance, pageNavigatorProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same argument order.
   */
  public static MembersInjector<BuzzBooster> create(Provider<SentryLight> errorTrackerProvider, Provider<InAppMessageNavigator> inAppMessageNavigatorProvider, Provider<FCMNotificationHandler> fcmNotificationHandlerProvider, Provider<FetchBuzzBoosterConfig> fetchBuzzBoosterConfigProvider, Provider<AuthorizationTokenManager> authorizationTokenManagerProvider, Provider<SendEvent> sendEventProvider, Provider<LocalUserDataSource> localUserDataSourceProvider, Provider<PageNavigator> pageNavigatorProvider) {
    return new BuzzBooster_MembersInjector(errorTrackerProvider, inAppMessageNavigatorProvider, fcmNotificationHandlerProvider, fetchBuzzBoosterConfigProvider, authorizationTokenManagerProvider, sendEventProvider, localUserDataSourceProvider, pageNavigatorProvider);
  }

  /**
   * Writes straight into BuzzBooster.errorTracker, which therefore cannot be private. Calling it
   * again replaces the earlier value.
   */
  public static void injectErrorTracker(BuzzBooster instance, SentryLight errorTracker) {
    instance.errorTracker = errorTracker;
  }

  public static void injectInAppMessageNavigator(BuzzBooster instance, InAppMessageNavigator inAppMessageNavigator) {
    instance.inAppMessageNavigator = inAppMessageNavigator;
  }

  public static void injectFcmNotificationHandler(BuzzBooster instance, FCMNotificationHandler fcmNotificationHandler) {
    instance.fcmNotificationHandler = fcmNotificationHandler;
  }

  /**
   * Stores the config fetcher without invoking it.
   */
  public static void injectFetchBuzzBoosterConfig(BuzzBooster instance, FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
  }

  public static void injectAuthorizationTokenManager(BuzzBooster instance, AuthorizationTokenManager authorizationTokenManager) {
    instance.authorizationTokenManager = authorizationTokenManager;
  }

  /**
   * Like the other setters, this only assigns the field; nothing is started or validated.
   */
  public static void injectSendEvent(BuzzBooster instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectLocalUserDataSource(BuzzBooster instance, LocalUserDataSource localUserDataSource) {
    instance.localUserDataSource = localUserDataSource;
  }

  /**
   * The last field injectMembers sets, after the user data source.
   */
  public static void injectPageNavigator(BuzzBooster instance, PageNavigator pageNavigator) {
    instance.pageNavigator = pageNavigator;
  }
}
