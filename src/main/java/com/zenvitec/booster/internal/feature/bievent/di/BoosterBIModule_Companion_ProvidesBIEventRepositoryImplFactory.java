/*
 * Supplies the EventRepository for the BI event feature. get() fetches a remote and a local event
 * data source from their providers and hands both to
 * BoosterBIModule.Companion.providesBIEventRepositoryImpl. The declared result is the
 * EventRepository interface, not a concrete class, so callers only see that interface. Nothing is
 * cached, so each get() asks the module for a repository again.
 */
package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory implements Factory<EventRepository> {
  private final Provider<RemoteEventDataSource> remoteDataSourceProvider;

  private final Provider<LocalEventDataSource> localDataSourceProvider;

  public BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Both providers are read before the module method runs, remote first and then local, matching
    // the parameter order.
    return providesBIEventRepositoryImpl(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory create(
      Provider<RemoteEventDataSource> remoteDataSourceProvider,
      Provider<LocalEventDataSource> localDataSourceProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  // Static entry point taking ready data sources; a null result from the module makes Dagger's
  // null check throw a NullPointerException instead of returning null.
  public static EventRepository providesBIEventRepositoryImpl(
      RemoteEventDataSource remoteDataSource, LocalEventDataSource localDataSource) {
    // The module builds the repository, and Preconditions.checkNotNullFromProvides wraps that result before it is returned.
    return Preconditions.checkNotNullFromProvides(BoosterBIModule.Companion.providesBIEventRepositoryImpl(remoteDataSource, localDataSource));
  }
}
