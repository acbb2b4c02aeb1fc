/*
 * Assembles a PreloaderUseCase from four dependencies: feed config, privacy policy manager, remote
 * config service and item loader manager, each held as a Provider. get() resolves all four in
 * constructor order and passes them to newInstance, so a new use case is built on every call and
 * nothing is cached. create only stores the providers.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain;

import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreloaderUseCase_Factory implements Factory<PreloaderUseCase> {
  private final Provider<FeedConfig> configProvider;

  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<FeedRemoteConfigService> remoteConfigServiceProvider;

  private final Provider<FeedItemLoaderManager> itemLoaderManagerProvider;

  public PreloaderUseCase_Factory(Provider<FeedConfig> configProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedRemoteConfigService> remoteConfigServiceProvider,
      Provider<FeedItemLoaderManager> itemLoaderManagerProvider) {
    this.configProvider = configProvider;
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
    this.itemLoaderManagerProvider = itemLoaderManagerProvider;
  }

  @Override
  public PreloaderUseCase get() {
    // Providers are read left to right, so if one throws, the ones after it are never touched.
    return newInstance(configProvider.get(), privacyPolicyManagerProvider.get(), remoteConfigServiceProvider.get(), itemLoaderManagerProvider.get());
  }

  public static PreloaderUseCase_Factory create(Provider<FeedConfig> configProvider,
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<FeedRemoteConfigService> remoteConfigServiceProvider,
      Provider<FeedItemLoaderManager> itemLoaderManagerProvider) {
    return new PreloaderUseCase_Factory(configProvider, privacyPolicyManagerProvider, remoteConfigServiceProvider, itemLoaderManagerProvider);
  }

  /**
   * Arguments are forwarded unchanged and in the order PreloaderUseCase's constructor takes them.
   * Reordering the parameters here must match that constructor.
   */
  public static PreloaderUseCase newInstance(FeedConfig config,
      PrivacyPolicyManager privacyPolicyManager, FeedRemoteConfigService remoteConfigService,
      FeedItemLoaderManager itemLoaderManager) {
    return new PreloaderUseCase(config, privacyPolicyManager, remoteConfigService, itemLoaderManager);
  }
}
