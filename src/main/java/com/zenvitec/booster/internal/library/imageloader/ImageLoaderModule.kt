/*
 * Dagger module that binds ImageLoader to GlideImageLoader, one scoped instance per
 * BuzzBoosterScope component.
 */
package com.zenvitec.booster.internal.library.imageloader

import com.zenvitec.booster.internal.di.BuzzBoosterScope
import dagger.Module
import dagger.Provides

@Module
abstract class ImageLoaderModule {
    companion object {
        @Provides
        @BuzzBoosterScope
        fun providesImageLoader(): ImageLoader {
            return GlideImageLoader()
        }
    }
}
