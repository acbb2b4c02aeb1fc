/*
 * Supplies ArticleRepositoryImpl objects to Dagger. Each get() asks the stored provider for an
 * ArticleDataSource and hands it to newInstance, which calls the constructor. Nothing is cached
 * here, so every get() builds a new repository.
 */
package com.zenvitec.buzzad.benefit.core.article.data.repository;

import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleRepositoryImpl_Factory implements Factory<ArticleRepositoryImpl> {
  private final Provider<ArticleDataSource> dataSourceProvider;

  public ArticleRepositoryImpl_Factory(Provider<ArticleDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    return newInstance(dataSourceProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(
      Provider<ArticleDataSource> dataSourceProvider) {
    return new ArticleRepositoryImpl_Factory(dataSourceProvider);
  }

  /**
   * Builds a repository straight from a data source the caller already holds, with no provider
   * involved.
   */
  public static ArticleRepositoryImpl newInstance(ArticleDataSource dataSource) {
    return new ArticleRepositoryImpl(dataSource);
  }
}
