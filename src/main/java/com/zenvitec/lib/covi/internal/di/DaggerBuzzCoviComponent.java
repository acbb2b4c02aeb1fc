/*
 * Implements BuzzCoviComponent by calling BuzzCoviModule's provide methods directly instead of
 * going through Provider objects. inject follows a fixed chain. Each use-case method builds its
 * service, the service method asks the module for the repository, and the finished use case is
 * written into BuzzCovi through BuzzCovi_MembersInjector's static methods. Every provide result
 * passes through checkNotNullFromProvides, so a module method that returns null fails with an
 * exception during injection instead of leaving a null field.
 */
package com.zenvitec.lib.covi.internal.di;

import android.content.Context;

import com.zenvitec.lib.covi.BuzzCovi;
import com.zenvitec.lib.covi.BuzzCovi_MembersInjector;
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository;
import com.zenvitec.lib.covi.internal.domain.repository.PersistentVideoStatusRepository;
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService;
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService;
import com.zenvitec.lib.covi.internal.domain.use_case.ApplyPersistentVideoStatusUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoAdUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.LoadVideoViewUseCase;
import com.zenvitec.lib.covi.internal.domain.use_case.UpdatePersistentVideoStatusUseCase;

import dagger.internal.Preconditions;

import kr.co.dorlaro.coviad.view.CoviAdPlayerView;

/**
 * Entry point for building the covi component. Nothing is scoped, so each inject builds new use
 * cases and services over the module's shared in-memory repositories.
 */
public final class DaggerBuzzCoviComponent {
  private DaggerBuzzCoviComponent() {
  }

  /**
   * Takes no modules, because BuzzCoviModule is an object with no state to pass in.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); each call returns a new, independent component.
   */
  public static BuzzCoviComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public BuzzCoviComponent build() {
      return new BuzzCoviComponentImpl();
    }
  }

  private static final class BuzzCoviComponentImpl implements BuzzCoviComponent {
    private final BuzzCoviComponentImpl buzzCoviComponentImpl = this;

    private BuzzCoviComponentImpl() {

    }

    /**
     * Nothing is cached here; the module is asked on every call and returns the same object each
     * time.
     */
    private VastAdRepository vastAdRepository() {
      return Preconditions.checkNotNullFromProvides(BuzzCoviModule.INSTANCE.provideVastAdRepository());
    }

    private PersistentVideoStatusRepository persistentVideoStatusRepository() {
      return Preconditions.checkNotNullFromProvides(BuzzCoviModule.INSTANCE.providePersistentVideoStatusRepository());
    }

    private VideoAdService videoAdService() {
      // Each call constructs a new CoviVideoAdService over the shared repository, so every load
      // use case gets its own service.
      return Preconditions.checkNotNullFromProvides(BuzzCoviModule.INSTANCE.provideVideoAdService(vastAdRepository()));
    }

    private VideoViewService<Context, CoviAdPlayerView> videoViewService() {
      return Preconditions.checkNotNullFromProvides(BuzzCoviModule.INSTANCE.provideVideoViewService(vastAdRepository()));
    }

    private LoadVideoAdUseCase loadVideoAdUseCase() {
      return new LoadVideoAdUseCase(videoAdService());
    }

    private LoadVideoViewUseCase<Context, CoviAdPlayerView> loadVideoViewUseCase() {
      return new LoadVideoViewUseCase<Context, CoviAdPlayerView>(videoViewService());
    }

    /**
     * The update and apply use cases fetch the repository separately but receive the same module
     * object, so both work on one store.
     */
    private UpdatePersistentVideoStatusUseCase updatePersistentVideoStatusUseCase() {
      return new UpdatePersistentVideoStatusUseCase(persistentVideoStatusRepository());
    }

    private ApplyPersistentVideoStatusUseCase applyPersistentVideoStatusUseCase() {
      return new ApplyPersistentVideoStatusUseCase(persistentVideoStatusRepository());
    }

    @Override
    public void inject(BuzzCovi buzzCovi) {
      injectBuzzCovi(buzzCovi);
    }

    /**
     * The four writes are independent fields, each built on its own chain, so a new use case can
     * be added here without regard to order.
     */
    private BuzzCovi injectBuzzCovi(BuzzCovi instance) {
      BuzzCovi_MembersInjector.injectLoadVideoAdUseCase(instance, loadVideoAdUseCase());
      BuzzCovi_MembersInjector.injectLoadVideoViewUseCase(instance, loadVideoViewUseCase());
      BuzzCovi_MembersInjector.injectUpdatePersistentVideoStatusUseCase(instance, updatePersistentVideoStatusUseCase());
      BuzzCovi_MembersInjector.injectApplyPersistentVideoStatusUseCase(instance, applyPersistentVideoStatusUseCase());
      return instance;
    }
  }
}
