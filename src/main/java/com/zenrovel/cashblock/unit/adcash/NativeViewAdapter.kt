/*
 * Collects, for each ad network, the host app's native ad layout and the ids of the views inside
 * it. Each network's ViewAdapter is optional, and a part the layout lacks keeps id 0.
 * ViewAdapter.of() copies the fields into a NativeViewBuilder.ViewBinder for the adsviser.
 */
package com.zenrovel.cashblock.unit.adcash

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.zenrovel.cashblock.library.component.adsvise.adsviser.nativead.NativeViewBuilder

/**
 * The app's native ad layout for each network a [com.zenrovel.cashblock.unit.adcash.loader.NativeAdLoader]
 * may show; a network left null is not shown.
 */
class NativeViewAdapter(
    val adfitViewAdapter: ViewAdapter? = null,
    val admobViewAdapter: ViewAdapter? = null,
    val adPopcornViewAdapter: ViewAdapter? = null,
    val appLovinMaxViewAdapter: ViewAdapter? = null,
    val bizBoardViewAdapter: ViewAdapter? = null,
    val facebookViewAdapter: ViewAdapter? = null,
    val gamViewAdapter: ViewAdapter? = null,
    val mobonViewAdapter: ViewAdapter? = null,
    val namViewAdapter: ViewAdapter? = null,
    val pangleViewAdapter: ViewAdapter? = null,
) {
    /** One network's layout, the network's ad view in it and its parts (0 for a part it lacks). */
    class ViewAdapter(
        @LayoutRes val layoutId: Int,
        @IdRes val adViewId: Int,
        @IdRes val titleViewId: Int = 0,
        @IdRes val bodyViewId: Int = 0,
        @IdRes val iconViewId: Int = 0,
        @IdRes val mediaViewId: Int = 0,
        @IdRes val ctaViewId: Int = 0,
        @IdRes val advertiserViewId: Int = 0,
    ) {
        /**
         * Arguments are passed by position in the order ViewBinder declares them. All are Ints, so
         * swapping two would bind the wrong views with no compile error.
         */
        internal fun of() = NativeViewBuilder.ViewBinder(
            layoutId, adViewId, titleViewId, bodyViewId, iconViewId, mediaViewId, ctaViewId, advertiserViewId,
        )
    }
}
