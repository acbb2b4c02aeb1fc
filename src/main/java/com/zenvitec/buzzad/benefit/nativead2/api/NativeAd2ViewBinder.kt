package com.zenvitec.buzzad.benefit.nativead2.api

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2PoolInternal
import com.zenvitec.buzzad.benefit.nativead2.internal.presentation.NativeAd2ViewComponents
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView

/**
 * Instances come only from Builder.build, which always attaches a pool, so internalPool is set
 * before any other method can run.
 */
class NativeAd2ViewBinder private constructor(
    private val viewComponents: NativeAd2ViewComponents,
) {
    /**
     * Set on the first setPool call and replaced when switching pools; every method except setPool
     * assumes it is initialized.
     */
    private lateinit var internalPool: NativeAd2PoolInternal

    /**
    Disposes the view components and the internal pool.
     */
    fun dispose() {
        viewComponents.dispose()
        // The view components are disposed before the pool, so a throw from the first call would
        // leave the pool undisposed.
        internalPool.dispose()
    }

    /**
    Switches to the given pool, moving the view models of the current pool to it at that index.
     */
    @Throws(Exception::class)
    fun setPool(index: Int, pool: NativeAd2Pool) {
        // On the first call there is no current pool to move from, so the pool is just adopted.
        if (this@NativeAd2ViewBinder::internalPool.isInitialized) {
            if (internalPool != pool.internalPool) {
                // The size checked is the current pool's, not the target's: with 10 or more view
                // models the switch throws and internalPool stays unchanged.
                if (internalPool.getViewModelsSize() < 10) {
                    internalPool.moveViewModelsTo(index, pool.internalPool)
                } else {
                    throw Exception("The pool is full. You can set up to 10 NativeAd2ViewBinder in that pool.")
                }
            } else {
                // Setting the same pool again is a no-op and moves nothing.
                return
            }
        }
        internalPool = pool.internalPool
    }

    /**
    Registers a NativeAd2EventListener to receive callbacks for that index of the pool.
     */
    @JvmOverloads
    fun addNativeAd2EventListener(
        nativeAd2EventListener: NativeAd2EventListener,
        index: Int = 0
    ): NativeAd2ViewBinder = apply {
        // The index defaults to 0, matching the index build uses for the initial pool.
        internalPool.addNativeAd2EventListener(index, nativeAd2EventListener)
    }

    /**
    Registers a NativeAd2StateChangedListener to receive callbacks for that index of the pool.
     */
    @JvmOverloads
    fun addNativeAd2StateChangedListener(
        nativeAd2StateChangedListener: NativeAd2StateChangedListener,
        index: Int = 0
    ): NativeAd2ViewBinder = apply {
        internalPool.addNativeAd2StateChangedListener(index, nativeAd2StateChangedListener)
    }

    /**
    Binds a view to the pool.
     */
    @JvmOverloads
    fun bind(index: Int = 0) {
        // Binding uses whatever pool is current, so after setPool the views attach to the new
        // pool.
        internalPool.bind(index, viewComponents)
    }

    /**
    Unregisters a NativeAd2EventListener to receive callbacks for that index of the pool.
     */
    @JvmOverloads
    fun removeNativeAd2EventListener(
        nativeAd2EventListener: NativeAd2EventListener,
        index: Int = 0
    ): NativeAd2ViewBinder = apply {
        internalPool.removeNativeAd2EventListener(index, nativeAd2EventListener)
    }

    /**
    Unregisters a NativeAd2StateChangedListener to receive callbacks for that index of the pool.
     */
    @JvmOverloads
    fun removeNativeAd2StateChangedListener(
        nativeAd2StateChangedListener: NativeAd2StateChangedListener,
        index: Int = 0
    ): NativeAd2ViewBinder = apply {
        internalPool.removeNativeAd2StateChangedListener(index, nativeAd2StateChangedListener)
    }

    /**
    Unbinds a view from the pool.
     */
    @JvmOverloads
    fun unbind(index: Int = 0) {
        // The same viewComponents passed to bind are passed here, so the pool can match what it
        // bound.
        internalPool.unbind(index, viewComponents)
    }

    /**
     * Empty companion object, kept as a target for companion extensions.
     */
    companion object

    class Builder {
        private var nativeAd2View: NativeAd2View? = null
        private var mediaView: MediaView? = null
        private var ctaView: CtaView? = null
        private var titleTextView: TextView? = null
        private var descriptionTextView: TextView? = null
        private var iconImageView: ImageView? = null
        private var nativeOverlayViewLayout: ViewGroup? = null
        private var sponsoredLayout: ViewGroup? = null
        /**
         * Kept as a list, so adding the same view twice keeps both entries.
         */
        private val clickableViews = arrayListOf<View>()

        @Throws(Exception::class)
        fun build(unitId: String): NativeAd2ViewBinder {
            // Missing mandatory views are checked in declaration order, so only the first unset
            // one is reported.
            val viewComponents = NativeAd2ViewComponents(
                nativeAd2View = nativeAd2View ?: throw Exception("NativeAd2View is not bound."),
                mediaView = mediaView ?: throw Exception("MediaView is not bound."),
                ctaView = ctaView ?: throw Exception("CtaView is not bound."),
                titleTextView = titleTextView ?: throw Exception("TitleTextView is not bound."),
                descriptionTextView = descriptionTextView ?: throw Exception("DescriptionTextView is not bound."),
                iconImageView = iconImageView ?: throw Exception("IconImageView is not bound."),
                nativeOverlayViewLayout = nativeOverlayViewLayout,
                sponsoredLayout = sponsoredLayout,
                clickableViews = clickableViews
            )
            return NativeAd2ViewBinder(viewComponents).apply {
                // Every binder starts with a fresh pool for unitId at index 0; since none exists
                // yet, this cannot throw.
                setPool(0, NativeAd2Pool(unitId))
            }
        }

        /**
        Adds a View to a list of clickable views.
         */
        fun addClickableView(view: View) = apply {
            clickableViews.add(view)
        }

        /**
        Sets up a CtaView to display a call to action button.
        This method is mandatory.
         */
        fun ctaView(ctaView: CtaView) = apply {
            this.ctaView = ctaView
        }

        /**
        Sets up a TextView to display the description for the ad creative.
        This method is mandatory.
         */
        fun descriptionTextView(descriptionTextView: TextView) = apply {
            this.descriptionTextView = descriptionTextView
        }

        /**
        Sets up an ImageView to load and display the icon asset for the ad creative.
        This method is mandatory.
         */
        fun iconImageView(iconImageView: ImageView) = apply {
            this.iconImageView = iconImageView
        }

        /**
        Sets up a MediaView to display the main ad asset (typically an image or video).
        This method is mandatory.
         */
        fun mediaView(mediaView: MediaView) = apply {
            this.mediaView = mediaView
        }

        /**
        Sets up the NativeAd2View that contains the ad views.
        This method is mandatory.
         */
        fun nativeAd2View(nativeAd2View: NativeAd2View) = apply {
            this.nativeAd2View = nativeAd2View
        }

        /**
        Sets up a ViewGroup to display an overlay view that contains layout of the call to action button.
        This method is optional.
         */
        fun nativeOverlayViewLayout(nativeOverlayViewLayout: ViewGroup) = apply {
            this.nativeOverlayViewLayout = nativeOverlayViewLayout
        }

        /**
        Sets up a ViewGroup to display a layout that contains information about the advertisement.
        This method is optional.
         */
        fun sponsoredLayout(sponsoredLayout: ViewGroup) = apply {
            this.sponsoredLayout = sponsoredLayout
        }

        /**
        Sets up a TextView to display the title for the ad creative.
        This method is mandatory.
         */
        fun titleTextView(titleTextView: TextView) = apply {
            this.titleTextView = titleTextView
        }
    }
}
