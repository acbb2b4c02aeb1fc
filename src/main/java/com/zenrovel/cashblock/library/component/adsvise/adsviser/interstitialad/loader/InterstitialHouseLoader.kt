/*
 * Loads one image from imageUrl with Glide and places it in a 320x480 layout, inflated ahead of
 * time, that opens landingUrl when tapped. It then shows that layout full screen through
 * InterstitialViewer. Control runs from requestLoad to a Glide listener, which either binds the
 * image and calls callback.onLoaded or calls callback.onFailed, and then to show. The listener and
 * isLoaded share the isResourceLoaded flag, which is set only once the image is bound, so show
 * displays only after a successful load. The activity is read through a weak reference, and each
 * step returns early when it is gone or isAlive reports false.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.loader

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import com.zenrovel.cashblock.domain.support.extension.isAlive
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserErrorUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialOption
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialUnit
import com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad.InterstitialViewer
import com.zenrovel.cashblock.library.component.adsvise.databinding.AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.lang.ref.WeakReference

internal class InterstitialHouseLoader(
    private val activity: Activity,
    private val imageUrl: String,
    private val landingUrl: String,
    private val option: InterstitialOption? = null,
    private val callback: InterstitialLoaderCallback,
) : InterstitialLoaderBase() {

    private val sourceName = InterstitialHouseLoader::class.java.simpleName
    /**
     * Loading, binding and failure reporting all check this reference first, so they do nothing
     * once the activity has been collected or is no longer alive.
     */
    private val weakActivity = WeakReference<Activity>(activity)
    private var isResourceLoaded = false

    private val interstitialUnit: InterstitialUnit = InterstitialUnit.INTERSTITIAL_HOUSE
    override fun getInterstitialUnit(): InterstitialUnit = interstitialUnit

    override fun getLoaderName(): String = InterstitialHouseLoader::class.java.simpleName

    override fun getNetworkUnitNum(): Int = AdsviserNetworkUnit.HOUSE.value

    /**
     * Both handlers return false, so Glide still hands the result on to its target. A null
     * drawable counts as a failed load and leads to onFailed.
     */
    private val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            isResourceLoaded = false
            requestErrorCallback()
            return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            if (resource != null) {
                bindHouseBannerView(resource)
            } else {
                isResourceLoaded = false
                requestErrorCallback()
            }
            return false
        }
    }

    /**
     * Inflated once in init. It stays null if the activity was not alive at construction, and then
     * bindHouseBannerView and show skip their work.
     */
    private var leakView: AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding? = null

    init {
        weakActivity.get()?.let {
            if (it.isAlive()) {
                this.leakView = AcbLibraryComponentAdsviseContainerInterstitialHouse320x480Binding.inflate(LayoutInflater.from(it))
            }
        }
    }

    private fun bindHouseBannerView(drawable: Drawable) {
        AdsviseSettings.pixel.info(null, sourceName) { "bindHouseBannerView" }

        // Glide delivers its result after requestLoad has returned, so liveness is checked again
        // here. An activity that has closed in the meantime gets no onLoaded.
        if (weakActivity == null || weakActivity.get() == null || weakActivity.get()?.isAlive() != true) {
            return
        }
        val activity = weakActivity.get() ?: return

        leakView?.let {
            it.interstitialHouseContent.apply {
                this.setImageDrawable(drawable)
                // a click opens the landing page and always reports the click
                this.setOnClickListener {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW).apply {
                            this.data = Uri.parse(landingUrl)
                        })
                    } catch (e: Exception) {
                        AdsviseSettings.pixel.error(e, sourceName) { "onClicked" }
                    } finally {
                        callback.onClicked()
                    }
                }
            }

            // Set before onLoaded, so a caller that checks isLoaded or calls show from inside that
            // callback sees true.
            isResourceLoaded = true

            callback.onLoaded(getInterstitialUnit(), networkUnit)
        }
    }

    private fun requestErrorCallback() {
        // Uses the same liveness check as loading, so a dead activity is never sent onFailed.
        if (weakActivity == null || weakActivity.get() == null || weakActivity.get()?.isAlive() != true) {
            return
        }

        callback.onFailed(
            AdsviserErrorUnit.of(
                errorUnit = AdsviserErrorUnit.INVALID_HOUSE_AD,
                networkUnit = networkUnit,
            ))
    }

    override fun requestLoad() {
        AdsviseSettings.pixel.info(null, sourceName) { "requestLoad" }

        if (weakActivity == null || weakActivity.get() == null || weakActivity.get()?.isAlive() != true) {
            return
        }
        val activity = weakActivity.get() ?: return
        // submit() loads into a future target rather than a view. The drawable reaches the layout
        // only through requestListener.
        Glide.with(activity)
            .load(imageUrl)
            .listener(requestListener)
            .submit()
    }

    override fun isLoaded(): Boolean {
        return isResourceLoaded
    }

    override fun show(blockCallback: (Boolean) -> Unit) {
        AdsviseSettings.pixel.info(null, sourceName) { "show" }

        if (weakActivity == null || weakActivity.get() == null || weakActivity.get()?.isAlive() != true) {
            return
        }
        if (leakView == null) {
            return
        }

        // While the load has failed or is still running, blockCallback receives false and nothing
        // is shown.
        if (!isLoaded()) {
            blockCallback(false)
            return
        }
        // The viewer is shown with cancelable set to false. onOpened fires only when the viewer
        // reports true, and dismissing always calls onClosed(true).
        InterstitialViewer.create(
            activity = activity,
            adView = leakView!!.root,
            actionDismiss = object : InterstitialViewer.DismissActionCallback {
                override fun onDismiss() {
                    callback.onClosed(true)
                }
            }
        ).show(cancelable = false) {
            if (it) {
                callback.onOpened()
            }
            blockCallback(it)
        }
    }

    /**
     * These lifecycle hooks only log and change no state.
     */
    override fun onResume() {
        AdsviseSettings.pixel.info(null, sourceName) { "onResume" }
    }

    override fun onPause() {
        AdsviseSettings.pixel.info(null, sourceName) { "onPause" }
    }

    override fun onDestroy() {
        AdsviseSettings.pixel.info(null, sourceName) { "onDestroy" }
    }
}
