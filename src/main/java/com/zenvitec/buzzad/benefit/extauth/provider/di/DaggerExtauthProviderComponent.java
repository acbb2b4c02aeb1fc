/*
 * Builds the object graph for the external-auth provider managers from a single Android Context. A
 * factory checks the context and hands it to a component, whose private methods wire
 * DataStore-backed local datasources into repositories, repositories into use cases, and use cases
 * into the two manager types through their members injectors. Nothing is cached: every provider
 * method builds a fresh instance on each call, and dataStore() asks the module factory again each
 * time. The service API is the deepest chain, built from three session use cases. Callers get the
 * component through factory().create(context), then call inject on a manager they have already
 * constructed.
 */
package com.zenvitec.buzzad.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAdClickCountLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthDataStoreFactory;
import com.zenvitec.buzzad.benefit.extauth.di.ExtauthModule_ProvideExternalAuthServiceApiFactory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderManager_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager;
import com.zenvitec.buzzad.benefit.extauth.provider.ExternalAuthProviderTickerManager_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only static entry points, and the private constructor blocks instantiation, so factory()
 * is the only way in.
 */
public final class DaggerExtauthProviderComponent {
  private DaggerExtauthProviderComponent() {
  }

  /**
   * Returns a new stateless Factory on each call, so calling it repeatedly gives equivalent
   * factories.
   */
  public static ExtauthProviderComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements ExtauthProviderComponent.Factory {
    @Override
    public ExtauthProviderComponent create(Context context) {
      // Preconditions.checkNotNull is called on the context before anything else. It should stay ahead of construction
      // so a bad argument fails here, not later inside a provider method.
      Preconditions.checkNotNull(context);
      return new ExtauthProviderComponentImpl(context);
    }
  }

  /**
   * Keeps only the context and derives every dependency from it on demand. Two inject calls on the
   * same component therefore still give each manager its own use case objects.
   */
  private static final class ExtauthProviderComponentImpl implements ExtauthProviderComponent {
    private final ExtauthProviderComponentImpl self = this;

    private final Context context;

    private ExtauthProviderComponentImpl(Context context) {

      this.context = context;
    }

    /**
     * Reached once per local datasource built. One injection of ExternalAuthProviderManager calls
     * it five times, and one of ExternalAuthProviderTickerManager six times; three of those calls
     * come through the session use cases behind the service API.
     */
    private DataStore dataStore() {
      return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
    }

    private ExternalAuthAccountIdLocalDatasource externalAuthAccountIdLocalDatasource() {
      return new ExternalAuthAccountIdLocalDatasource(dataStore());
    }

    private ExternalAuthAccountIdRepositoryImpl externalAuthAccountIdRepositoryImpl() {
      return new ExternalAuthAccountIdRepositoryImpl(externalAuthAccountIdLocalDatasource());
    }

    private ExternalAuthAdClickCountLocalDatasource externalAuthAdClickCountLocalDatasource() {
      return new ExternalAuthAdClickCountLocalDatasource(dataStore());
    }

    private ExternalAuthAdClickCountRepositoryImpl externalAuthAdClickCountRepositoryImpl() {
      return new ExternalAuthAdClickCountRepositoryImpl(externalAuthAdClickCountLocalDatasource());
    }

    private ExternalAuthProviderLocalDatasource externalAuthProviderLocalDatasource() {
      return new ExternalAuthProviderLocalDatasource(dataStore());
    }

    private ExternalAuthServiceApi externalAuthServiceApi() {
      // Builds three separate session use cases, each over its own
      // ExternalAuthSessionRepositoryImpl and local datasource, and passes them in reset, cache,
      // load order.
      return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(resetExternalAuthSessionUseCase(), cacheExternalAuthSessionUseCase(), loadExternalAuthSessionUseCase());
    }

    private ExternalAuthProviderRemoteDatasource externalAuthProviderRemoteDatasource() {
      return new ExternalAuthProviderRemoteDatasource(externalAuthServiceApi());
    }

    private ExternalAuthProviderRepositoryImpl externalAuthProviderRepositoryImpl() {
      // The remote datasource comes first and the local one second, matching the repository
      // constructor's parameter order.
      return new ExternalAuthProviderRepositoryImpl(externalAuthProviderRemoteDatasource(), externalAuthProviderLocalDatasource());
    }

    private ExternalAuthSessionLocalDatasource externalAuthSessionLocalDatasource() {
      return new ExternalAuthSessionLocalDatasource(dataStore());
    }

    private ExternalAuthSessionRepositoryImpl externalAuthSessionRepositoryImpl() {
      return new ExternalAuthSessionRepositoryImpl(externalAuthSessionLocalDatasource());
    }

    private CacheExternalAuthSessionUseCase cacheExternalAuthSessionUseCase() {
      return new CacheExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl());
    }

    private IncrementExternalAuthAdClickCountUseCase incrementExternalAuthAdClickCountUseCase() {
      return new IncrementExternalAuthAdClickCountUseCase(externalAuthAdClickCountRepositoryImpl());
    }

    private LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase() {
      return new LoadExternalAuthAccountIdUseCase(externalAuthAccountIdRepositoryImpl());
    }

    private LoadExternalAuthAdClickCountUseCase loadExternalAuthAdClickCountUseCase() {
      return new LoadExternalAuthAdClickCountUseCase(externalAuthAdClickCountRepositoryImpl());
    }

    private LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase() {
      return new LoadExternalAuthCurrentProviderUseCase(externalAuthProviderRepositoryImpl());
    }

    private LoadExternalAuthSessionUseCase loadExternalAuthSessionUseCase() {
      return new LoadExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl());
    }

    private ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase() {
      return new ResetExternalAuthSessionUseCase(externalAuthSessionRepositoryImpl());
    }

    /**
     * Sets both use cases through the static members-injector helpers and returns the same
     * instance it received.
     */
    private ExternalAuthProviderManager injectExternalAuthProviderManager(
        ExternalAuthProviderManager instance) {
      ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadExternalAuthCurrentProviderUseCase());
      ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, loadExternalAuthAccountIdUseCase());
      return instance;
    }

    private ExternalAuthProviderTickerManager injectExternalAuthProviderTickerManager(
        ExternalAuthProviderTickerManager instance) {
      // This LoadExternalAuthCurrentProviderUseCase is a new object, separate from the one given
      // to ExternalAuthProviderManager. Its whole chain down to the service API is rebuilt with
      // it.
      ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadExternalAuthCurrentProviderUseCase());
      // The increment and load click-count use cases each get their own repository and datasource
      // instance, not a shared one.
      ExternalAuthProviderTickerManager_MembersInjector.injectIncrementExternalAuthAdClickCountUseCase(instance, incrementExternalAuthAdClickCountUseCase());
      ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthAdClickCountUseCase(instance, loadExternalAuthAdClickCountUseCase());
      return instance;
    }

    /**
     * Returns nothing because the manager is filled in place, so the caller keeps using its own
     * reference.
     */
    @Override
    public void inject(ExternalAuthProviderManager externalAuthProviderManager) {
      injectExternalAuthProviderManager(externalAuthProviderManager);
    }

    @Override
    public void inject(ExternalAuthProviderTickerManager externalAuthProviderTickerManager) {
      injectExternalAuthProviderTickerManager(externalAuthProviderTickerManager);
    }
  }
}
