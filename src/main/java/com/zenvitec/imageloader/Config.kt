/*
 * A mutable settings tree whose fields all start with defaults.
 */
package com.zenvitec.imageloader

import android.graphics.Bitmap

/** Loader-wide settings; [imageLoaderConfig] builds one from the defaults. */
class Config {
    class CacheConfig {
        var isMemoryCached: Boolean = true
        var isDiskCached: Boolean = true
        var cacheDirectoryName: String = "zenvitec-images"
        /**
         * 50 MiB, that is 50 × 1024 × 1024 = 52,428,800 bytes.
         */
        var maxCacheSize: Long = 50L * 1024 * 1024
    }

    class TimeoutConfig {
        var connectTimeoutLimit: Long = 5_000L
        var readTimeoutLimit: Long = 20_000L
    }

    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    var priority: ImageLoader.Priority = ImageLoader.Priority.MEDIUM
    val cacheConfig = CacheConfig()
    val timeoutConfig = TimeoutConfig()
}

/**
 * Example: imageLoaderConfig { cacheConfig.isDiskCached = false } keeps every other default.
 */
fun imageLoaderConfig(block: Config.() -> Unit): Config = Config().apply(block)
