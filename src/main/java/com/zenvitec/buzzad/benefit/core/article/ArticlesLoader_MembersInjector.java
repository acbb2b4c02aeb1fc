package com.zenvitec.buzzad.benefit.core.article;

import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import wc.a_2;

/**
 * Fills ArticlesLoader fields after construction instead of through its constructor, so the loader
 * must not use these fields until injectMembers has run.
 */
public final class ArticlesLoader_MembersInjector implements a_2<ArticlesLoader> {
  private final ee.a_2<BuzzAdSessionRepository> sessionRepositoryProvider;

  private final ee.a_2<FetchArticleUseCase> fetchArticleUseCaseProvider;

  private final ee.a_2<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider;

  public ArticlesLoader_MembersInjector(
      ee.a_2<BuzzAdSessionRepository> sessionRepositoryProvider,
      ee.a_2<FetchArticleUseCase> fetchArticleUseCaseProvider,
      ee.a_2<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.fetchArticleUseCaseProvider = fetchArticleUseCaseProvider;
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  public static a_2<ArticlesLoader> create(
      ee.a_2<BuzzAdSessionRepository> sessionRepositoryProvider,
      ee.a_2<FetchArticleUseCase> fetchArticleUseCaseProvider,
      ee.a_2<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    return new ArticlesLoader_MembersInjector(sessionRepositoryProvider, fetchArticleUseCaseProvider, policyUseCaseProvider);
  }

  /**
   * Sets the session repository, then the article use case, then the policy use case; each
   * provider is resolved once per call.
   */
  @Override
  public void injectMembers(ArticlesLoader instance) {
    injectBuzzAdSessionRepository(instance, sessionRepositoryProvider.get());
    injectFetchArticleUseCase(instance, fetchArticleUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, policyUseCaseProvider.get());
  }

  /**
   * Writes the field directly, so sessionRepository must stay visible to this package.
   */
  public static void injectBuzzAdSessionRepository(ArticlesLoader instance,
      BuzzAdSessionRepository buzzAdSessionRepository) {
    instance.sessionRepository = buzzAdSessionRepository;
  }

  public static void injectFetchArticleUseCase(ArticlesLoader instance,
      FetchArticleUseCase fetchArticleUseCase) {
    instance.fetchArticleUseCase = fetchArticleUseCase;
  }

  /**
   * The parameter is assigned to the field policyUseCase, which is a different name from the
   * method's.
   */
  public static void injectIsRestrictedByFamiliesPolicyUseCase(ArticlesLoader instance,
      IsRestrictedByFamiliesPolicyUseCase policyUseCase) {
    instance.policyUseCase = policyUseCase;
  }
}
