package com.zenvitec.booster.internal.feature.bievent.di;

import com.zenvitec.booster.internal.feature.event.domain.EventRepository;
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource;
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource;

import ee.a_2;

import xc.b_2;
import xc.d_2;

/**
 * Supplies the EventRepository used for BI events from a remote and a local data source.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory implements b_2<EventRepository> {
  // The remote source is listed first. The order must match the parameter order of
  // providesBIEventRepositoryImpl.
  private final a_2<RemoteEventDataSource> remoteDataSourceProvider;

  private final a_2<LocalEventDataSource> localDataSourceProvider;

  public BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(
      a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public EventRepository get() {
    // Both sources are read on every call, and the module method receives them in
    // remote-then-local order.
    return providesBIEventRepositoryImpl(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory create(
      a_2<RemoteEventDataSource> remoteDataSourceProvider,
      a_2<LocalEventDataSource> localDataSourceProvider) {
    return new BoosterBIModule_Companion_ProvidesBIEventRepositoryImplFactory(remoteDataSourceProvider, localDataSourceProvider);
  }

  public static EventRepository providesBIEventRepositoryImpl(
      RemoteEventDataSource remoteDataSource, LocalEventDataSource localDataSource) {
    // The module builds the repository, and d_2.e wraps that result before it is returned.
    return d_2.e(BoosterBIModule.Companion.providesBIEventRepositoryImpl(remoteDataSource, localDataSource));
  }
}
