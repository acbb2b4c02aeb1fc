/*
 * Factory for SessionRemoteDataSource that holds one Provider for each constructor argument: the
 * API, the two mappers and the params builder. On every call, get pulls a value from all four
 * Providers and hands them to newInstance. Each data source therefore gets whatever objects the
 * Providers return at that moment. If the Providers come from SessionModule's factories, the
 * mappers and the params builder are new each time. The ParamsBuilder is typed on the API-side
 * SessionRequest, which is the type SessionRemoteDataSource's constructor takes under its alias.
 */
package com.zenvitec.lib.session.data.source;

import com.zenvitec.lib.apiclient.feature.session.SessionRequest;
import com.zenvitec.lib.apiclient.feature.session.SessionServiceApi;
import com.zenvitec.lib.paramsbuilder.ParamsBuilder;
import com.zenvitec.lib.session.data.mapper.SessionMapper;
import com.zenvitec.lib.session.data.mapper.SessionRequestMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SessionRemoteDataSource_Factory implements Factory<SessionRemoteDataSource> {
  private final Provider<SessionServiceApi> apiProvider;

  private final Provider<SessionMapper> sessionMapperProvider;

  private final Provider<SessionRequestMapper> sessionRequestMapperProvider;

  private final Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider;

  public SessionRemoteDataSource_Factory(Provider<SessionServiceApi> apiProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<SessionRequestMapper> sessionRequestMapperProvider,
      Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider) {
    this.apiProvider = apiProvider;
    this.sessionMapperProvider = sessionMapperProvider;
    this.sessionRequestMapperProvider = sessionRequestMapperProvider;
    this.paramsBuilderProvider = paramsBuilderProvider;
  }

  @Override
  public SessionRemoteDataSource get() {
    // The Providers are read in constructor order: API, response mapper, request mapper, then
    // params builder.
    return newInstance(apiProvider.get(), sessionMapperProvider.get(), sessionRequestMapperProvider.get(), paramsBuilderProvider.get());
  }

  public static SessionRemoteDataSource_Factory create(Provider<SessionServiceApi> apiProvider,
      Provider<SessionMapper> sessionMapperProvider,
      Provider<SessionRequestMapper> sessionRequestMapperProvider,
      Provider<ParamsBuilder<SessionRequest>> paramsBuilderProvider) {
    return new SessionRemoteDataSource_Factory(apiProvider, sessionMapperProvider, sessionRequestMapperProvider, paramsBuilderProvider);
  }

  public static SessionRemoteDataSource newInstance(SessionServiceApi api,
      SessionMapper sessionMapper, SessionRequestMapper sessionRequestMapper,
      ParamsBuilder<SessionRequest> paramsBuilder) {
    return new SessionRemoteDataSource(api, sessionMapper, sessionRequestMapper, paramsBuilder);
  }
}
