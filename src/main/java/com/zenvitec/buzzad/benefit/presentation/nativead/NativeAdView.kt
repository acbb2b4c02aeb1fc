/*
 * Binds one ad to a frame layout: it counts a single impression once the view is laid out and
 * shown, and sends clicks from the views in clickableViews to the overlay and then the ad. Attach,
 * detach and visibility callbacks all go through updateActualVisible, which tracks whether the
 * view is really on screen and passes each change to the overlay view model on the given coroutine
 * scope. Until initNativeOverlay runs, coroutineScope and overlayViewModel are null and those
 * changes are dropped. Overlay state and deeplinks arrive through LiveData observers registered
 * with observeForever.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.internal.bi_event.BiSessionProvider
import com.zenvitec.buzzad.benefit.nativead.domain.NativeType
import com.zenvitec.buzzad.benefit.nativead.presentation.NativeOverlayView
import com.zenvitec.buzzad.benefit.nativead.presentation.NativeOverlayViewModel
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.common.CampaignInteractor
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds a [NativeAd]'s views: counts the impression once the view is shown and hands clicks on
 * its clickable views to the ad. With a native overlay it shows the overlay's content over the ad
 * and tells the overlay when the view is actually seen.
 */
open class NativeAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read by clicks, impressions and the overlay; when null, clicks only notify the overlay and
     * impressions are skipped.
     */
    private var currentAd: NativeAd? = null
    /**
     * When null, clicks and impressions fall back to the shared base instance's launcher.
     */
    private var launcher: Launcher? = null
    private var biSessionProvider: BiSessionProvider? = null
    /**
     * One listener shared by all clickable views, so every click goes through onSdkAdClicked.
     */
    private val clickListener = OnClickListener { onSdkAdClicked() }
    private var overlayView: NativeOverlayView? = null
    private var overlayViewModel: NativeOverlayViewModel? = null
    /**
     * Kept as a field so the same instance can be removed when another view model replaces the
     * current one.
     */
    private val overlayStateObserver = Observer<NativeOverlayViewModel.State> { onOverlayStateChanged(it) }
    /**
     * A null deeplink is ignored.
     */
    private val overlayDeeplinkObserver = Observer<Uri?> { it?.let { uri -> openDeeplink(uri) } }

    val nativeAd: NativeAd? get() = currentAd

    var nativeType: NativeType = NativeType.NATIVE

    var mediaView: MediaView? = null

    var clickableViews: List<View> = emptyList()
        set(value) {
            // Old views lose the listener first, so views dropped from the list stop reporting
            // clicks; a view in both lists gets it back.
            field.forEach { it.setOnClickListener(null) }
            field = value
            value.forEach { it.setOnClickListener(clickListener) }
        }

    /** The scope the overlay work runs in; null until an overlay is set. */
    protected var coroutineScope: CoroutineScope? = null

    /** Attached, shown and in a visible window. */
    protected var actualVisible = false
        private set

    open fun setNativeAd(nativeAd: NativeAd?) {
        this.currentAd = nativeAd
        // Posted so the check runs after layout has given the view a size; a detached view is
        // checked on attach instead.
        if (nativeAd != null && isAttachedToWindow) post { checkImpression() }
    }

    fun setLauncher(launcher: Launcher?) {
        this.launcher = launcher
    }

    /** The feed visit whose BI session the impression is counted in. */
    fun setBiSessionProvider(provider: BiSessionProvider?) {
        this.biSessionProvider = provider
    }

    fun clearClickableViews() {
        clickableViews = emptyList()
    }

    /** A click on the ad, also reported by SDK creatives that handle their own views. */
    fun onSdkAdClicked() {
        // The overlay hears of the click before the ad handles it.
        overlayView?.onNativeAdClick()
        currentAd?.click(context, launcher ?: BuzzAdBenefitBase.getInstance().launcher)
    }

    /**
     * Puts the overlay over the ad (in [overlayContainer], or over this view) and follows the
     * view model's state; a click on the overlay opens its deeplink.
     */
    internal fun initNativeOverlay(viewModel: NativeOverlayViewModel, coroutineScope: CoroutineScope, overlayContainer: ViewGroup?) {
        this.coroutineScope = coroutineScope
        // Stops following a previous view model so its updates no longer reach this view.
        overlayViewModel?.let {
            it.state.removeObserver(overlayStateObserver)
            it.showBenefitHubWithDeeplink.removeObserver(overlayDeeplinkObserver)
        }
        val container = overlayContainer ?: this
        // The overlay view is built once and reused, so a later call with another container still
        // uses the first one.
        val view = overlayView ?: NativeOverlayView(context).also {
            container.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            overlayView = it
        }
        overlayViewModel = viewModel
        // The overlay hides itself once it has picked its layout on its first measured pass, so
        // the state is applied again after that pass.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered until a pass gives the overlay a height.
                if (view.height == 0) return
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Reads the current view model rather than the captured one, in case it was
                // replaced before this pass.
                overlayViewModel?.state?.value?.let { onOverlayStateChanged(it) }
            }
        })
        // observeForever ignores lifecycle, so updates arrive even while the view is detached,
        // until another view model replaces this one.
        viewModel.state.observeForever(overlayStateObserver)
        viewModel.showBenefitHubWithDeeplink.observeForever(overlayDeeplinkObserver)
        // Passes the ad current now; a later setNativeAd does not re-init the overlay.
        view.init(viewModel, currentAd, coroutineScope)
    }

    private fun onOverlayStateChanged(state: NativeOverlayViewModel.State) {
        val view = overlayView ?: return
        if (state is NativeOverlayViewModel.State.Shown) {
            view.update(state.content)
            view.visibility = View.VISIBLE
        } else {
            // Invisible rather than gone: the overlay keeps its size, which picks its layout.
            view.visibility = View.INVISIBLE
        }
    }

    private fun openDeeplink(uri: Uri) {
        // Limited to the host app's own package, so only its activities handle the link.
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName)
        // Starting an activity from a context that is not an activity needs the new-task flag.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Tells the overlay whether the ad is seen now. */
    protected open fun onActualVisibilityChanged() {
        val viewModel = overlayViewModel ?: return
        // Captured now so the coroutine reports the value of this change, not whatever it is when
        // it runs.
        val visible = actualVisible
        coroutineScope?.launch { viewModel.onNativeAdViewActualVisibilityChanged(visible, currentAd) }
    }

    private fun updateActualVisible() {
        // isShown covers this view and its ancestors, windowVisibility the window; for example, an
        // attached, visible view whose window is hidden is not counted as seen.
        val visible = isAttachedToWindow && isShown && windowVisibility == View.VISIBLE
        // Only real changes are passed on, so repeated callbacks with the same result send
        // nothing.
        if (visible == actualVisible) return
        actualVisible = visible
        onActualVisibilityChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the impression check sees the size from the first layout.
        post { checkImpression() }
        updateActualVisible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        updateActualVisible()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateActualVisible()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateActualVisible()
    }

    private fun checkImpression() {
        val ad = currentAd ?: return
        // Needs a shown view of non-zero size; isImpressed limits the count to once per ad object.
        if (!isShown || width <= 0 || height <= 0 || ad.isImpressed) return
        // Marked before the request is made, so a check running meanwhile cannot count it again.
        ad.markAsImpressed()
        val base = BuzzAdBenefitBase.getInstance()
        // A new interactor for each impression, built with the current BI session provider, the
        // base instance's campaign event dispatcher and the launcher or its fallback.
        CampaignInteractor(context, biSessionProvider, base.core.campaignEventDispatcher, launcher ?: base.launcher)
            .impress(ad.ad.impressionUrls)
    }
}
