/*
 * Injects a LocalUserDataSource into a NotificationEntryActivity for Dagger: the constructor keeps
 * a provider, and injectMembers pulls one value from it and assigns it to the activity's field.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import javax.inject.Provider;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import dagger.MembersInjector;

public final class NotificationEntryActivity_MembersInjector implements MembersInjector<NotificationEntryActivity> {
  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  public NotificationEntryActivity_MembersInjector(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
  }

  @Override
  public void injectMembers(NotificationEntryActivity instance) {
    // The provider is asked on every injection, so each activity gets whatever the provider hands
    // out at that moment.
    injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
  }

  public static MembersInjector<NotificationEntryActivity> create(
      Provider<LocalUserDataSource> localUserDataSourceProvider) {
    return new NotificationEntryActivity_MembersInjector(localUserDataSourceProvider);
  }

  public static void injectLocalUserDataSource(NotificationEntryActivity instance,
      LocalUserDataSource localUserDataSource) {
    // This is a direct field write, so the activity's field must stay non-private and visible in
    // this package.
    instance.localUserDataSource = localUserDataSource;
  }
}
