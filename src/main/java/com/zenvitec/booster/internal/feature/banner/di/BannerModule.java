/*
 * Abstract method signature that takes a BannerRepositoryImpl and declares BannerRepository as its
 * result, pairing the interface with that implementation.
 */
package com.zenvitec.booster.internal.feature.banner.di;

import com.zenvitec.booster.internal.feature.banner.domain.repository.BannerRepository;
import com.zenvitec.booster.internal.feature.banner.infrastructure.repository.BannerRepositoryImpl;

public abstract class BannerModule {
    public abstract BannerRepository bindsBannerRepository(BannerRepositoryImpl repositoryImpl);
}
