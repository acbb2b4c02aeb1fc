/*
 * Supplies GetExternalProfileUseCase objects, taking the ExternalProfileRepository from the stored
 * Provider each time get() runs.
 */
package com.zenvitec.buzzad.benefit.externalprofile.domain.usecase;

import com.zenvitec.buzzad.benefit.externalprofile.domain.repository.ExternalProfileRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetExternalProfileUseCase_Factory implements Factory<GetExternalProfileUseCase> {
  private final Provider<ExternalProfileRepository> externalProfileRepositoryProvider;

  public GetExternalProfileUseCase_Factory(
      Provider<ExternalProfileRepository> externalProfileRepositoryProvider) {
    this.externalProfileRepositoryProvider = externalProfileRepositoryProvider;
  }

  @Override
  public GetExternalProfileUseCase get() {
    // Builds a new use case on every call. Whether the repository inside it is shared depends only
    // on what the Provider returns.
    return newInstance(externalProfileRepositoryProvider.get());
  }

  public static GetExternalProfileUseCase_Factory create(
      Provider<ExternalProfileRepository> externalProfileRepositoryProvider) {
    return new GetExternalProfileUseCase_Factory(externalProfileRepositoryProvider);
  }

  /**
   * Static path for when a repository is already in hand, building the use case directly without a
   * Provider.
   */
  public static GetExternalProfileUseCase newInstance(
      ExternalProfileRepository externalProfileRepository) {
    return new GetExternalProfileUseCase(externalProfileRepository);
  }
}
