/*
 * Injects a BuzzAdNavigator into a BuzzAdInterstitial through a setter rather than a field.
 * injectMembers fetches a navigator from the provider on each call and passes it to
 * setBuzzAdNavigatorInternal$ezmobile; the static method lets a caller supply a navigator
 * directly.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial;

import javax.inject.Provider;
import com.zenvitec.buzzad.benefit.presentation.navigation.BuzzAdNavigator;

import dagger.MembersInjector;

public final class BuzzAdInterstitial_MembersInjector implements MembersInjector<BuzzAdInterstitial> {
  private final Provider<BuzzAdNavigator> navigatorProvider;

  public BuzzAdInterstitial_MembersInjector(Provider<BuzzAdNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BuzzAdInterstitial> create(
      Provider<BuzzAdNavigator> navigatorProvider) {
    return new BuzzAdInterstitial_MembersInjector(navigatorProvider);
  }

  @Override
  public void injectMembers(BuzzAdInterstitial instance) {
    injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(instance, navigatorProvider.get());
  }

  public static void injectSetBuzzAdNavigatorInternal$buzzad_benefit_interstitial_release(
      BuzzAdInterstitial instance, BuzzAdNavigator navigator) {
    // The setter name, including its $ suffix, must match the target method exactly.
    instance.setBuzzAdNavigatorInternal$ezmobile(navigator);
  }
}
