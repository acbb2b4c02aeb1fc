package com.zenvitec.booster.internal.library.imageloader

import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes

/**
 * Loads remote and resource images into views.
 */
interface ImageLoader {
    interface Callback {
        fun onSuccess()

        fun onError(e: Exception?)
    }

    fun loadAnimatedGifWithLoopCount(imageView: ImageView, resId: Int, loopCount: Int)

    fun loadImage(imageView: ImageView, url: String)

    fun loadImage(imageView: ImageView, url: String, callback: Callback)

    fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, url: String)

    fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, @DrawableRes id: Int)

    fun loadImageToFit(imageView: ImageView, url: String)

    fun loadImageToFit(imageView: ImageView, resId: Int)

    fun loadImageWithErrorImage(imageView: ImageView, url: String, @DrawableRes placeholderResId: Int)

    fun loadImageWithRoundCorner(imageView: ImageView, url: String, @Dimension(unit = Dimension.PX) radius: Int)
}
