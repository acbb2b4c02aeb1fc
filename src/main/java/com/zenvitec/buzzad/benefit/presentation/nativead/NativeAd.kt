/*
 * Wraps a loaded Ad together with a unit id, exposes its creative fields, and tracks impression,
 * click, participation and reward as flags that only ever move from false to true. Registered
 * listeners hear each change. markAsImpressed and click drive the first two flags, and
 * rewardEventListener, fed either by the reward request here or by a video player, drives the
 * rest.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.Product
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.NativeCampaign
import com.zenvitec.buzzad.benefit.presentation.reward.RewardEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One ad of a unit as the app shows it: counts its impression once, and on a click calls its
 * click beacons, opens its landing page and asks the server for its reward.
 */
class NativeAd private constructor(val ad: Ad, val unitId: String) : NativeCampaign {
    /**
     * A copy-on-write list lets a listener remove itself, or others, during a callback loop
     * without breaking the iteration.
     */
    private val listeners = CopyOnWriteArrayList<NativeAdEventListener>()
    private val extras = ConcurrentHashMap<String, Any>()

    val id: Long get() = ad.id
    val creative: Creative? get() = ad.creative
    val title: String? get() = ad.creative?.title
    val description: String? get() = ad.creative?.description
    val revenueType: String? get() = ad.revenueType
    val reward: Int get() = ad.reward
    /** The product of a shopping ad; null for other ads. */
    val shoppingProduct: Product? get() = ad.product
    /**
     * The reward still to be earned is ad.reward plus ad.actionReward, for example 10 + 5 = 15. It
     * becomes 0 once the ad is participated or rewarded.
     */
    val availableReward: Int get() = if (isParticipated || isRewarded) 0 else ad.reward + ad.actionReward

    var isImpressed = false
        private set
    var isClicked = false
        private set
    override var isParticipated = false
        private set
    var isRewarded = false
        private set

    fun addNativeAdEventListener(listener: NativeAdEventListener) {
        // Adding a listener that is already present is ignored, so no listener is told twice.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeNativeAdEventListener(listener: NativeAdEventListener) {
        listeners.remove(listener)
    }

    /** Values the SDK keeps with this ad while it lives (e.g. a video's reward info). */
    fun hasExtra(key: String): Boolean = extras.containsKey(key)

    fun getExtra(key: String): Any? = extras[key]

    fun setExtra(key: String, value: Any) {
        extras[key] = value
    }

    /** Drops every listener; the ad reports nothing more. */
    fun dispose() {
        listeners.clear()
    }

    /** Marks the impression once and tells the listeners; the view that shows the ad sends its URLs. */
    fun markAsImpressed() {
        // Later calls return here, so listeners hear onImpressed at most once per ad.
        if (isImpressed) return
        isImpressed = true
        listeners.forEach { it.onImpressed(this) }
    }

    /**
     * Opens the landing page through [launcher]; the first click of a rewarded ad also asks for
     * its reward.
     */
    fun click(context: Context, launcher: Launcher = BuzzAdBenefitBase.getInstance().launcher) {
        val core = BuzzAdBenefitBase.getInstance().core
        // Every click, not only the first, fires all click beacons and opens the landing page. An
        // ad without a click URL opens nothing.
        ad.clickBeacons.forEach { core.campaignEventDispatcher.requestClickBeacon(it) }
        ad.creative?.clickUrl?.let { url ->
            launcher.launch(context, LaunchInfo.Builder(Uri.parse(url)).ad(ad).build())
        }
        val firstClick = !isClicked
        isClicked = true
        listeners.forEach { it.onClicked(this) }
        // The reward is requested at most once per NativeAd, only on its first click, and only
        // when ad.reward is above zero. An ad with reward 0 and actionReward 5 requests nothing
        // here.
        if (firstClick && ad.reward > 0 && !isRewarded) requestReward()
    }

    /** Hears this ad's reward: its click's, or the one its video posts when it ends. */
    val rewardEventListener = object : RewardEventListener {
        // Clicks are handled in click, so this hook does nothing.
        override fun onClicked() {}

        override fun onRequested() = listeners.forEach { it.onRewardRequested(this@NativeAd) }

        override fun onSuccess() {
            isParticipated = true
            isRewarded = true
            listeners.forEach { it.onParticipated(this@NativeAd) }
            listeners.forEach { it.onRewarded(this@NativeAd, RewardResult.SUCCESS) }
        }

        override fun onFailure(rewardResult: RewardResult) {
            // An already-participated answer marks participation but not the reward.
            // availableReward therefore drops to 0 while isRewarded stays false.
            if (rewardResult == RewardResult.ALREADY_PARTICIPATED) {
                isParticipated = true
                listeners.forEach { it.onParticipated(this@NativeAd) }
            }
            listeners.forEach { it.onRewarded(this@NativeAd, rewardResult) }
        }
    }

    private fun requestReward() {
        // Without a profile or a session key it returns before onRequested, so listeners hear
        // nothing about a reward.
        val profile = BuzzAdBenefitBase.getInstance().core.userProfile ?: return
        val sessionKey = profile.sessionKey ?: return
        rewardEventListener.onRequested()
        // The request runs on the io scheduler, and its outcome arrives on the main thread, where
        // the flags change and the listeners run.
        BuzzAdBenefitBase.getInstance().core.campaignEventDispatcher
            .requestReward(ad.id, sessionKey, profile.userDeviceId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rewardEventListener.onSuccess() }, { error ->
                BuzzLog.d(TAG, "reward failed for ad $id", error)
                rewardEventListener.onFailure(RewardResult.getNativeAdRewardResultFromException(error))
            })
    }

    companion object {
        private const val TAG = "NativeAd"

        @JvmStatic
        fun fromAd(ad: Ad, unitId: String) = NativeAd(ad, unitId)
    }
}
