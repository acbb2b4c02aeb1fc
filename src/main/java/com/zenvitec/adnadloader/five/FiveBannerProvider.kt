/*
 * Loads a Five custom-layout ad and shows it inside a banner view binder. load initializes the SDK
 * if needed, then emits the layout view once the SDK reports it LOADED. That layout is kept in
 * customLayout, which bind depends on, so a successful load must come before bind. bind shows only
 * the path down to the media container, attaches the view, and swaps the loading listener for one
 * that forwards clicks, errors and reloads to the binder. An error or onDestroy clears the kept
 * layout.
 */
package com.zenvitec.adnadloader.five

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zenvitec.adnadloader.AdnAdLoadData
import com.zenvitec.adnadloader.AdnBannerViewBinder
import com.zenvitec.adnadloader.SdkBannerProvider
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.five_corp.ad.FiveAdState
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.EnumSet

class FiveBannerProvider(private val adnAdLoadData: AdnAdLoadData) : SdkBannerProvider {

    /**
     * Set only when a load reaches LOADED. It is null before that, after an error and after
     * onDestroy, and bind treats null as no fill.
     */
    private var customLayout: FiveAdCustomLayout? = null

    private fun initializeSdk(context: Context) {
        // The SDK is set up for the custom-layout format only, with test mode off, for the load
        // data's publisherId.
        FiveAdConfig(adnAdLoadData.publisherId).apply {
            formats = EnumSet.of(FiveAdFormat.CUSTOM_LAYOUT)
            isTest = false
        }.also {
            FiveAd.initialize(context, it)
        }
    }

    private fun loadAd(
            context: Context, provider: FiveBannerProvider,
            emitter: SingleEmitter<View>
    ) {
        // A new layout is created on every call, so each subscription to load starts its own ad
        // request.
        FiveAdCustomLayout(context, provider.adnAdLoadData.placementId).apply {
            setListener(object : FiveAdListener {
                override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {

                }

                override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdError(fiveAdInterface: FiveAdInterface,
                                           errorCode: FiveAdListener.ErrorCode) {
                    BuzzLog.d(TAG, errorCode.name)
                    customLayout = null
                    // tryOnError is used because an error may arrive after the emitter has already
                    // finished or been disposed.
                    emitter.tryOnError(IllegalStateException("$TAG ${errorCode.name}"))
                }

                override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
                }

                override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                    // Only the LOADED state counts as success. Any other state emits an error
                    // without storing the layout, so a later bind reports no fill.
                    if (fiveAdInterface.state == FiveAdState.LOADED) {
                        customLayout = this@apply
                        emitter.onSuccess(this@apply)
                    } else {
                        BuzzLog.e(TAG, "AD not loaded: ${fiveAdInterface.state}")
                        emitter.onError(IllegalStateException("$TAG AD not loaded: ${fiveAdInterface.state}"))
                    }
                }

            })

            // The request starts only after the listener is set, so load callbacks reach the
            // emitter.
            loadAdAsync()
        }
    }

    /**
     * A View can have only one parent, and addView throws if the child is already attached, so the
     * layout is detached before it is reused.
     */
    private fun removeFromParent(view: View) {
        val parent = view.parent as? ViewGroup
        parent?.removeView(view)
    }

    /**
     * Clears the previous content so the container holds only this ad. It runs again on each Five
     * load callback after bind.
     */
    private fun showAd(view: View, binder: AdnBannerViewBinder) {
        removeFromParent(view)
        binder.mediaViewContainer.apply {
            removeAllViews()

            addView(view)
        }

        binder.bannerAdEventListener?.onAdLoaded()
    }

    /**
     * Recurses to every depth, so mediaViewContainer is also hidden if it sits inside
     * containerView; showContainer then makes it visible again.
     */
    private fun hideChildViews(view: ViewGroup) {
        for (i in 0 until view.childCount) {
            val childView = view.getChildAt(i)
            childView.visibility = View.GONE
            if (childView is ViewGroup) {
                hideChildViews(childView)
            }
        }
    }

    /**
     * Example: for containerView > wrapper > mediaViewContainer, the hide pass sets wrapper and
     * mediaViewContainer to GONE. The upward walk then sets mediaViewContainer, wrapper,
     * containerView and any further View ancestors to VISIBLE, leaving only that chain shown. The
     * walk stops at the first parent that is not a View.
     */
    private fun showContainer(binder: AdnBannerViewBinder) {
        hideChildViews(binder.containerView)

        var parentView: View? = binder.mediaViewContainer
        while (parentView != null) {
            parentView.visibility = View.VISIBLE
            parentView =  parentView.parent as? View
        }
    }

    override fun bind(context: Context, viewBinder: AdnBannerViewBinder) {
        // The local copy allows the smart cast, and the listener below keeps using this layout
        // even if the field is cleared later.
        val customLayout = customLayout
        if (customLayout == null) {
            viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("No fill"))
            return
        }

        showContainer(viewBinder)

        showAd(customLayout, viewBinder)

        // Replaces the loading listener, so from now on events go to the binder's listener and no
        // longer to the load emitter.
        customLayout.setListener(object: FiveAdListener {
            override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                viewBinder.bannerAdEventListener?.onAdClicked()
            }

            override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdListener.ErrorCode) {
                // Clearing the field makes the next bind report no fill.
                this@FiveBannerProvider.customLayout = null
                viewBinder.bannerAdEventListener?.onAdFailed(IllegalStateException("$TAG ${errorCode.name}"))
            }

            override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                // Each later load event attaches the same layout again and signals onAdLoaded once
                // more.
                showAd(customLayout, viewBinder)
            }

        })
    }

    override fun load(context: Context): Single<View> {
        // Initialization happens as soon as load is called, but the ad request itself waits until
        // the Single is subscribed.
        if (FiveAd.isInitialized().not()) {
            initializeSdk(context)
        }
        return Single.create { emitter ->
            loadAd(context, this, emitter)
        }
    }

    override fun onResume() {
        // do nothing
    }

    override fun onPause() {
        // do nothing
    }

    override fun onDestroy() {
        // Only drops the reference. The layout stays in any container it was added to.
        customLayout = null
    }

    companion object {
        private const val TAG = "FiveBannerProvider"
    }

}
