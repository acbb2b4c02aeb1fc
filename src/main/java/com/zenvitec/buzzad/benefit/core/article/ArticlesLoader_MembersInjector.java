/*
 * Dagger members injector that fills three fields of an already constructed ArticlesLoader: its
 * session repository, its article fetch use case and its families-policy use case. The three
 * providers are stored when the injector is built, and values are only resolved when injectMembers
 * runs, once per injected instance. The static inject methods write the fields directly, so those
 * fields must stay visible to this package.
 */
package com.zenvitec.buzzad.benefit.core.article;

import javax.inject.Provider;
import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import dagger.MembersInjector;

public final class ArticlesLoader_MembersInjector implements MembersInjector<ArticlesLoader> {
  private final Provider<BuzzAdSessionRepository> sessionRepositoryProvider;

  private final Provider<FetchArticleUseCase> fetchArticleUseCaseProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider;

  public ArticlesLoader_MembersInjector(
      Provider<BuzzAdSessionRepository> sessionRepositoryProvider,
      Provider<FetchArticleUseCase> fetchArticleUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.fetchArticleUseCaseProvider = fetchArticleUseCaseProvider;
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  public static MembersInjector<ArticlesLoader> create(
      Provider<BuzzAdSessionRepository> sessionRepositoryProvider,
      Provider<FetchArticleUseCase> fetchArticleUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    return new ArticlesLoader_MembersInjector(sessionRepositoryProvider, fetchArticleUseCaseProvider, policyUseCaseProvider);
  }

  @Override
  public void injectMembers(ArticlesLoader instance) {
    injectBuzzAdSessionRepository(instance, sessionRepositoryProvider.get());
    injectFetchArticleUseCase(instance, fetchArticleUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, policyUseCaseProvider.get());
  }

  /**
   * Static so generated components, or tests, can set one field with a value they already hold,
   * without building an injector or providers.
   */
  public static void injectBuzzAdSessionRepository(ArticlesLoader instance,
      BuzzAdSessionRepository buzzAdSessionRepository) {
    instance.sessionRepository = buzzAdSessionRepository;
  }

  public static void injectFetchArticleUseCase(ArticlesLoader instance,
      FetchArticleUseCase fetchArticleUseCase) {
    instance.fetchArticleUseCase = fetchArticleUseCase;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(ArticlesLoader instance,
      IsRestrictedByFamiliesPolicyUseCase policyUseCase) {
    instance.policyUseCase = policyUseCase;
  }
}
