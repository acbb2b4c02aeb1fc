/*
 * Builds UilAdapter instances around UIL's process-wide ImageLoader singleton. Both create
 * overloads first initialise the singleton from a Config if needed, turning its cache flags,
 * bitmap config, priority, timeouts and disk cache settings into an ImageLoaderConfiguration.
 * Because initialisation happens only once, the first Config decides the singleton's global
 * settings. Later Configs only supply per-call fallbacks inside UilAdapter.
 */
package com.zenvitec.imageloader.adapter.uil

import android.content.Context
import com.zenvitec.imageloader.Config
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.ImageLoaderAdapter
import com.zenvitec.imageloader.ImageLoaderAdapterFactory
import com.zenvitec.imageloader.imageLoaderConfig
import com.zenvitec.lib.BuzzLog
import com.nostra13.universalimageloader.cache.disc.DiskCache
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.download.BaseImageDownloader
import com.nostra13.universalimageloader.utils.StorageUtils
import java.io.IOException

class UilAdapterFactory(private val context: Context) : ImageLoaderAdapterFactory {

    companion object {
        private const val TAG = "com.zenvitec.imageloader.adapter.uil.UilAdapterFactory"
    }

    override fun create(): ImageLoaderAdapter {
        // Uses a default Config.
        val config = imageLoaderConfig {  }
        // If the singleton is already initialised, this default Config affects only the returned
        // adapter's fallbacks and not UIL itself.
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                createImageLoaderConfiguration(
                    config
                )
            )
        }
        val uilImageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance()

        return create(uilImageLoader, config)
    }

    /**
     * Uses the given config, initialising the singleton with it if not yet initialised.
     */
    override fun create(config: Config): ImageLoaderAdapter {
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                createImageLoaderConfiguration(
                    config
                )
            )
        }
        return create(com.nostra13.universalimageloader.core.ImageLoader.getInstance(), config)
    }

    /**
     * Wraps the given UIL instance without checking or initialising it.
     */
    fun create(uilImageLoader: com.nostra13.universalimageloader.core.ImageLoader, config: Config): ImageLoaderAdapter {
        return UilAdapter(uilImageLoader, config)
    }

    private fun createImageLoaderConfiguration(config: Config): ImageLoaderConfiguration {
        val builder = ImageLoaderConfiguration.Builder(context)
        // These defaults apply to UIL loads that carry no options of their own, such as the plain
        // displayImage overload and preloadImage.
        builder.defaultDisplayImageOptions(
            DisplayImageOptions.Builder()
                .cacheInMemory(config.cacheConfig.isMemoryCached)
                .cacheOnDisk(config.cacheConfig.isDiskCached)
                .bitmapConfig(config.bitmapConfig)
                .build()
        )

        builder.diskCache(createDiskCache(config))
        // Thread.NORM_PRIORITY is 5, so HIGH gives 10, MEDIUM 5 and LOW 1, which are Java's
        // maximum, normal and minimum thread priorities.
        builder.threadPriority(
            when(config.priority) {
                ImageLoader.Priority.HIGH -> Thread.NORM_PRIORITY + 5
                ImageLoader.Priority.MEDIUM -> Thread.NORM_PRIORITY
                ImageLoader.Priority.LOW -> Thread.NORM_PRIORITY - 4
            }
        )
        // The Config's connect and read timeouts are converted with toInt before being handed to
        // the downloader.
        builder.imageDownloader(BaseImageDownloader(
            context,
            config.timeoutConfig.connectTimeoutLimit.toInt(),
            config.timeoutConfig.readTimeoutLimit.toInt()
        ))

        return builder.build()
    }

    /**
     * Tries three locations in order, moving on only after an IOException. First an LRU cache in
     * UIL's individual cache directory, then an LRU cache in the named folder of the internal
     * cache, and last an unlimited cache.
     */
    private fun createDiskCache(config: Config): DiskCache {
        return try {
            val cacheDir = StorageUtils.getIndividualCacheDirectory(
                context,
                config.cacheConfig.cacheDirectoryName)
            // maxCacheSize is the LRU cache's size cap in bytes; older files are evicted once it
            // is exceeded.
            LruDiskCache(
                cacheDir,
                DefaultConfigurationFactory.createFileNameGenerator(),
                config.cacheConfig.maxCacheSize)
        } catch (e: IOException) {
            BuzzLog.e(TAG, e)
            try {
                // UIL's reserve directory: the named folder in the app's internal cache.
                val reserveCacheDir = java.io.File(
                    StorageUtils.getCacheDirectory(context, false),
                    config.cacheConfig.cacheDirectoryName)
                LruDiskCache(
                    reserveCacheDir,
                    DefaultConfigurationFactory.createFileNameGenerator(),
                    config.cacheConfig.maxCacheSize)
            } catch (ex: IOException) {
                BuzzLog.e(TAG, ex)
                // This last resort has no size bound and no reserve directory, so cached files are
                // limited only by available storage.
                UnlimitedDiskCache(
                    StorageUtils.getCacheDirectory(context),
                    null,
                    DefaultConfigurationFactory.createFileNameGenerator())
            }
        }
    }
}
