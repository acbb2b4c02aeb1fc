/*
 * Builds an ImageView for the house banner, fetches its image with Glide, and reports to the
 * callback: onLoaded with the view once the drawable is set, or onFailed when the URL is blank or
 * Glide fails. A click opens the landing URL in a new task and always notifies the callback.
 * onDestroy drops the click listener and the view reference.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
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
    /**
     * Kept so that onDestroy can unhook the click listener; it is null before requestLoad and
     * after onDestroy.
     */
    private var imageView: ImageView? = null

    override fun requestLoad() {
        // A blank URL fails at once with NOT_EXISTS_AD, before any view is built or any request is
        // made.
        if (houseImageUrl.isBlank()) {
            callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.NOT_EXISTS_AD, AdsviserNetworkUnit.HOUSE))
            return
        }
        // The click listener is attached before loading starts, so a click works as soon as the
        // view is shown.
        val view = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            setOnClickListener { onClick() }
        }
        imageView = view
        // Loaded once the image is, at its own size: the view has none until it is shown.
        runCatching {
            // Uses the application context, so the request follows the app's lifecycle rather than
            // an Activity's.
            Glide.with(context.applicationContext).load(houseImageUrl).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                    // onLoaded is called only after the drawable is set, so the view that is
                    // handed over already shows the image.
                    callback.onLoaded(view, AdsviserNetworkUnit.HOUSE)
                }

                // INVALID_HOUSE_AD marks an image that failed to load, as distinct from the
                // blank-URL NOT_EXISTS_AD.
                override fun onLoadFailed(errorDrawable: Drawable?) =
                    callback.onFailed(AdsviserErrorUnit.of(AdsviserErrorUnit.INVALID_HOUSE_AD, AdsviserNetworkUnit.HOUSE))

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        }.onFailure { AdsviseSettings.pixel.error(it, loaderName) { "image { url: $houseImageUrl }" } }
    }

    private fun onClick() {
        // A blank landing URL opens nothing but still reports the click below.
        if (houseLandingUrl.isNotBlank()) {
            runCatching {
                // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; a missing
                // handler or bad URI is caught and logged with the URL.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(houseLandingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { AdsviseSettings.pixel.error(it, loaderName) { "landing { url: $houseLandingUrl }" } }
        }
        // Runs whether or not the landing page opened, so every click is counted.
        callback.onClicked()
    }

    override fun onDestroy() {
        // Clears the listener before dropping the reference, so a view still on screen no longer
        // calls onClick.
        imageView?.setOnClickListener(null)
        imageView = null
    }
}
