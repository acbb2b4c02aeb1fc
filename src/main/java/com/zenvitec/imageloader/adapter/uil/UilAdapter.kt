/*
 * Adapts the library's image-loading calls to a Universal Image Loader instance. The plain
 * overload passes straight through, while the options overload turns each Options into a
 * DisplayImageOptions, fills unset fields from the adapter's Config and wraps the optional
 * listener.
 */
package com.zenvitec.imageloader.adapter.uil

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.Options
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason

class UilAdapter(private val uil: ImageLoader,
                 private val config: Config) : ImageLoaderAdapter {

    companion object {
        private const val TAG = "com.zenvitec.imageloader.adapter.uil.UilAdapter"
    }

    override fun displayImage(url: String?, view: ImageView) {
        uil.displayImage(url, view)
    }

    override fun displayImage(url: String?, view: ImageView, options: Options) {
        // UIL fixes its thread priority when it is initialised, so a per-call priority is only
        // logged here and does not change this load.
        if (options.priority != null) {
            BuzzLog.d(TAG, "UIL cannot loading priority after initialization")
        }

        val optionsBuilder = DisplayImageOptions.Builder()

        // Each placeholder is set only when its resource id is non-null; otherwise the builder's
        // own default stays.
        options.imageOptions.loadingImageResourceId?.let {
            optionsBuilder.showImageOnLoading(it.toInt())
        }
        options.imageOptions.errorImageResourceId?.let {
            optionsBuilder.showImageOnFail(it.toInt())
        }
        options.imageOptions.emptyUrlImageResourceId?.let {
            optionsBuilder.showImageForEmptyUri(it.toInt())
        }
        // The processor becomes UIL's post-processor, applied to each decoded bitmap before
        // display.
        options.imageOptions.bitmapProcessor?.let { processor ->
            optionsBuilder.postProcessor { bitmap -> processor.process(bitmap) }
        }

        // Per-call values win over the Config; for example, isMemoryCached = null with
        // config.cacheConfig.isMemoryCached = true caches in memory for this call.
        if (options.imageOptions.bitmapConfig != null) {
            optionsBuilder.bitmapConfig(options.imageOptions.bitmapConfig)
        } else {
            optionsBuilder.bitmapConfig(config.bitmapConfig)
        }

        if (options.cacheOptions.isMemoryCached != null) {
            optionsBuilder.cacheInMemory(options.cacheOptions.isMemoryCached!!)
        } else {
            optionsBuilder.cacheInMemory(config.cacheConfig.isMemoryCached)
        }

        if (options.cacheOptions.isDiskCached != null) {
            optionsBuilder.cacheOnDisk(options.cacheOptions.isDiskCached!!)
        } else {
            optionsBuilder.cacheOnDisk(config.cacheConfig.isDiskCached)
        }

        uil.displayImage(
            url,
            view,
            optionsBuilder.build(),
            createUilListener(options.imageLoaderListener))
    }

    /**
     * Returns null when no listener is given, so UIL runs without callbacks; cancellations and
     * failures with a null FailReason reach no callback.
     */
    private fun createUilListener(listener: Options.ImageLoaderListener?): com.nostra13.universalimageloader.core.listener.ImageLoadingListener? {
        return listener?.let {
            object : com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
                override fun onLoadingCancelled(imageUri: String?, view: View?) {}

                override fun onLoadingStarted(imageUri: String?, view: View?) {
                    listener.onStart()
                }

                override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                    failReason?.let {
                        listener.onError(Exception("${it.type}: ${it.cause}"))
                    }
                }

                override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                    listener.onSuccess()
                }
            }
        }
    }

    /**
     * The factory supplies UIL's process-wide singleton, so this affects every adapter built on
     * that instance.
     */
    override fun destroy() {
        uil.destroy()
    }

    override fun preloadImage(url: String?) {
        // No view and no listener are given, so the result is only kept by UIL's caches.
        uil.loadImage(url, null)
    }
}
