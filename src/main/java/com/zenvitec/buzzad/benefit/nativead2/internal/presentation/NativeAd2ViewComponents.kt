/*
 * Wires a NativeAd into a fixed set of views inside a NativeAd2View and keeps the CTA in step with
 * the ad's events. bindNativeAd first registers an event listener, then fills the media, CTA and
 * text content, hands the ad and view model to the NativeAd2View, and finally gives it the list of
 * clickable views. The listener refreshes the CTA through the shared CtaPresenter on clicks and on
 * participation, and detaches itself after participation. unbindNativeAd removes the listener
 * before calling dispose, which only clears the ad and clickable views on NativeAd2View, so
 * calling dispose alone leaves the listener attached.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.nativead2.api.NativeAd2View
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.media.CtaPresenter
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.imageloader.Options
import com.zenvitec.imageloader.imageLoaderOptions
import kotlinx.coroutines.CoroutineScope

/**
 * As a data class, equality and copy cover only the constructor views; the presenter and listener
 * below belong to each instance and are not compared.
 */
internal data class NativeAd2ViewComponents(
    val nativeAd2View: NativeAd2View,
    val mediaView: MediaView,
    val ctaView: CtaView,
    val titleTextView: TextView,
    val descriptionTextView: TextView,
    val iconImageView: ImageView,
    val nativeOverlayViewLayout: ViewGroup?,
    val sponsoredLayout: ViewGroup?,
    val clickableViews: List<View>,
) {
    private val ctaPresenter = CtaPresenter(ctaView)
    /**
     * One listener object per instance, so the same reference added in bindNativeAd is the one
     * removed in unbindNativeAd.
     */
    private val nativeAdEventListener = object : NativeAdEventListener {
        override fun onImpressed(nativeAd: NativeAd) {
        }
        override fun onParticipated(nativeAd: NativeAd) {
            ctaPresenter.bind(nativeAd)
            // Because it removes itself here, clicks after participation no longer rebind the CTA
            // for this ad.
            nativeAd.removeNativeAdEventListener(this)
        }
        override fun onClicked(nativeAd: NativeAd) {
            ctaPresenter.bind(nativeAd)
        }
        override fun onRewardRequested(nativeAd: NativeAd) {
        }
        override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult?) {
        }
    }

    fun bindNativeAd(nativeAd: NativeAd, viewModel: NativeAd2ViewModel, coroutineScope: CoroutineScope) {
        registerEventListener(nativeAd)
        bindMedia(nativeAd)
        bindCta(nativeAd)
        bindContent(nativeAd)
        nativeAd2View.setNativeAd(nativeAd)
        nativeAd2View.setViewModel(viewModel, coroutineScope, nativeOverlayViewLayout)
        collectClickableViews()
    }

    fun dispose() {
        nativeAd2View.setNativeAd(null)
        nativeAd2View.clearClickableViews()
    }

    fun unbindNativeAd(nativeAd: NativeAd) {
        nativeAd.removeNativeAdEventListener(nativeAdEventListener)
        dispose()
    }

    private fun bindMedia(nativeAd: NativeAd) {
        mediaView.setCreative(nativeAd.ad.creative, nativeAd)
        nativeAd2View.mediaView = mediaView
    }

    private fun bindCta(nativeAd: NativeAd) {
        ctaPresenter.bind(nativeAd)
    }

    private fun bindContent(nativeAd: NativeAd) {
        val creativeType = nativeAd.ad.creative?.type
        val iconUrl = nativeAd.ad.iconUrl
        val title = nativeAd.ad.title.orEmpty()
        val description = nativeAd.ad.description.orEmpty()
        // Image creatives hide the title, description and icon; any other type, including a null
        // creative, shows them.
        if (creativeType == Creative.Type.IMAGE) {
            titleTextView.visibility = View.GONE
            descriptionTextView.visibility = View.GONE
            iconImageView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            descriptionTextView.visibility = View.VISIBLE
            iconImageView.visibility = View.VISIBLE
            titleTextView.text = title
            descriptionTextView.text = description

            BuzzImageLoader(iconImageView.context).displayImage(
                imageUrl = iconUrl,
                imageView = iconImageView,
                options = imageLoaderOptions {
                    // The icon stays INVISIBLE while loading so it keeps its space, becomes
                    // VISIBLE on success and GONE on error.
                    setImageLoaderListener(object : Options.ImageLoaderListener {
                        override fun onStart() {
                            iconImageView.visibility = View.INVISIBLE
                        }
                        override fun onSuccess() {
                            iconImageView.visibility = View.VISIBLE
                        }
                        override fun onError(e: java.lang.Exception) {
                            iconImageView.visibility = View.GONE
                        }
                    })
                }
            )
        }
    }

    private fun registerEventListener(nativeAd: NativeAd) {
        nativeAd.addNativeAdEventListener(nativeAdEventListener)
    }

    private fun collectClickableViews() {
        // Copies the caller's list and appends the bound views; sponsoredLayout is added only when
        // it is non-null.
        val clickableViewList = clickableViews.toMutableList()
        clickableViewList.add(mediaView)
        clickableViewList.add(ctaView)
        clickableViewList.add(titleTextView)
        clickableViewList.add(descriptionTextView)
        clickableViewList.add(iconImageView)
        sponsoredLayout?.let {
            clickableViewList.add(it)
        }
        nativeAd2View.clickableViews = clickableViewList
    }

}
