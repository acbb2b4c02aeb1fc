/*
 * Renders image banners as a vertical stack of round-cornered images for an ImageBannerComponent.
 * Each renderView call injects dependencies and clears the previous children and scroll listeners.
 * It then inflates one view per banner, or hides the layout when there are none. A click navigates
 * through the ActivityNavigator with the banner's destination map and records a click event. A
 * per-banner scroll listener records a show event the first time the banner is fully visible. Both
 * events carry the banner's index and the navigator's target.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.isViewFullyVisible
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class ImageBanners @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ComponentView {
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    /**
     * Holds the scroll listeners registered by the last render, so the next render can unregister
     * them before adding new ones.
     */
    private val scrollListeners = mutableListOf<ViewTreeObserver.OnScrollChangedListener>()

    init {
        // Applies toPxInt(16, context) as bottom padding below the whole stack, once per view
        // instance.
        setPadding(0, 0, 0, toPxInt(16, context))
    }

    override fun renderView(component: CampaignComponent, params: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, listener: ComponentView.ActionListener?) {
        if (component !is ImageBannerComponent) {
            throw Exception("ImageBanners needs ImageBannerComponent")
        }

        BuzzBooster.buzzBoosterComponent.inject(this)

        // Clearing old children and listeners first makes a repeated render replace the banners
        // instead of appending to them.
        removeAllViews()
        scrollListeners.forEach { viewTreeObserver.removeOnScrollChangedListener(it) }
        scrollListeners.clear()

        orientation = VERTICAL
        if (component.items.isEmpty()) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            component.items.forEach { item ->
                val binding =
                    BstImageBannerItemBinding.inflate(LayoutInflater.from(context), this, false)

                imageLoader.loadImageWithRoundCorner(
                    binding.root,
                    item.imageUrl,
                    toPxInt(12, context),
                )

                (binding.root.layoutParams as LayoutParams).bottomMargin = toPxInt(8, context)
                // The handler sits in the companion object and takes this layout explicitly, so
                // navigation uses this instance's injected navigator.
                binding.root.setOnClickListener { onBannerClick(this, component, item, it) }

                // Tracks the first time the banner is fully visible, then stops listening.
                object : ViewTreeObserver.OnScrollChangedListener {
                    override fun onScrollChanged() {
                        // Runs on every scroll change until the banner is fully visible, so at
                        // most one show event is sent per rendered banner view.
                        if (binding.root.isViewFullyVisible()) {
                            // indexOf uses data-class equality, so two identical banners both
                            // report the lower index.
                            UserEventTracker.track(
                                userEventType = UserEventType.BANNER_ITEM_SHOW,
                                values = mapOf(
                                    UserEventValueKey.INDEX to component.items.indexOf(item),
                                    UserEventValueKey.TARGET to activityNavigator.getTarget {
                                        item.destinationMap[it]
                                    },
                                ),
                            )
                            // Unregistering after the first hit stops the event from repeating on
                            // later scrolls.
                            binding.root.viewTreeObserver.removeOnScrollChangedListener(this)
                        }
                    }
                }.run {
                    scrollListeners.add(this)
                    binding.root.viewTreeObserver.addOnScrollChangedListener(this)
                }

                // Views are added in list order, so their on-screen order matches the indices
                // reported in events.
                addView(binding.root)
            }
        }
    }

    companion object {
        private fun onBannerClick(
            banners: ImageBanners,
            component: CampaignComponent,
            item: ImageBannerComponent.ImageBanner,
            view: View
        ) {
            banners.activityNavigator.navigate(
                banners.context,
                { item.destinationMap[it] },
            )
            // The click event is tracked after navigation is requested, with the same index and
            // target fields as the show event.
            UserEventTracker.track(
                userEventType = UserEventType.BANNER_ITEM_CLICK,
                values = mapOf(
                    UserEventValueKey.INDEX to (component as ImageBannerComponent).items.indexOf(
                        item,
                    ),
                    UserEventValueKey.TARGET to banners.activityNavigator.getTarget {
                        item.destinationMap[it]
                    },
                ),
            )
        }
    }
}
