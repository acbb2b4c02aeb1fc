package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.BannerUnitSize

/**
 * The ad unit's own banner: its image, opening its landing URL on a click. Needs no network, so it
 * loads whenever it has an image.
 */
internal class BannerHouseLoader(
    private val context: Context,
    bannerUnitSize: BannerUnitSize,
    private val houseImageUrl: String,
    private val houseLandingUrl: String,
    private val callback: BannerLoaderCallback,
) : BannerLoaderBase(bannerUnitSize) {
    override val loaderName: String = "BannerHouseLoader"
    private var imageView: ImageView? = null

    override fun requestLoad() {
        if (houseImageUrl.isBlank()) {
            callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.NOT_EXISTS_AD, AdsviserNetworkUnit.HOUSE))
            return
        }
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            setOnClickListener { onClick() }
        }
        imageView = view
        runCatching { Glide.with(context.applicationContext).load(houseImageUrl).into(view) }
            .onFailure { AdsviseSettings.pixel.error(it, loaderName) { "image { url: $houseImageUrl }" } }
        callback.onLoaded(view, AdsviserNetworkUnit.HOUSE)
    }

    private fun onClick() {
        if (houseLandingUrl.isNotBlank()) {
            runCatching {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(houseLandingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { AdsviseSettings.pixel.error(it, loaderName) { "landing { url: $houseLandingUrl }" } }
        }
        callback.onClicked()
    }

    override fun onDestroy() {
        imageView?.setOnClickListener(null)
        imageView = null
    }
}
