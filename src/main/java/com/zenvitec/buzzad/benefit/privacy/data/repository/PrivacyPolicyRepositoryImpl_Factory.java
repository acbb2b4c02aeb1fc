/*
 * Dagger factory for PrivacyPolicyRepositoryImpl that holds providers for the local data source
 * and the remote config service and draws one of each on every get.
 */
package com.zenvitec.buzzad.benefit.privacy.data.repository;

import com.zenvitec.buzzad.benefit.privacy.data.source.PrivacyPolicyLocalDataSource;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get builds a repository over the local data source and a remote config service.
 */
public final class PrivacyPolicyRepositoryImpl_Factory implements Factory<PrivacyPolicyRepositoryImpl> {
  /**
   * Typed to the local implementation, though the repository accepts any PrivacyPolicyDataSource.
   */
  private final Provider<PrivacyPolicyLocalDataSource> dataSourceProvider;

  private final Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider;

  public PrivacyPolicyRepositoryImpl_Factory(Provider<PrivacyPolicyLocalDataSource> dataSourceProvider, Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  @Override
  public PrivacyPolicyRepositoryImpl get() {
    // Both providers are asked again on each get, so unscoped providers give each repository its
    // own data source.
    return newInstance(dataSourceProvider.get(), remoteConfigServiceProvider.get());
  }

  public static PrivacyPolicyRepositoryImpl_Factory create(Provider<PrivacyPolicyLocalDataSource> dataSourceProvider, Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
    // create only wraps the providers.
    return new PrivacyPolicyRepositoryImpl_Factory(dataSourceProvider, remoteConfigServiceProvider);
  }

  /**
   * Builds directly, without the providers.
   */
  public static PrivacyPolicyRepositoryImpl newInstance(PrivacyPolicyLocalDataSource dataSource, BuzzAdBenefitRemoteConfigService remoteConfigService) {
    return new PrivacyPolicyRepositoryImpl(dataSource, remoteConfigService);
  }
}
