/*
 * Supplies a HeaderBuilder on demand by pulling a string from the injected provider and passing it
 * to the base module's provideHeaderBuilder, failing fast if that method returns null.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.lib.header.HeaderBuilder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory implements Factory<HeaderBuilder> {
  private final Provider<String> headerValueProvider;

  public BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory(Provider<String> headerValueProvider) {
    this.headerValueProvider = headerValueProvider;
  }

  @Override
  public HeaderBuilder get() {
    // Calls the provider afresh on each get(), so no HeaderBuilder is cached here; any scoping
    // comes from whoever wraps this factory.
    return provideHeaderBuilder(headerValueProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory create(
      Provider<String> headerValueProvider) {
    return new BuzzAdBenefitBaseModule_ProvideHeaderBuilderFactory(headerValueProvider);
  }

  public static HeaderBuilder provideHeaderBuilder(String headerValue) {
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideHeaderBuilder(headerValue));
  }
}
