/*
 * All three methods answer through a Single. loadAds yields an Integer, while getNativeAd and
 * refreshNativeAd each yield one ad for the given position.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.service;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import io.reactivex.Single;

/**
 * Hands out the ads of a pool by position: loads ads into the pool, gives a position its ad and
 * replaces it with a new one.
 */
public interface NativeAdService {
    Single<NativeAd> getNativeAd(int position);

    Single<Integer> loadAds(int count);

    Single<NativeAd> refreshNativeAd(int position);
}
