/*
 * Collects one optional ViewBinder for each native ad network and fixes them in an immutable
 * holder. The Builder keeps them in a map under a fixed text key, and build reads each key once,
 * so a network never set comes out null and a network set twice keeps the later binder.
 * NativeAdTools turns each ViewBinder into that network's SDK binder.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * The app's native ad layout for each network the ad SDK may answer with; a network left unset gets no
 * binder, so the ad SDK cannot show that network's ad.
 */
internal class NativeViewBuilder private constructor(
    val adfitNativeViewBinder: ViewBinder?,
    val admobNativeViewBinder: ViewBinder?,
    val adPopcornNativeViewBinder: ViewBinder?,
    val appLovinMaxNativeViewBinder: ViewBinder?,
    val bizBoardNativeViewBinder: ViewBinder?,
    val facebookNativeViewBinder: ViewBinder?,
    val gamNativeViewBinder: ViewBinder?,
    val mobonNativeViewBinder: ViewBinder?,
    val namNativeViewBinder: ViewBinder?,
    val pangleNativeViewBinder: ViewBinder?,
) {
    /**
     * One network's layout: [layoutId] is put into the ad container, [adViewId] is the network's ad view in
     * it, the other ids its parts (0 when the layout has none).
     */
    data class ViewBinder(
        @LayoutRes val layoutId: Int,
        @IdRes val adViewId: Int,
        @IdRes val titleViewId: Int = 0,
        @IdRes val bodyViewId: Int = 0,
        @IdRes val iconViewId: Int = 0,
        @IdRes val mediaViewId: Int = 0,
        @IdRes val ctaViewId: Int = 0,
        @IdRes val advertiserViewId: Int = 0,
    )

    /**
     * Each setter returns the Builder so that calls chain; one Builder can be built more than
     * once, and each build reads the map as it stands at that moment.
     */
    class Builder {
        /**
         * The keys must match between the setters and build; a mismatch in either place leaves
         * that network null without any error.
         */
        private val binders = HashMap<String, ViewBinder>()

        fun setAdFitNativeViewBinder(viewBinder: ViewBinder) = apply { binders["adfit"] = viewBinder }
        fun setAdmobNativeViewBinder(viewBinder: ViewBinder) = apply { binders["admob"] = viewBinder }
        fun setAdPopcornNativeViewBinder(viewBinder: ViewBinder) = apply { binders["adpopcorn"] = viewBinder }
        fun setAppLovinMaxNativeViewBinder(viewBinder: ViewBinder) = apply { binders["applovinmax"] = viewBinder }
        /**
         * BizBoard has its own key, although NativeAdTools builds it as an AdFit binder.
         */
        fun setBizBoardNativeViewBinder(viewBinder: ViewBinder) = apply { binders["bizboard"] = viewBinder }
        fun setFacebookNativeViewBinder(viewBinder: ViewBinder) = apply { binders["facebook"] = viewBinder }
        fun setGAMNativeViewBinder(viewBinder: ViewBinder) = apply { binders["gam"] = viewBinder }
        fun setMobonNativeViewBinder(viewBinder: ViewBinder) = apply { binders["mobon"] = viewBinder }
        fun setNamNativeViewBinder(viewBinder: ViewBinder) = apply { binders["nam"] = viewBinder }
        fun setPangleNativeViewBinder(viewBinder: ViewBinder) = apply { binders["pangle"] = viewBinder }

        /**
         * The arguments follow the constructor's order; swapping two keys here would give one
         * network's layout to another.
         */
        fun build() = NativeViewBuilder(
            binders["adfit"], binders["admob"], binders["adpopcorn"], binders["applovinmax"], binders["bizboard"],
            binders["facebook"], binders["gam"], binders["mobon"], binders["nam"], binders["pangle"],
        )
    }
}
