/*
 * Sets the navigator and the skip service on an InAppMessageActivity after the platform has
 * created it. injectMembers takes one value from each provider per call and hands it to a static
 * setter that writes the activity's field directly, so those fields cannot be private. Calling it
 * again on the same activity replaces both fields with whatever the providers return at that time.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class InAppMessageActivity_MembersInjector implements MembersInjector<InAppMessageActivity> {
  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<SkipInAppMessageService> skipInAppMessageServiceProvider;

  public InAppMessageActivity_MembersInjector(Provider<ActivityNavigator> activityNavigatorProvider, Provider<SkipInAppMessageService> skipInAppMessageServiceProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.skipInAppMessageServiceProvider = skipInAppMessageServiceProvider;
  }

  @Override
  public void injectMembers(InAppMessageActivity instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
    injectSkipInAppMessageService(instance, skipInAppMessageServiceProvider.get());
  }

  public static MembersInjector<InAppMessageActivity> create(Provider<ActivityNavigator> activityNavigatorProvider, Provider<SkipInAppMessageService> skipInAppMessageServiceProvider) {
    return new InAppMessageActivity_MembersInjector(activityNavigatorProvider, skipInAppMessageServiceProvider);
  }

  /**
   * Can be called alone to set the navigator on an activity without touching the skip service.
   */
  public static void injectActivityNavigator(InAppMessageActivity instance, ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSkipInAppMessageService(InAppMessageActivity instance, SkipInAppMessageService skipInAppMessageService) {
    instance.skipInAppMessageService = skipInAppMessageService;
  }
}
