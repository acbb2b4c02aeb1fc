/*
 * Supplies FetchArticleUseCase objects to Dagger. Each get() asks the stored provider for an
 * ArticleRepository and hands it to newInstance, which calls the constructor. Nothing is cached
 * here, so every get() builds a new use case.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.usecase;

import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchArticleUseCase_Factory implements Factory<FetchArticleUseCase> {
  private final Provider<ArticleRepository> repositoryProvider;

  public FetchArticleUseCase_Factory(Provider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchArticleUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static FetchArticleUseCase_Factory create(
      Provider<ArticleRepository> repositoryProvider) {
    return new FetchArticleUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds a use case straight from a repository the caller already holds, with no provider
   * involved.
   */
  public static FetchArticleUseCase newInstance(ArticleRepository repository) {
    return new FetchArticleUseCase(repository);
  }
}
