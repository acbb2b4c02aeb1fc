/*
 * Builds PointRedemptionHistoryViewModelFactory for Dagger from four providers: the point-unit and
 * redemption-history use cases, a brand color theme use case, and a String. get resolves all four
 * in declaration order, and newInstance forwards them to the constructor unchanged.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PointRedemptionHistoryViewModelFactory_Factory implements Factory<PointRedemptionHistoryViewModelFactory> {
  private final Provider<FetchPointUnit> pointUnitProvider;

  private final Provider<FetchPointRedemptionHistories> historiesProvider;

  private final Provider<FetchBrandColorTheme> themeProvider;

  /**
   * Bare String provider; its value is whatever String binding this factory was created with, and
   * the code here gives it no further meaning.
   */
  private final Provider<String> stringProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(
      Provider<FetchPointUnit> pointUnitProvider,
      Provider<FetchPointRedemptionHistories> historiesProvider,
      Provider<FetchBrandColorTheme> themeProvider, Provider<String> stringProvider) {
    this.pointUnitProvider = pointUnitProvider;
    this.historiesProvider = historiesProvider;
    this.themeProvider = themeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    // Each get calls every provider once and returns a new factory, so nothing is cached here.
    return newInstance(pointUnitProvider.get(), historiesProvider.get(), themeProvider.get(), stringProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      Provider<FetchPointUnit> pointUnitProvider,
      Provider<FetchPointRedemptionHistories> historiesProvider,
      Provider<FetchBrandColorTheme> themeProvider, Provider<String> stringProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(pointUnitProvider, historiesProvider, themeProvider, stringProvider);
  }

  /**
   * Parameter order mirrors the constructor: unit, histories, theme, then the string; each is
   * passed through without checks.
   */
  public static PointRedemptionHistoryViewModelFactory newInstance(
      FetchPointUnit pointUnit, FetchPointRedemptionHistories histories,
      FetchBrandColorTheme theme, String string) {
    return new PointRedemptionHistoryViewModelFactory(pointUnit, histories, theme, string);
  }
}
