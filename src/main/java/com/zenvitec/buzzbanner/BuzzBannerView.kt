/*
 * Layout view that holds the ad library's banner view and configures it from XML attributes or
 * from a BuzzBannerConfig. Setting a placement id also applies the app key from BuzzBanner, and
 * failures at that step or in onResume go to the current listener as AdError. The host must
 * forward onResume, onPause and onDestroy. Pause and destroy do nothing until a placement id is
 * set. A loaded ad shows the banner and a failure hides it.
 */
package com.zenvitec.buzzbanner

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrovel.cashblock.unit.adcash.AppKeySetting
import com.zenrovel.cashblock.unit.adcash.view.BannerAdView
import com.zenvitec.buzzbanner.databinding.BuzzBannerViewLayoutBinding
import com.zenvitec.lib.BuzzLog

/**
 * 사용자는 lifecycle 에 맞게 onResume, onPause, onDestroy 를 호출해서
 * bannerAdView 를 관리해야 합니다.
 */
class BuzzBannerView : ConstraintLayout {

    /**
     * Property initializers run before any secondary constructor body, so listener already holds
     * defaultListener when inflateBinding attaches it.
     */
    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateBinding()
        applyAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding()
        applyAttributes(attrs)
    }

    /**
     * No-op listener, so callbacks can fire before the host supplies one.
     */
    private val defaultListener = object : BuzzBannerViewListener {
        override fun onLoaded() {
        }

        override fun onFailed(adError: AdError) {
        }

        override fun onClicked() {
        }
    }

    companion object {
        private const val TAG = "BuzzBannerView"
    }

    private var placementId: String? = null
    private var bannerSize: BuzzBanner.BannerSize = BuzzBanner.BannerSize.W320XH50
    private var listener: BuzzBannerViewListener = defaultListener
    private lateinit var binding: BuzzBannerViewLayoutBinding

    private fun inflateBinding() {
        // attachToParent is true, so the inflated layout root becomes a child of this view.
        binding = BuzzBannerViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        setBuzzBannerViewListener(listener)
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BuzzBannerView,
            0,
            0
        )
        try {
            val bannerSizeInt =
                attributes.getInteger(R.styleable.BuzzBannerView_bz_banner_size, 0)
            // The integer picks a size by enum order: 0 is W320XH50, 1 is W320XH100 and 2 is
            // DYNAMIC. If the attribute is absent, 0 is used.
            this.bannerSize = BuzzBanner.BannerSize.values()[bannerSizeInt]
            this.placementId = attributes.getString(R.styleable.BuzzBannerView_bz_placement_id)
            // The banner is configured only when a placement id is given, though the size is
            // stored either way. During inflation, a key failure reaches only defaultListener and
            // the log.
            placementId?.let { it ->
                setPlacementId(it)
                setBannerAdSize(
                    bannerSize = bannerSize
                )
            }
        } finally {
            // The TypedArray is recycled even if reading throws.
            attributes.recycle()
        }
    }

    private fun setBannerAdSize(bannerSize: BuzzBanner.BannerSize) {
        val size = BuzzBanner.BannerSize.convertToZenrovelSize(bannerSize)
        this.bannerSize = bannerSize
        binding.bannerAdView.setBannerAdSize(size)
    }

    private fun setPlacementId(placementId: String) {
        this.placementId = placementId
        binding.bannerAdView.setPlacementId(placementId)
        if (BuzzBanner.appId != null && BuzzBanner.appSecret != null) {
            // The age verification result is taken at this moment.
            binding.bannerAdView.setAppKeySetting(
                AppKeySetting(
                    BuzzBanner.appId!!,
                    BuzzBanner.appSecret!!,
                    BuzzBanner.ageVerifier.isVerified()
                )
            )
        } else {
            val message =
                "BuzzBanner is not initialized. appId: ${BuzzBanner.appId}, appSecret: ${if (BuzzBanner.appSecret == null) "null" else "set"}"
            BuzzLog.e(TAG, message)
            listener.onFailed(AdError(message))
        }

    }

    /**
     * The activity is not used; this only runs onResume().
     */
    fun onResume(activity: Activity) {
        onResume()
    }

    fun onResume() {
        // Unlike the placement path, this checks the initialized flag set by BuzzBanner.init.
        if (BuzzBanner.initialized.not()) {
            listener.onFailed(AdError("BuzzBanner is not initialized."))
        } else {
            if (placementId == null) listener.onFailed(AdError("PlacementId is not set.")) else binding.bannerAdView.onResume()
        }
    }

    fun onPause() {
        // Skipped when no placement id is set, matching onResume, which never resumed the banner
        // in that case.
        placementId?.let { binding.bannerAdView.onPause() }
    }

    fun onDestroy() {
        placementId?.let { binding.bannerAdView.onDestroy() }
    }

    fun setBuzzBannerConfig(buzzBannerConfig: BuzzBannerConfig) {
        setBannerAdSize(buzzBannerConfig.bannerSize)
        setPlacementId(buzzBannerConfig.placementId)
        // A new size can change the view's dimensions, so the view is redrawn and measured again.
        invalidate()
        requestLayout()
    }

    fun setBuzzBannerViewListener(listener: BuzzBannerViewListener) {
        this.listener = listener
        // The wrapper calls the listener passed in as the parameter, which is also stored in the
        // field.
        binding.bannerAdView.setListener(object : BannerAdView.Listener {
            override fun onLoaded() {
                listener.onLoaded()
                binding.bannerAdView.visibility = View.VISIBLE
                BuzzLog.d(TAG, "onLoaded")
            }

            override fun onFailed(adError: com.zenrovel.cashblock.unit.adcash.AdError) {
                listener.onFailed(AdError(adError.errorMessage))
                // GONE removes the failed banner from the layout so it takes no space. onLoaded
                // makes it visible again.
                binding.bannerAdView.visibility = View.GONE
                BuzzLog.d(TAG, "onFailed: ${adError.errorMessage}")
            }

            override fun onClicked() {
                listener.onClicked()
                BuzzLog.d(TAG, "onClicked")
            }
        })
    }
}
