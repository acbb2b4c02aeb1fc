/*
 * Wires RemoteConfig: inject builds a ConfigUseCase over a ConfigRepositoryImpl. Its remote source
 * takes the API, main scheduler, request and mapper from ConfigModule, and its local source takes
 * the module's shared preferences.
 */
package com.zenvitec.lib.config.domain;

import com.zenvitec.lib.config.RemoteConfig;
import com.zenvitec.lib.config.RemoteConfig_MembersInjector;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource;
import com.zenvitec.lib.config.data.ConfigRemoteDataSource;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;

import dagger.internal.Preconditions;

/**
 * Builds the config graph from one ConfigModule. Nothing is scoped: each inject builds a new use
 * case over new data sources; the kept configs live in the preferences and the update times in
 * the process-wide metadata memory.
 */
public final class DaggerConfigComponent {
  /**
   * The component's only state; every provider is read from it again on each inject.
   */
  private final ConfigModule configModule;

  private DaggerConfigComponent(ConfigModule configModuleParam) {
    this.configModule = configModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call injects a newly built use case, so injecting twice replaces the earlier one.
   */
  public void inject(RemoteConfig remoteConfig) {
    injectRemoteConfig(remoteConfig);
  }

  private ConfigRemoteDataSource configRemoteDataSource() {
    // Calls four module methods on every build; nothing here keeps their results.
    return new ConfigRemoteDataSource(configModule.provideConfigServiceApi(), configModule.provideMainScheduler(), configModule.provideConfigRequest(), configModule.provideMapper());
  }

  private ConfigLocalDataSource configLocalDataSource() {
    return new ConfigLocalDataSource(configModule.provideSharedPrefs());
  }

  private ConfigRepositoryImpl configRepositoryImpl() {
    return new ConfigRepositoryImpl(configRemoteDataSource(), configLocalDataSource(), new ConfigMetadataMemorySource());
  }

  private ConfigUseCase configUseCase() {
    return new ConfigUseCase(configRepositoryImpl());
  }

  private RemoteConfig injectRemoteConfig(RemoteConfig instance) {
    // Field injection: RemoteConfig gets its use case after construction, so it must not be used
    // before inject runs.
    RemoteConfig_MembersInjector.injectUseCase(instance, configUseCase());
    return instance;
  }

  public static final class Builder {
    private ConfigModule configModule;

    private Builder() {
    }

    public Builder configModule(ConfigModule configModule) {
      // checkNotNull rejects a null module when it is set, not at build.
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * The module carries the context and params, so it must be set before build.
     */
    public DaggerConfigComponent build() {
      // Throws IllegalStateException naming ConfigModule when configModule was never called.
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new DaggerConfigComponent(configModule);
    }
  }
}
