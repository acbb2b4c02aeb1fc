/*
 * Binds a feed promotion to a set of host-supplied native ad views and connects their events to a
 * FeedPromotionViewModel. On construction it injects the view model for the configured feed unit
 * and hands it the promotion. It then attaches one click handler to every supplied view and starts
 * a visibility tracker on the ad container. The creative, icon and description are drawn once from
 * the promotion, while the title and call-to-action are redrawn each time the view model publishes
 * a base reward amount. Clicks return through the openFeed stream to open the navigator, and
 * clear() releases subscriptions, listeners, the drawable and the tracker.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.entrypoint

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.common.VisibilityTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.media.CtaView
import com.zenvitec.buzzad.benefit.presentation.media.MediaView
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FeedPromotionView(
    feedPromotion: FeedPromotion,
    private val nativeAdView: NativeAdView,
    private val mediaView: MediaView,
    private val ctaView: CtaView?,
    private val titleView: TextView?,
    private val descriptionView: TextView?,
    private val iconView: ImageView?,
    private val sponsoredLayout: ViewGroup?,
    private val customClickableViews: List<View>
) {

    /**
     * Resolved at construction, and a missing feed config in the global BuzzAdBenefit config stops
     * construction with IllegalStateException. It is declared above the init block so it is
     * already set when init reads its unitId.
     */
    private val feedConfig: FeedConfig =
        BuzzAdBenefitBase.getInstance().config.feedConfig as FeedConfig? ?: throw IllegalStateException("Default feed config is not set. Please set feed config using BuzzAdBenefitConfig.Builder")

    /**
     * Holds the views that currently carry this object's click listener, nulls included, so
     * clearClickableViews can detach exactly those.
     */
    private val clickableViews: ArrayList<View?> = arrayListOf<View?>()
    private val compositeDisposable = CompositeDisposable()
    private var visibilityTracker: VisibilityTracker? = null

    /**
     * Filled by the inject call in init, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var viewModel: FeedPromotionViewModel

    init {
        val feedComponentProvider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider? ?: throw IllegalStateException("BuzzAdBenefit must be initialized first");
        // Injection must come first because every later step reads viewModel, and viewModel.init
        // must precede bindViewModel, which reads feedPromotion.
        feedComponentProvider.getFeedComponent(feedConfig.unitId).inject(this)

        viewModel.init(feedPromotion)
        setClickableViews(collectClickableViews())

        // Each report that the container became visible counts as an impression and makes the view
        // model fetch the base reward again, while reports of becoming hidden are ignored.
        visibilityTracker = VisibilityTracker(nativeAdView, 0.5f).apply {
            addOnVisibilityChangeListener(this@FeedPromotionView::handleVisibilityChange)
        }

        bindViewModel()
    }

    private fun bindViewModel() {
        // Draws the reward-free state first, so the plain title and the not-available CTA stay
        // until a base reward amount arrives.
        viewModel.feedPromotion?.let {
            renderCreative(it.creativeId)
            renderPublisherIcon(it.publisherIconId)
            renderTitle(it.titleId)
            renderDescription(it.description)
            renderCtaNotAvailable(it.ctaId)
        }

        // Both handlers touch views, so results are observed on the main thread, and the
        // subscriptions are kept in compositeDisposable so clear() can stop them.
        viewModel.openFeed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ openNavigator(nativeAdView.context) }, { BuzzLog.d(TAG, it) })
            .addTo(compositeDisposable)

        viewModel.baseRewardAmount
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ renderBaseReward(it) }, { BuzzLog.d(TAG, it) })
            .addTo(compositeDisposable)
    }

    /**
     * A positive amount switches to the reward texts, while zero (also emitted when fetching
     * fails) or a negative amount restores the plain title and the not-available CTA. If the
     * promotion has no reward title id, a positive amount leaves the title unchanged and only the
     * CTA changes.
     */
    private fun renderBaseReward(amount: Int) {
        viewModel.feedPromotion?.let {
            if (amount > 0) {
                it.titleWithBaseRewardId?.let { renderTitleWithReward(it, amount) }
                renderRewardAvailableCta(it.ctaWithBaseRewardId, amount)
            } else {
                renderTitle(it.titleId)
                renderCtaNotAvailable(it.ctaId)
            }
        }
    }

    private fun renderCtaNotAvailable(textId: Int){
        nativeAdView.context?.let {
            val text = it.resources.getString(textId)
            ctaView?.renderViewRewardNotAvailableState(text)
        }
    }
    private fun renderTitle(textId: Int){
        nativeAdView.context?.let {
            titleView?.text = it.resources.getString(textId)
        }
    }

    private fun renderTitleWithReward(id: Int, reward: Int) {
        nativeAdView.context?.let{
            if (titleView != null) {
                // getQuantityString picks the plural form that matches reward, then String.format
                // fills in the number, so for reward 5 the form for quantity 5 is chosen and its
                // placeholder receives 5.
                val format = it.resources.getQuantityString(id, reward)
                val text = String.format(format, reward)
                titleView.text = text
            }
        }
    }

    private fun renderRewardAvailableCta(id: Int, reward: Int) {
        nativeAdView.context?.let {
            // Formatted the same way as the reward title, and the raw amount is passed to the CTA
            // view alongside the text.
            val format = it.resources.getQuantityString(id, reward)
            val text = String.format(format, reward)
            ctaView?.renderViewRewardAvailableState(text, reward)
        }
    }

    private fun renderDescription(description: String){
        descriptionView?.text = description
    }

    private fun renderCreative(id: Int) {
        mediaView.setDrawable(mediaView.context.getDrawable(id))
    }

    private fun renderPublisherIcon(id: Int){
        iconView?.setImageResource(id)
    }

    /**
     * Undoes everything set up in init. compositeDisposable.clear() disposes the current
     * subscriptions but leaves the container usable.
     */
    fun clear(){
        compositeDisposable.clear()
        viewModel.clear()
        clearClickableViews()
        mediaView.setDrawable(null)
        visibilityTracker?.destroy()
        visibilityTracker = null
    }

    private fun openNavigator(context: Context) {
        // Does nothing once clear() has set the view model's navigator to null.
        viewModel.navigator?.open(context)
    }

    private fun handleVisibilityChange(isVisible: Boolean) {
        if (isVisible) {
            viewModel.onImpressed()
        }
    }

    /**
     * Only signals the view model, and the feed is opened later by the openFeed subscriber.
     */
    private fun handleClick(v: View) {
        if (v.context != null) {
            viewModel.onClick()
        }
    }

    /**
     * Detaches listeners from any previously registered views before registering the new list, so
     * no view keeps a stale handler, and null entries are stored but skipped.
     */
    private fun setClickableViews(clickableViews: List<View?>) {
        clearClickableViews()

        this.clickableViews.addAll(clickableViews)
        this.clickableViews.forEach { it?.setOnClickListener { handleClick(it) } }
    }

    /**
     * Gathers every optional view plus the container and the extra views from the builder, with
     * absent optional views entering as nulls.
     */
    private fun collectClickableViews(): List<View?> {
        return arrayListOf<View?>().also {
            it.add(ctaView)
            it.add(mediaView)
            it.add(sponsoredLayout)
            it.add(titleView)
            it.add(iconView)
            it.add(descriptionView)
            it.add(nativeAdView)
            it.addAll(customClickableViews)
        }
    }

    private fun clearClickableViews() {
        clickableViews.forEach {
            it?.setOnClickListener(null)
        }
        clickableViews.clear()
    }

    companion object {
        private const val TAG = "FeedPromotionView"
    }

}
