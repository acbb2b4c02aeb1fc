package com.zenvitec.booster.internal.feature.banner.domain.repository;

import com.zenvitec.booster.internal.feature.banner.domain.model.Banner;

import io.reactivex.y_2;

import java.util.List;

/**
 * Source of banners for one app. Results arrive asynchronously through the returned y_2.
 */
public interface BannerRepository {
    /**
     * appId selects which app's banners are fetched.
     */
    y_2<List<Banner>> fetchBanners(String appId);
}
