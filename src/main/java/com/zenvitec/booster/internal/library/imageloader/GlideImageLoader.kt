/*
 * Implements ImageLoader on Glide, each method starting a request tied to the ImageView's
 * lifecycle through Glide.with(imageView). The methods differ in source (URL or drawable
 * resource), in scaling (centerCrop, fitCenter or none) and in extras: a placeholder, an error
 * drawable, rounded corners, a GIF loop count or a success and error callback. Loading into a view
 * replaces any earlier request on that same view.
 */
package com.zenvitec.booster.internal.library.imageloader

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import com.zenvitec.booster.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

internal class GlideImageLoader : ImageLoader {

    override fun loadAnimatedGifWithLoopCount(imageView: ImageView, resId: Int, loopCount: Int) {
        Glide.with(imageView)
            .asGif()
            .load(resId)
            .into(object: ImageViewTarget<GifDrawable?>(imageView) {
                override fun setResource(drawable: GifDrawable?) {
                    // A null drawable is ignored, leaving the view's current image.
                    drawable?.let {
                        it.setLoopCount(loopCount)
                        view.setImageDrawable(it)
                        it.start()
                    }
                }
            })
    }

    override fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    override fun loadImageToFit(imageView: ImageView, url: String?) {
        Glide.with(imageView)
            .load(url)
            .fitCenter()
            .error(R.drawable.bst_ic_error_3x)
            .into(imageView)
    }

    override fun loadImageWithErrorImage(imageView: ImageView, url: String?, @DrawableRes placeholderResId: Int) {
        // The resource is shown while the URL is loading.
        Glide.with(imageView).load(url).centerCrop().placeholder(placeholderResId).into(imageView)
    }

    override fun loadImageWithRoundCorner(
        imageView: ImageView,
        url: String?,
        @Dimension(unit = Dimension.PX) radius: Int
    ) {
        // A radius of 0 skips both fitCenter and the transform, so the view's own scale type
        // applies; otherwise the image is fitted and its corners are rounded by radius pixels,
        // e.g. 16.
        if (radius == 0) {
            Glide.with(imageView)
                .load(url)
                .into(imageView)
        } else {
            Glide.with(imageView)
                .load(url)
                .fitCenter()
                .transform(RoundedCorners(radius))
                .into(imageView)
        }
    }

    /**
     * Resource overload of the URL method above: no scaling option is set, so the view's scale
     * type decides.
     */
    override fun loadImageIntoAmbiguousSizeImage(imageView: ImageView, @DrawableRes id: Int) {
        Glide.with(imageView)
            .load(id)
            .into(imageView)
    }

    override fun loadImage(imageView: ImageView, url: String?, callback: ImageLoader.Callback) {
        // The listener is attached to this load only, so repeated calls on the same view do not
        // stack listeners.
        Glide.with(imageView)
            .load(url)
            .listener(object : RequestListener<Drawable> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on with its normal failure handling instead of
                    // marking the failure handled.
                    callback.onError(e)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onSuccess()
                    // Returning false lets Glide still set the drawable on the view after the
                    // callback runs.
                    return false
                }
            })
            .into(imageView)
    }

    override fun loadImageToFit(imageView: ImageView, resId: Int) {
        Glide.with(imageView)
            .load(resId)
            .fitCenter()
            .into(imageView)
    }

}
