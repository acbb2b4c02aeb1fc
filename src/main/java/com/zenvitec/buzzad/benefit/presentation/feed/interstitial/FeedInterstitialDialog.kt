/*
 * Shows an interstitial ad as a dialog-style activity, such as an exit prompt, and hands all
 * loading and click bookkeeping to FeedInterstitialPresenter through the
 * FeedInterstitialContract.View callbacks. onCreate reads the unit id, launcher and exit flag from
 * the intent, wires the buttons, initialises the presenter and then calls show(), which starts the
 * load. The presenter answers with showAd for either an SDK-rendered ad or a NativeAd, or with
 * showError, and each of these swaps which of the progress, ad and error layouts is visible. Every
 * close path first asks presenter.canCloseDialog() and then finishes with RESULT_OK for the exit
 * choice or RESULT_CANCELED otherwise.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.interstitial

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.zenvitec.adnadloader.AdnViewBinder
import com.zenvitec.adnadloader.SdkAdClickListener
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedExitInterstitialDialogBinding
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

import java.util.Locale

class FeedInterstitialDialog : AppCompatActivity(), FeedInterstitialContract.View {

    private lateinit var binding: ZenvitecFeedExitInterstitialDialogBinding

    private var unitId = ""
    /**
     * Read from the intent with the same default of true; it picks which close controls are shown
     * and what result a back press returns.
     */
    private var isExitAd: Boolean = true

    /**
     * Created with the activity itself as the view, but it only touches views after load(), which
     * runs once onCreate has set binding.
     */
    private val presenter = FeedInterstitialPresenter(this)

    private lateinit var launcher: Launcher

    /**
     * Reached only from the close button and from a back press on an exit ad, so the caller can
     * tell the exit choice apart from the cancel paths.
     */
    private fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onCloseButtonClick(view: View) {
        if (presenter.canCloseDialog()) finishWithResultOk()
    }

    /**
     * Checks run in order and the first match wins, so the in-progress text takes precedence over
     * the done text. Example: availableReward 1500 with callToAction "Install" and no click or
     * participation gives "+1,500 Install", with Locale.US fixing the comma grouping.
     */
    private fun updateCtaText(ad: NativeAd) {
        val ctaText: String = ad.ad.callToAction
        val availableReward: Int = ad.availableReward
        val reward: Int = ad.ad.reward
        val isParticipated = ad.isParticipated
        val isClickedDuringRequest = ad.isClicked
        val isActionTypeForClient = ad.ad.isActionTypeForClient

        if (isClickedDuringRequest && isActionTypeForClient && !isParticipated) { // 리워드를 위해 참여중인 경우
            binding.ctaTextView.text = getString(R.string.buzz_base_action_ad_participating)
        } else if (reward > 0 && isParticipated) {
            binding.ctaTextView.text = getString(com.zenvitec.buzzad.benefit.nativead.R.string.buzz_native_cta_done)
        } else if (availableReward > 0) {
            binding.ctaTextView.text = String.format(Locale.US, "+%,d %s", availableReward, ctaText)
        } else {
            binding.ctaTextView.text = ctaText
        }
    }

    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener(::onCloseButtonClick)
        binding.stayButton.setOnClickListener(::onStayButtonClick)
        binding.container.setOnClickListener(::onContainerClick)
        binding.closeIcon.setOnClickListener(::onCloseIconClick)
    }

    /**
     * The stay button, the container tap and the close icon all cancel through the same
     * canCloseDialog() gate.
     */
    private fun onStayButtonClick(view: View) {
        if (presenter.canCloseDialog()) finishCancelled()
    }

    private fun onContainerClick(view: View) {
        if (presenter.canCloseDialog()) finishCancelled()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onCloseIconClick(view: View) {
        if (presenter.canCloseDialog()) finishCancelled()
    }

    /**
     * Maps the layout's views onto an AdnViewBinder so the SDK renderer fills them, and forwards
     * SDK clicks to presenter.onClicked with this ad. The CTA text is set unformatted, with no
     * reward prefix, and tinted with the global theme's primary color.
     */
    override fun showAd(sdkRenderer: SdkRenderer, ad:Ad) {
        val adRenderer: AdnViewBinder = AdnViewBinder.Builder(binding.nativeAdView, binding.descriptionTextView, binding.mediaViewContainer)
            .setProfileIconView(binding.iconView)
            .setProfileNameTextView(binding.titleTextView)
            .setCtaView(binding.ctaViewContainer)
            .setSponsoredLayout(binding.sponsoredLayout)
            .setSdkAdClickListener(object : SdkAdClickListener {
                override fun onAdClicked(view: View) { presenter.onClicked(ad) }
                }).build()
        sdkRenderer.render(adRenderer, BuzzImageLoader(this))

        binding.ctaTextView.text = ad.callToAction
        binding.ctaTextView.setTextColor(
            BuzzAdTheme.globalTheme.colorPrimary(baseContext)
        )

        binding.errorLayout.visibility = View.GONE
        binding.adLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Builds a new MediaView on every call and clears the container first, so only one media view
     * is ever attached.
     */
    override fun showAd(nativeAd: NativeAd) {
        val ad = nativeAd.ad

        val mediaView = MediaView(interstitialContext)
        mediaView.setCreative(ad.creative)
        binding.mediaViewContainer.removeAllViews()
        binding.mediaViewContainer.addView(mediaView)

        NativeAdViewBinder.Builder(binding.nativeAdView, mediaView)
            .titleTextView(binding.titleTextView)
            .descriptionTextView(binding.descriptionTextView)
            .iconImageView(binding.iconView)
            .addClickableView(binding.ctaTextView)
            .build()
            .bind(nativeAd)

        updateCtaText(nativeAd)

        // Refreshes the CTA after a click or participation so it moves to the participating or
        // done text; impressions and reward events leave the view unchanged.
        nativeAd.addNativeAdEventListener(
            object : NativeAdEventListener {
                override fun onImpressed(nativeAd: NativeAd) {}

                override fun onClicked(nativeAd: NativeAd) {
                    updateCtaText(nativeAd)
                }

                override fun onParticipated(nativeAd: NativeAd) {
                    updateCtaText(nativeAd)
                }

                override fun onRewarded(
                    nativeAd: NativeAd,
                    buzzRewardResult: RewardResult?
                ) {
                }

                override fun onRewardRequested(nativeAd: NativeAd) {}
            }
        )

        binding.errorLayout.visibility = View.GONE
        binding.adLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Swaps the media placeholder for the error drawable and shows only the error layout.
     */
    override fun showError() {
        binding.mediaImagePlaceHolder.setImageResource(com.zenvitec.buzzad.benefit.presentation.feed.R.drawable.zenvitec_feed_error_creative_state)
        binding.errorLayout.visibility = View.VISIBLE
        binding.adLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * Uses the same layout state as a successful showAd, with the ad layout visible.
     */
    override fun hideLoading() {
        binding.errorLayout.visibility = View.GONE
        binding.adLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
    }

    /**
     * The spinner is also made visible in show(), and hidden by showAd, showError or hideLoading.
     */
    override fun showLoading() {
        binding.adLayout.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun tintProgressBar() {
        // Tints the indeterminate spinner drawable, which must happen after binding is inflated.
        binding.progressBar.indeterminateDrawable.setTint(ContextCompat.getColor(this, com.zenvitec.buzzresource.R.color.zenvitec_phantombox_gray_darker))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZenvitecFeedExitInterstitialDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        unitId = intent.getStringExtra(KEY_UNIT_ID) ?: ""
        // Falls back to the shared instance's launcher when the intent carries none; the cast
        // throws if the extra holds some other type.
        launcher = (intent.getSerializableExtra(KEY_LAUNCHER)
            ?: BuzzAdBenefitBase.getInstance().launcher) as Launcher

        isExitAd = intent.getBooleanExtra(KEY_IS_EXIT_AD, true)

        bindClickListeners()

        tintProgressBar()
        // An exit ad shows the exit button row and hides the corner close icon; any other ad does
        // the reverse.
        if (isExitAd) {
            binding.exitContainer.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.GONE
        } else {
            binding.exitContainer.visibility = View.GONE
            binding.closeIcon.visibility = View.VISIBLE
        }

        // Must come before show(), because load() uses the unit id and launcher given here.
        presenter.init(unitId, launcher)

        show()
    }

    override fun onDestroy() {
        // Lets the presenter release its work before the activity is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }

    fun isInitialized(): Boolean {
        return presenter.isInitialized
    }

    fun show() {
        // Shows the spinner without hiding the other layouts; the presenter's result callback then
        // settles the final visibility.
        binding.progressBar.visibility = View.VISIBLE
        presenter.load()
    }

    fun canCloseDialog(): Boolean {
        return presenter.canCloseDialog()
    }

    override fun onBackPressed() {
        // A back press is ignored while the presenter refuses to close, and otherwise matches the
        // close button for exit ads or the cancel paths for other ads.
        if (presenter.canCloseDialog()) {
            if (isExitAd) finishWithResultOk() else finishCancelled()
        }
    }

    override fun getInterstitialView(): View {
        // Returns the full-screen container, the same view whose tap cancels the dialog.
        return binding.container
    }

    override fun getInterstitialContext(): Context {
        return this
    }

    /**
     * Intent extra keys that callers must use when starting this activity; a missing unit id
     * becomes an empty string, and a missing exit flag defaults to true.
     */
    companion object {
        const val KEY_UNIT_ID: String =
            "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.unitId"
        const val KEY_LAUNCHER: String =
            "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.launcher"
        const val KEY_IS_EXIT_AD: String =
            "com.zenvitec.buzzad.benefit.presentation.feed.adninterstitial.FeedInterstitialDialog.isExitAd"
    }
}
