/*
 * Dagger module that hands out GifticonServiceImpl wherever a GifticonService is requested and
 * builds GifticonMapper from its companion provider.
 */
package com.zenvitec.booster.internal.feature.gifticon

import com.zenvitec.booster.internal.feature.gifticon.domain.GifticonService
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.GifticonServiceImpl
import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class GifticonModule {
    @Binds
    abstract fun bindsService(service: GifticonServiceImpl): GifticonService

    companion object {
        /**
         * The provider has no scope annotation, so each injection gets a new mapper.
         */
        @Provides
        fun providesGifticonMapper() = GifticonMapper()
    }
}
