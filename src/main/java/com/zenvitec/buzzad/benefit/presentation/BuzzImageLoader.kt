package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import com.zenvitec.imageloader.ImageLoader
import com.zenvitec.imageloader.adapter.uil.UilAdapterFactory

/**
 * The SDK's image loader: universal-image-loader behind the shared [ImageLoader].
 */
class BuzzImageLoader(context: Context) : ImageLoader(UilAdapterFactory(context.applicationContext))
