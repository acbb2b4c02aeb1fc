/*
 * Builds the external-auth object graph from one Context and injects it into ExternalAuthFragment
 * and ExternalAuthViewManager. Two wiring paths exist side by side. initialize() chains Provider
 * factories from the data store through local data sources, repositories and use cases up to
 * ExternalAuthViewModel, and that chain feeds only the view-model map. The view manager's use
 * cases, and the ViewModelFactory handed to the fragment, are built by create...() helpers that
 * call constructors directly and keep nothing they build. Callers get a component through
 * factory().create(context) and then call inject.
 */
package com.zenvitec.buzzad.benefit.extauth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenvitec.buzzad.benefit.core.io.DataStore;
import com.zenvitec.buzzad.benefit.extauth.bi.ExtauthEventTracker_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.buzzad.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource_Factory;
import com.zenvitec.buzzad.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase_Factory;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;
import com.zenvitec.buzzad.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase_Factory;
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager;
import com.zenvitec.buzzad.benefit.extauth.presentation.ExternalAuthViewManager_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment;
import com.zenvitec.buzzad.benefit.extauth.presentation.view.ExternalAuthFragment_MembersInjector;
import com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel;
import com.zenvitec.buzzad.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel_Factory;
import com.zenvitec.dagger.base.ViewModelFactory;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * Holds only the static factory() entry point; the private constructor prevents instances of this
 * outer class.
 */
public final class DaggerExtauthComponent {
  private DaggerExtauthComponent() {
  }

  /**
   * Each call returns a new factory, and each create() on it builds a separate component with its
   * own Provider chain.
   */
  public static ExtauthComponent.Factory factory() {
    return new ExtauthComponentFactoryImpl();
  }

  private static final class ExtauthComponentFactoryImpl implements ExtauthComponent.Factory {
    @Override
    public ExtauthComponent create(
        Context context) {
      // A null Context is rejected here, before initialize() captures it and before any later
      // getDataStore() call reads it.
      Preconditions.checkNotNull(context);
      return new ExtauthComponentImpl(context);
    }
  }

  private static final class ExtauthComponentImpl implements ExtauthComponent {
    /**
     * Kept beside contextProvider because the create...() path passes this raw Context to the
     * module through getDataStore() instead of going through the Provider chain.
     */
    private final Context context;

    private final ExtauthComponentImpl component = this;

    /**
     * Every Provider field below is assigned once in initialize(); in the shown code only
     * externalAuthViewModelProvider is read after that, by createViewModelMap().
     */
    private Provider<Context> contextProvider;

    private Provider<DataStore> provideExternalAuthDataStoreProvider;

    private Provider<ExternalAuthSessionLocalDatasource> externalAuthSessionLocalDatasourceProvider;

    private Provider<ExternalAuthSessionRepositoryImpl> externalAuthSessionRepositoryImplProvider;

    private Provider<ResetExternalAuthSessionUseCase> resetExternalAuthSessionUseCaseProvider;

    private Provider<ExternalAuthAccountIdLocalDatasource> externalAuthAccountIdLocalDatasourceProvider;

    private Provider<ExternalAuthAccountIdRepositoryImpl> externalAuthAccountIdRepositoryImplProvider;

    private Provider<SaveExternalAuthAccountIdUseCase> saveExternalAuthAccountIdUseCaseProvider;

    private Provider<CacheExternalAuthSessionUseCase> cacheExternalAuthSessionUseCaseProvider;

    private Provider<LoadExternalAuthSessionUseCase> loadExternalAuthSessionUseCaseProvider;

    private Provider<ExternalAuthServiceApi> provideExternalAuthServiceApiProvider;

    private Provider<ExternalAuthAccountRemoteDatasource> externalAuthAccountRemoteDatasourceProvider;

    private Provider<ExternalAuthAccountRepositoryImpl> externalAuthAccountRepositoryImplProvider;

    private Provider<GetExternalAuthAccountUseCase> getExternalAuthAccountUseCaseProvider;

    private Provider<ExternalAuthProviderRemoteDatasource> externalAuthProviderRemoteDatasourceProvider;

    private Provider<ExternalAuthProviderLocalDatasource> externalAuthProviderLocalDatasourceProvider;

    private Provider<ExternalAuthProviderRepositoryImpl> externalAuthProviderRepositoryImplProvider;

    private Provider<GetExternalAuthProvidersUseCase> getExternalAuthProvidersUseCaseProvider;

    private Provider<SaveExternalAuthCurrentProviderUseCase> saveExternalAuthCurrentProviderUseCaseProvider;

    private Provider<SetExternalAuthViewClosedUsecase> setExternalAuthViewClosedUsecaseProvider;

    private Provider<ExternalAuthViewModel> externalAuthViewModelProvider;

    private ExtauthComponentImpl(Context contextParam) {

      this.context = contextParam;
      // initialize() must finish in the constructor, because createViewModelMap() reads
      // externalAuthViewModelProvider and would otherwise put a null Provider into the map.
      initialize(contextParam);

    }

    /**
     * Each assignment uses Provider fields assigned above it, so moving a line earlier would hand
     * a null Provider to a factory's create(). The raw (Provider) casts pass Impl- or
     * Datasource-typed Providers where the factories take a differently parameterized Provider,
     * and the unchecked warning is suppressed for that.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Context contextParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      // This single DataStore Provider feeds three local data sources: session, account id and
      // auth provider.
      this.provideExternalAuthDataStoreProvider = ExtauthModule_ProvideExternalAuthDataStoreFactory.create(contextProvider);
      this.externalAuthSessionLocalDatasourceProvider = ExternalAuthSessionLocalDatasource_Factory.create(provideExternalAuthDataStoreProvider);
      // The session repository Provider is shared by the reset, cache and load session use cases,
      // which in turn become the inputs of the service API Provider.
      this.externalAuthSessionRepositoryImplProvider = ExternalAuthSessionRepositoryImpl_Factory.create((Provider) externalAuthSessionLocalDatasourceProvider);
      this.resetExternalAuthSessionUseCaseProvider = ResetExternalAuthSessionUseCase_Factory.create((Provider) externalAuthSessionRepositoryImplProvider);
      this.externalAuthAccountIdLocalDatasourceProvider = ExternalAuthAccountIdLocalDatasource_Factory.create(provideExternalAuthDataStoreProvider);
      this.externalAuthAccountIdRepositoryImplProvider = ExternalAuthAccountIdRepositoryImpl_Factory.create((Provider) externalAuthAccountIdLocalDatasourceProvider);
      this.saveExternalAuthAccountIdUseCaseProvider = SaveExternalAuthAccountIdUseCase_Factory.create((Provider) externalAuthAccountIdRepositoryImplProvider);
      this.cacheExternalAuthSessionUseCaseProvider = CacheExternalAuthSessionUseCase_Factory.create((Provider) externalAuthSessionRepositoryImplProvider);
      this.loadExternalAuthSessionUseCaseProvider = LoadExternalAuthSessionUseCase_Factory.create((Provider) externalAuthSessionRepositoryImplProvider);
      // The service API is built from the three session use cases. Its Provider is then shared by
      // the account and auth-provider remote data sources, so both remote paths depend on session
      // handling.
      this.provideExternalAuthServiceApiProvider = ExtauthModule_ProvideExternalAuthServiceApiFactory.create(resetExternalAuthSessionUseCaseProvider, cacheExternalAuthSessionUseCaseProvider, loadExternalAuthSessionUseCaseProvider);
      this.externalAuthAccountRemoteDatasourceProvider = ExternalAuthAccountRemoteDatasource_Factory.create(provideExternalAuthServiceApiProvider);
      this.externalAuthAccountRepositoryImplProvider = ExternalAuthAccountRepositoryImpl_Factory.create((Provider) externalAuthAccountRemoteDatasourceProvider);
      this.getExternalAuthAccountUseCaseProvider = GetExternalAuthAccountUseCase_Factory.create((Provider) externalAuthAccountRepositoryImplProvider);
      this.externalAuthProviderRemoteDatasourceProvider = ExternalAuthProviderRemoteDatasource_Factory.create(provideExternalAuthServiceApiProvider);
      this.externalAuthProviderLocalDatasourceProvider = ExternalAuthProviderLocalDatasource_Factory.create(provideExternalAuthDataStoreProvider);
      // The auth-provider repository takes a remote and a local source, and both the get-providers
      // and save-current-provider use cases read from this one Provider.
      this.externalAuthProviderRepositoryImplProvider = ExternalAuthProviderRepositoryImpl_Factory.create((Provider) externalAuthProviderRemoteDatasourceProvider, (Provider) externalAuthProviderLocalDatasourceProvider);
      this.getExternalAuthProvidersUseCaseProvider = GetExternalAuthProvidersUseCase_Factory.create((Provider) externalAuthProviderRepositoryImplProvider);
      this.saveExternalAuthCurrentProviderUseCaseProvider = SaveExternalAuthCurrentProviderUseCase_Factory.create((Provider) externalAuthProviderRepositoryImplProvider);
      // The view-closed setter is built on the RxBus factory, which create() returns as one shared
      // instance.
      this.setExternalAuthViewClosedUsecaseProvider = SetExternalAuthViewClosedUsecase_Factory.create(ExtauthModule_ProvideRxBusFactory.create());
      // The eight arguments must follow the view-model factory's parameter order. The event
      // tracker and set-point-info factories take no dependencies, so they are created inline
      // here.
      this.externalAuthViewModelProvider = ExternalAuthViewModel_Factory.create(resetExternalAuthSessionUseCaseProvider, saveExternalAuthAccountIdUseCaseProvider, getExternalAuthAccountUseCaseProvider, getExternalAuthProvidersUseCaseProvider, saveExternalAuthCurrentProviderUseCaseProvider, setExternalAuthViewClosedUsecaseProvider, ExtauthEventTracker_Factory.create(), ExtauthModule_ProvideSetPointInfoUseCaseFactory.create());
    }

    @Override
    public void inject(ExternalAuthFragment fragment) {
      injectFragment(fragment);
    }

    @Override
    public void inject(ExternalAuthViewManager viewManager) {
      injectViewManager(viewManager);
    }

    /**
     * Each create...() helper builds its whole dependency chain again on every call, so no two
     * injected use cases share a repository or data source object.
     */
    private CacheExternalAuthSessionUseCase createCacheExternalAuthSessionUseCase() {
      return new CacheExternalAuthSessionUseCase(createExternalAuthSessionRepositoryImpl());
    }

    private ExternalAuthAccountAuthorizationStateRemoteDatasource createExternalAuthAccountAuthorizationStateRemoteDatasource(

        ) {
      // Builds its own ExternalAuthServiceApi, and with it three more session use cases, for each
      // authorization-state data source.
      return new ExternalAuthAccountAuthorizationStateRemoteDatasource(createExternalAuthServiceApi());
    }

    private ExternalAuthAccountAuthorizationStateRepositoryImpl createExternalAuthAccountAuthorizationStateRepositoryImpl(

        ) {
      return new ExternalAuthAccountAuthorizationStateRepositoryImpl(createExternalAuthAccountAuthorizationStateRemoteDatasource());
    }

    private ExternalAuthAccountIdLocalDatasource createExternalAuthAccountIdLocalDatasource() {
      return new ExternalAuthAccountIdLocalDatasource(getDataStore());
    }

    private ExternalAuthAccountIdRepositoryImpl createExternalAuthAccountIdRepositoryImpl(

        ) {
      return new ExternalAuthAccountIdRepositoryImpl(createExternalAuthAccountIdLocalDatasource());
    }

    private ExternalAuthProviderLocalDatasource createExternalAuthProviderLocalDatasource(

        ) {
      return new ExternalAuthProviderLocalDatasource(getDataStore());
    }

    private ExternalAuthProviderRemoteDatasource createExternalAuthProviderRemoteDatasource(

        ) {
      return new ExternalAuthProviderRemoteDatasource(createExternalAuthServiceApi());
    }

    private ExternalAuthProviderRepositoryImpl createExternalAuthProviderRepositoryImpl(

        ) {
      // Each call builds a remote data source with its own service API, plus a local data source
      // that asks getDataStore() once more.
      return new ExternalAuthProviderRepositoryImpl(createExternalAuthProviderRemoteDatasource(), createExternalAuthProviderLocalDatasource());
    }

    /**
     * Worked count: the reset, cache and load use cases each construct their own
     * ExternalAuthSessionRepositoryImpl and ExternalAuthSessionLocalDatasource. One call here
     * therefore creates three repositories and makes three getDataStore() requests.
     */
    private ExternalAuthServiceApi createExternalAuthServiceApi() {
      return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(createResetExternalAuthSessionUseCase(), createCacheExternalAuthSessionUseCase(), createLoadExternalAuthSessionUseCase());
    }

    private ExternalAuthSessionLocalDatasource createExternalAuthSessionLocalDatasource() {
      return new ExternalAuthSessionLocalDatasource(getDataStore());
    }

    private ExternalAuthSessionRepositoryImpl createExternalAuthSessionRepositoryImpl() {
      return new ExternalAuthSessionRepositoryImpl(createExternalAuthSessionLocalDatasource());
    }

    private GetExternalAuthAccountAuthorizationStateUseCase createGetExternalAuthAccountAuthorizationStateUseCase(

        ) {
      return new GetExternalAuthAccountAuthorizationStateUseCase(createExternalAuthAccountAuthorizationStateRepositoryImpl());
    }

    private GetExternalAuthViewClosedObservableUseCase createGetExternalAuthViewClosedObservableUseCase(

        ) {
      // Asks the module for the RxBus directly on each call, without going through the shared
      // factory instance.
      return new GetExternalAuthViewClosedObservableUseCase(ExtauthModule_ProvideRxBusFactory.provideRxBus());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> createViewModelMap(

        ) {
      // The map has exactly one entry, so a ViewModelFactory built from it can supply only
      // ExternalAuthViewModel. Each call returns a new immutable map wrapping the same
      // externalAuthViewModelProvider.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(ExternalAuthViewModel.class, (Provider) externalAuthViewModelProvider);
    }

    private LoadExternalAuthAccountIdUseCase createLoadExternalAuthAccountIdUseCase() {
      return new LoadExternalAuthAccountIdUseCase(createExternalAuthAccountIdRepositoryImpl());
    }

    private LoadExternalAuthCurrentProviderUseCase createLoadExternalAuthCurrentProviderUseCase(

        ) {
      return new LoadExternalAuthCurrentProviderUseCase(createExternalAuthProviderRepositoryImpl());
    }

    private LoadExternalAuthSessionUseCase createLoadExternalAuthSessionUseCase() {
      return new LoadExternalAuthSessionUseCase(createExternalAuthSessionRepositoryImpl());
    }

    private ResetExternalAuthAccountIdUseCase createResetExternalAuthAccountIdUseCase() {
      return new ResetExternalAuthAccountIdUseCase(createExternalAuthAccountIdRepositoryImpl());
    }

    private ResetExternalAuthCurrentProviderUseCase createResetExternalAuthCurrentProviderUseCase(

        ) {
      return new ResetExternalAuthCurrentProviderUseCase(createExternalAuthProviderRepositoryImpl());
    }

    private ResetExternalAuthSessionUseCase createResetExternalAuthSessionUseCase() {
      return new ResetExternalAuthSessionUseCase(createExternalAuthSessionRepositoryImpl());
    }

    private ViewModelFactory createViewModelFactory() {
      // A new ViewModelFactory is built on each fragment injection, but every such factory draws
      // from the one externalAuthViewModelProvider.
      return new ViewModelFactory(createViewModelMap());
    }

    private ExternalAuthFragment injectFragment(ExternalAuthFragment instance) {
      // The fragment receives only the ViewModelFactory; its use cases reach it through the view
      // model that this factory supplies.
      ExternalAuthFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Seven use cases are built independently. Worked count: load-current-provider,
     * reset-current-provider and get-authorization-state each reach createExternalAuthServiceApi()
     * once, so one injection constructs three ExternalAuthServiceApi instances.
     */
    private ExternalAuthViewManager injectViewManager(ExternalAuthViewManager instance) {
      ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, createLoadExternalAuthAccountIdUseCase());
      ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, createLoadExternalAuthCurrentProviderUseCase());
      ExternalAuthViewManager_MembersInjector.injectGetExternalAuthAccountAuthorizationStateUseCase(instance, createGetExternalAuthAccountAuthorizationStateUseCase());
      // This reset-session use case has its own repository, separate from the three created inside
      // each service API above.
      ExternalAuthViewManager_MembersInjector.injectProvideResetExternalAuthSessionUsecase(instance, createResetExternalAuthSessionUseCase());
      ExternalAuthViewManager_MembersInjector.injectResetExternalAuthAccountIdUseCase(instance, createResetExternalAuthAccountIdUseCase());
      ExternalAuthViewManager_MembersInjector.injectResetExternalAuthCurrentProviderUseCase(instance, createResetExternalAuthCurrentProviderUseCase());
      ExternalAuthViewManager_MembersInjector.injectGetExternalAuthViewClosedObservableUseCase(instance, createGetExternalAuthViewClosedObservableUseCase());
      return instance;
    }

    private DataStore getDataStore() {
      // Asks the module for a DataStore on every call; whether repeated calls return the same
      // object depends on ExtauthModule.
      return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
    }
  }
}
