/*
 * Shows an overlay on a native ad. On the first real layout it inflates a banner or a default
 * layout, chosen by height, then looks up its child views and binds NativeOverlayContent to them.
 * Content passed to update is stored and bound on the main thread, and bindViews replays it if it
 * arrived before layout. The image is a Lottie JSON URL or a Glide image, and any load failure
 * falls back to a bundled Lottie animation. Clicks on the overlay and on the ad go to the
 * NativeOverlayViewModel given to init.
 */
package com.zenvitec.buzzad.benefit.nativead.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.buzzad.benefit.nativead.R
import com.zenvitec.buzzad.benefit.nativead.databinding.BuzzNativeOverlayViewBinding
import com.zenvitec.buzzad.benefit.nativead.domain.NativeOverlayContent
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzresource.dpToPx
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvitec.lib.BuzzLog
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NativeOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "NativeOverlayView"

        /**
         * Runs on the main thread, posted by update. Before bindViews has run the child views are
         * null, so only the click listener is set before it returns early. The replay from
         * bindViews later fills in the text and the image.
         */
        private fun bindContent(
            view: NativeOverlayView,
            content: NativeOverlayContent
        ) {
            view.binding.root.setOnClickListener { onOverlayClicked(view, content, it) }
            view.descriptionView?.text = content.description
            val lottieView = view.lottieView ?: return
            val imageView = view.imageView ?: return
            view.loadOverlayImage(content, lottieView, imageView)
        }

        private fun onOverlayClicked(
            view: NativeOverlayView,
            content: NativeOverlayContent,
            rootView: View
        ) {
            // The view model and the ad are read when the click happens, so a click before init
            // does nothing and a later click uses the ad passed to init.
            view.viewModel?.onOverlayClick(content.deeplink, view.nativeAd)
        }

        /**
         * Shared by the Lottie failure listener set in loadOverlayImage; the error is only logged
         * before switching to the bundled animation.
         */
        private fun onLottieFailed(view: NativeOverlayView, throwable: Throwable) {
            BuzzLog.e(TAG, "Failed to load lottie animation. Use default lottie animation.")
            view.showDefaultAnimation()
        }

        private fun playLottie(lottieView: LottieAnimationView, composition: LottieComposition) {
            lottieView.playAnimation()
        }
    }

    /**
     * Holds the last content passed to update, so bindViews can bind it again once the layout
     * stubs are inflated.
     */
    private var overlayContent: NativeOverlayContent? = null
    /**
     * These four views are looked up in bindViews from whichever stub was inflated, and stay null
     * until then or if that layout has no view with the id.
     */
    private var contentView: View? = null
    private var descriptionView: TextView? = null
    private var lottieView: LottieAnimationView? = null
    private var imageView: ImageView? = null

    private var viewModel: NativeOverlayViewModel? = null
    private var coroutineScope: CoroutineScope? = null
    private var nativeAd: NativeAd? = null

    /**
     * Inflated and attached in the constructor, so both stubs exist before the layout listener
     * runs.
     */
    private val binding: BuzzNativeOverlayViewBinding = BuzzNativeOverlayViewBinding.inflate(LayoutInflater.from(context), this, true)

    internal val nativeOverlayViewModel: NativeOverlayViewModel?
        get() = viewModel

    init {
        // Once laid out, short containers get the banner layout, taller ones the default layout.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A height of zero means there is no real measure yet; returning keeps the
                // listener registered for the next layout pass.
                if (binding.root.height == 0) return

                // For example, a 120dp root inflates the banner stub and a 200dp root inflates the
                // default stub; exactly 150dp counts as banner.
                if (binding.root.height <= dpToPx(150, context)) {
                    // A ViewStub loses its parent once inflated, so this check stops a second
                    // inflate from being attempted.
                    if (binding.bannerStyleViewStub.parent != null) {
                        binding.bannerStyleViewStub.inflate()
                    }
                } else {
                    if (binding.defaultViewStub.parent != null) {
                        binding.defaultViewStub.inflate()
                    }
                }
                bindViews()

                // The listener is removed only after a pass with nonzero height, so stub choice
                // and view lookup happen once per view.
                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun bindViews() {
        // Hides the whole overlay while the child views are looked up and content is bound again.
        visibility = View.GONE

        contentView = findViewById(R.id.overlayContentView)
        descriptionView = findViewById(R.id.overlayDescriptionTextView)
        lottieView = findViewById(R.id.overlayLottieView)
        imageView = findViewById(R.id.overlayImageView)

        // Replays content that update received before layout; update posts the bind, so it runs in
        // a later main-thread message.
        if (overlayContent != null) {
            update(overlayContent!!)
        }
    }

    private fun loadOverlayImage(
        content: NativeOverlayContent,
        lottieView: LottieAnimationView,
        imageView: ImageView
    ) {
        // The URL suffix alone picks the renderer: a URL ending in .json is treated as a Lottie
        // animation, and anything else goes to Glide.
        if (content.imageUrl.endsWith(".json")) {
            imageView.visibility = View.GONE
            lottieView.visibility = View.VISIBLE

            lottieView.addLottieOnCompositionLoadedListener { playLottie(lottieView, it) }
            lottieView.setFailureListener { onLottieFailed(this, it) }
            // The URL also serves as Lottie's cache key, so the same animation URL reuses one
            // cached composition.
            lottieView.setAnimationFromUrl(content.imageUrl, content.imageUrl)
        } else {
            lottieView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(content.imageUrl).listener(object :
                RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    BuzzLog.e(TAG, "Failed to load image. Use default lottie animation.")
                    showDefaultAnimation()
                    // Returning false lets Glide carry on with its usual failure handling for the
                    // target after the fallback has started.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into imageView itself.
                    return false
                }
            }).into(imageView)
        }
    }

    /**
     * Fallback shared by the Lottie and Glide failure paths: it switches to the Lottie view and
     * plays the bundled animation, skipping any view that is still null.
     */
    private fun showDefaultAnimation() {
        imageView?.visibility = View.GONE
        lottieView?.visibility = View.VISIBLE
        lottieView?.setAnimation(R.raw.zenvitec_native_overlay_default_lottie)
        lottieView?.playAnimation()
    }

    /**
     * Stores the view model that clicks are sent to and the ad sent with them, then launches
     * showOverlayIfCan for that ad on the given scope.
     */
    internal fun init(nativeOverlayViewModel: NativeOverlayViewModel, nativeAd: NativeAd?, coroutineScope: CoroutineScope) {
        this.viewModel = nativeOverlayViewModel
        this.nativeAd = nativeAd
        this.coroutineScope = coroutineScope

        coroutineScope.launch {
            nativeOverlayViewModel.showOverlayIfCan(nativeAd)
        }
    }

    /**
     * Can be called from another thread: the content is stored right away, and binding is posted
     * to the main looper so the views are touched only there.
     */
    fun update(nativeOverlayContent: NativeOverlayContent) {
        overlayContent = nativeOverlayContent

        Handler(Looper.getMainLooper()).post { bindContent(this, nativeOverlayContent) }
    }

    /**
     * Forwards a click on the ad itself, and does nothing until init has set the view model.
     */
    fun onNativeAdClick() {
        viewModel?.onNativeAdClick()
    }
}
