package com.zenvitec.booster.internal.feature.banner.domain.repository;

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner;

import io.reactivex.Single;

import java.util.List;

/**
 * Source of banners for one app. Results arrive asynchronously through the returned Single.
 */
public interface BannerRepository {
    /**
     * appId selects which app's banners are fetched.
     */
    Single<List<Banner>> fetchBanners(String appId);
}
