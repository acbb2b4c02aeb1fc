/*
 * Builds the ad SDK's native binders, one per network, from the module's ViewBinder descriptions.
 * Every builder goes through make, which first ensures the layout sits in the given container with
 * its ad view present, inflating and attaching it when needed, and only then runs the SDK builder.
 * The public functions differ only in how the ViewBinder ids map onto each SDK builder's method
 * names.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder
import com.igaworks.ssp.part.nativead.binder.AdMobViewBinder
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder
import com.igaworks.ssp.part.nativead.binder.FacebookViewBinder
import com.igaworks.ssp.part.nativead.binder.GAMViewBinder
import com.igaworks.ssp.part.nativead.binder.MobonViewBinder
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeViewBuilder

/**
 * Turns the app's layout for a network into the ad SDK's binder for it: the layout goes into the ad
 * container (the ad SDK looks the network's ad view up there), and its part ids into the binder. Null
 * when the layout cannot be inflated or has no such ad view.
 */
internal object NativeAdTools {
    private const val sourceName = "NativeAdTools"

    /**
     * Generic over the SDK binder type so that one guard serves every network; it returns null for
     * a null container, a failed inflate, or a layout that lacks adViewId.
     */
    private fun <T> make(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder, build: () -> T): T? {
        container ?: return null
        // When the ad view is already in the container, for example on a second call with the same
        // container, nothing is inflated again. Otherwise the layout is inflated and attached (the
        // true argument) and the lookup is repeated, and an inflate exception is logged with the
        // layout id and counts as not attached.
        val attached = container.findViewById<View>(binder.adViewId) != null || runCatching {
            LayoutInflater.from(context).inflate(binder.layoutId, container, true)
            container.findViewById<View>(binder.adViewId) != null
        }.onFailure { AdsviseSettings.pixel.error(it, sourceName) { "inflate { layout: ${binder.layoutId} }" } }.getOrDefault(false)
        // build runs only after the check passes, so no SDK builder is handed a container without
        // its ad view.
        return if (attached) build() else null
    }

    fun makeAdFitViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): AdFitViewBinder? =
        make(context, container, binder) {
            // AdFit has no icon or advertiser method under those names: iconViewId goes to the
            // profile icon and advertiserViewId to the profile name.
            AdFitViewBinder.Builder(binder.adViewId).titleViewId(binder.titleViewId).bodyViewId(binder.bodyViewId)
                .callToActionButtonId(binder.ctaViewId).profileNameViewId(binder.advertiserViewId)
                .profileIconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId).build()
        }

    /** The BizBoard is an AdFit ad of its own kind: one image in the AdFit ad view. */
    fun makeBizBoardViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): AdFitViewBinder? =
        make(context, container, binder) { AdFitViewBinder.Builder(binder.adViewId).bizBoardAd(true).build() }

    fun makeAdMobViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): AdMobViewBinder? =
        make(context, container, binder) {
            // AdMob's builder takes layoutId as well as adViewId, and titleViewId maps to its
            // headline.
            AdMobViewBinder.Builder(binder.adViewId, binder.layoutId).headlineViewId(binder.titleViewId)
                .bodyViewId(binder.bodyViewId).iconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .callToActionId(binder.ctaViewId).advertiserViewId(binder.advertiserViewId).build()
        }

    fun makeGAMViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): GAMViewBinder? =
        make(context, container, binder) {
            // GAM maps the same way as AdMob: title to headline, and the advertiser id kept.
            GAMViewBinder.Builder(binder.adViewId, binder.layoutId).headlineViewId(binder.titleViewId)
                .bodyViewId(binder.bodyViewId).iconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .callToActionId(binder.ctaViewId).advertiserViewId(binder.advertiserViewId).build()
        }

    fun makeAdPopcornViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): AdPopcornSSPViewBinder? =
        make(context, container, binder) {
            // AdPopcorn's builder takes only adViewId; body maps to desc, icon to iconImage and
            // media to mainImage, and advertiserViewId is not used.
            AdPopcornSSPViewBinder.Builder(binder.adViewId).titleViewId(binder.titleViewId).descViewId(binder.bodyViewId)
                .iconImageViewId(binder.iconViewId).mainImageViewId(binder.mediaViewId)
                .callToActionId(binder.ctaViewId).build()
        }

    fun makeAppLovinMaxViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): AppLovinMaxViewBinder? =
        make(context, container, binder) {
            // AppLovin MAX maps every id one to one, with ctaViewId under its own cta name.
            AppLovinMaxViewBinder.Builder(binder.adViewId, binder.layoutId).titleViewId(binder.titleViewId)
                .bodyViewId(binder.bodyViewId).iconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .ctaViewId(binder.ctaViewId).advertiserViewId(binder.advertiserViewId).build()
        }

    fun makeFacebookViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): FacebookViewBinder? =
        make(context, container, binder) {
            // Facebook names differ: body becomes adBody, icon becomes adIcon and advertiser
            // becomes sponsored.
            FacebookViewBinder.Builder(binder.adViewId, binder.layoutId).titleViewId(binder.titleViewId)
                .adBodyViewId(binder.bodyViewId).adIconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .callToActionId(binder.ctaViewId).sponsoredViewId(binder.advertiserViewId).build()
        }

    fun makeMobonViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): MobonViewBinder? =
        make(context, container, binder) {
            // Mobon takes no CTA or advertiser id; the icon becomes its logo and the media its
            // main image.
            MobonViewBinder.Builder(binder.adViewId, binder.layoutId).titleViewId(binder.titleViewId)
                .descViewId(binder.bodyViewId).logoImageViewId(binder.iconViewId).mainImageViewId(binder.mediaViewId).build()
        }

    fun makeNamViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): NAMViewBinder? =
        make(context, container, binder) {
            // The third argument tells NAM whether a media view exists: a mediaViewId of 0, the
            // ViewBinder default, gives false.
            NAMViewBinder.Builder(binder.adViewId, binder.layoutId, binder.mediaViewId != 0).titleViewId(binder.titleViewId)
                .bodyViewId(binder.bodyViewId).iconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .callToActionButtonViewId(binder.ctaViewId).advertiserViewId(binder.advertiserViewId).build()
        }

    fun makePangleViewBinder(context: Context, container: ViewGroup?, binder: NativeViewBuilder.ViewBinder): PangleViewBinder? =
        make(context, container, binder) {
            // Pangle takes no advertiser id; body maps to description and the CTA to its creative
            // button.
            PangleViewBinder.Builder(binder.adViewId, binder.layoutId).titleViewId(binder.titleViewId)
                .descriptionViewId(binder.bodyViewId).iconViewId(binder.iconViewId).mediaViewId(binder.mediaViewId)
                .creativeButtonViewId(binder.ctaViewId).build()
        }
}
