/*
 * Supplies ExternalProfileRepositoryImpl objects, taking the ExternalProfileDataSource from the
 * stored Provider each time get() runs.
 */
package com.zenvitec.buzzad.benefit.externalprofile.data.repository;

import com.zenvitec.buzzad.benefit.externalprofile.data.source.ExternalProfileDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalProfileRepositoryImpl_Factory implements Factory<ExternalProfileRepositoryImpl> {
  private final Provider<ExternalProfileDataSource> externalProfileDataSourceProvider;

  public ExternalProfileRepositoryImpl_Factory(
      Provider<ExternalProfileDataSource> externalProfileDataSourceProvider) {
    this.externalProfileDataSourceProvider = externalProfileDataSourceProvider;
  }

  @Override
  public ExternalProfileRepositoryImpl get() {
    // Builds a new repository on every call. Whether the datasource inside it is shared depends
    // only on what the Provider returns.
    return newInstance(externalProfileDataSourceProvider.get());
  }

  public static ExternalProfileRepositoryImpl_Factory create(
      Provider<ExternalProfileDataSource> externalProfileDataSourceProvider) {
    return new ExternalProfileRepositoryImpl_Factory(externalProfileDataSourceProvider);
  }

  /**
   * Static path for when a datasource is already in hand, building the repository directly without
   * touching any Provider.
   */
  public static ExternalProfileRepositoryImpl newInstance(
      ExternalProfileDataSource externalProfileDataSource) {
    return new ExternalProfileRepositoryImpl(externalProfileDataSource);
  }
}
