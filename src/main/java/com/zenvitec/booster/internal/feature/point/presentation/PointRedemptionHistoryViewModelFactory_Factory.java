package com.zenvitec.booster.internal.feature.point.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories;
import com.zenvitec.booster.internal.feature.point.domain.FetchPointUnit;

import ee.a_2;

import xc.b_2;

/**
 * Builds PointRedemptionHistoryViewModelFactory from point unit, histories and theme use cases
 * plus one String.
 */
public final class PointRedemptionHistoryViewModelFactory_Factory implements b_2<PointRedemptionHistoryViewModelFactory> {
  private final a_2<FetchPointUnit> pointUnitProvider;

  private final a_2<FetchPointRedemptionHistories> historiesProvider;

  private final a_2<FetchBrandColorTheme> themeProvider;

  /**
   * The only String parameter, so its meaning comes from whichever String binding is wired in, not
   * from the type.
   */
  private final a_2<String> stringProvider;

  public PointRedemptionHistoryViewModelFactory_Factory(
      a_2<FetchPointUnit> pointUnitProvider,
      a_2<FetchPointRedemptionHistories> historiesProvider,
      a_2<FetchBrandColorTheme> themeProvider, a_2<String> stringProvider) {
    this.pointUnitProvider = pointUnitProvider;
    this.historiesProvider = historiesProvider;
    this.themeProvider = themeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PointRedemptionHistoryViewModelFactory get() {
    // All four providers are read per call, in the constructor's parameter order: unit, histories,
    // theme, string.
    return newInstance(pointUnitProvider.get(), historiesProvider.get(), themeProvider.get(), stringProvider.get());
  }

  public static PointRedemptionHistoryViewModelFactory_Factory create(
      a_2<FetchPointUnit> pointUnitProvider,
      a_2<FetchPointRedemptionHistories> historiesProvider,
      a_2<FetchBrandColorTheme> themeProvider, a_2<String> stringProvider) {
    return new PointRedemptionHistoryViewModelFactory_Factory(pointUnitProvider, historiesProvider, themeProvider, stringProvider);
  }

  public static PointRedemptionHistoryViewModelFactory newInstance(
      FetchPointUnit pointUnit, FetchPointRedemptionHistories histories,
      FetchBrandColorTheme theme, String string) {
    // Reordering parameters here must be mirrored in get() and create(); the types alone catch
    // only swaps that change a type.
    return new PointRedemptionHistoryViewModelFactory(pointUnit, histories, theme, string);
  }
}
