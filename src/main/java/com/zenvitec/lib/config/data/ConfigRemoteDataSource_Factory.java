/*
 * Dagger factory that builds ConfigRemoteDataSource from four dependencies: the config service
 * API, an Rx Scheduler, a ConfigRequest and a ConfigMapper. create only stores the providers, and
 * nothing is resolved until get runs. Each get then asks every provider for a value, so whether
 * instances are shared between results depends on how each provider is scoped.
 */
package com.zenvitec.lib.config.data;

import com.zenvitec.config.api.ConfigServiceApi;
import com.zenvitec.lib.config.domain.model.ConfigRequest;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ConfigRemoteDataSource_Factory implements Factory<ConfigRemoteDataSource> {
  private final Provider<ConfigServiceApi> configServiceApiProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<ConfigRequest> configRequestProvider;

  private final Provider<ConfigMapper> mapperProvider;

  public ConfigRemoteDataSource_Factory(Provider<ConfigServiceApi> configServiceApiProvider,
      Provider<Scheduler> schedulerProvider, Provider<ConfigRequest> configRequestProvider,
      Provider<ConfigMapper> mapperProvider) {
    this.configServiceApiProvider = configServiceApiProvider;
    this.schedulerProvider = schedulerProvider;
    this.configRequestProvider = configRequestProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ConfigRemoteDataSource get() {
    // The providers are read in declaration order, and their values are passed by position to the
    // ConfigRemoteDataSource constructor through newInstance.
    return newInstance(configServiceApiProvider.get(), schedulerProvider.get(), configRequestProvider.get(), mapperProvider.get());
  }

  public static ConfigRemoteDataSource_Factory create(
      Provider<ConfigServiceApi> configServiceApiProvider,
      Provider<Scheduler> schedulerProvider, Provider<ConfigRequest> configRequestProvider,
      Provider<ConfigMapper> mapperProvider) {
    return new ConfigRemoteDataSource_Factory(configServiceApiProvider, schedulerProvider, configRequestProvider, mapperProvider);
  }

  public static ConfigRemoteDataSource newInstance(ConfigServiceApi configServiceApi,
      Scheduler scheduler, ConfigRequest configRequest, ConfigMapper mapper) {
    return new ConfigRemoteDataSource(configServiceApi, scheduler, configRequest, mapper);
  }
}
