/*
 * Shows a scratch-card lottery: a back view with the result text and, while the component is IDLE,
 * a scratch overlay stacked on top of it. renderView resets the layout on every call. It then
 * either subscribes to the overlay's scratched fraction or, for a non-scratchable card, intercepts
 * touches on the whole layout. Subscriptions live in one CompositeDisposable that is cleared on
 * each render and on detach, so an old overlay cannot fire actions. The shared revealed flag makes
 * the reveal and its done URL happen once per overlay.
 */
package com.zenvitec.booster.internal.feature.component

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchBackView
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchOverlayView
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.toPxInt

internal class ScratchLotteryComponentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ComponentView {
    /**
     * Reused across renders; removeAllViews detaches it before it is added again.
     */
    private val backView = ScratchBackView(context)
    private val disposables = CompositeDisposable()
    /**
     * Starts true so nothing counts as pending until an overlay is added; each new overlay sets it
     * to false.
     */
    private var revealed = true

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the reveal subscription so it no longer updates the detached views or calls the
        // listener.
        disposables.clear()
    }

    override fun renderView(
        component: CampaignComponent,
        params: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        listener: ComponentView.ActionListener?
    ) {
        if (component !is ScratchLotteryComponent) {
            throw Exception(
                "ScratchyLotteryComponentView needs ScratchLotteryComponent"
            )
        }

        // Clearing views, subscriptions and the touch listener first keeps a re-render from
        // stacking overlays or leaving an old blocked-touch handler active.
        params?.let { layoutParams = it }
        removeAllViews()
        disposables.clear()
        setOnTouchListener(null)
        // Both layers get the given width and a fixed height of 80 converted by toPxInt; when
        // params is null, null is passed to addView.
        val innerParams = params?.let {
            LayoutParams(
                params.width,
                80.toPxInt(context)
            )
        }

        // Added before the overlay so that the overlay is drawn above it.
        with(backView) {
            renderView(component.resultText, brandColorTheme)
            this@ScratchLotteryComponentView.addView(this, innerParams)
        }

        if (component.state == ScratchLotteryComponent.State.IDLE) {
            with(ScratchOverlayView(context)) {
                revealed = false
                this@ScratchLotteryComponentView.addView(this, innerParams)

                if (component.scratchable) {
                    // The percentage is computed on the io scheduler; the reveal, the listener
                    // call and tracking run on the main thread.
                    val disposable = revealedPercent()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                // reveal once 20% of the overlay has been scratched off
                                if (it >= 0.2 && !revealed) {
                                    // With readings 0.15, 0.25 and 0.6, only 0.25 triggers this,
                                    // because revealed is already true by the time 0.6 arrives.
                                    reveal()
                                    revealed = true
                                    listener?.onAction(ComponentView.Action.FetchUrl(component.doneUrl))

                                    UserEventTracker.track(
                                        UserEventType.SCRATCH_LOTTERY_SCRATCH_END
                                    )
                                }
                            },
                            // errors are ignored
                            { }
                        )
                    disposables.add(disposable)
                    setScratchable(true)
                } else {
                    // Without scratching, touches on the whole layout report the blocked URL
                    // instead.
                    this@ScratchLotteryComponentView.setOnTouchListener { v, event ->
                        handleUnscratchableTouch(listener, component, v, event)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Reached only through the listener set in renderView after its type check, so the cast
         * below holds. Consumes ACTION_DOWN, firing unScratchableUrl and a blocked event once per
         * press; any other action returns false.
         */
        private fun handleUnscratchableTouch(
            listener: ComponentView.ActionListener?,
            component: CampaignComponent,
            v: View?,
            event: MotionEvent
        ): Boolean {
            val action = event.action
            val handledFlag = true
            val notHandledFlag = false
            return when {
                action == MotionEvent.ACTION_DOWN -> {
                    listener?.onAction(
                        ComponentView.Action.FetchUrl(
                            (component as ScratchLotteryComponent).unScratchableUrl
                        )
                    )
                    UserEventTracker.track(
                        UserEventType.SCRATCH_LOTTERY_SCRATCH_BLOCKED
                    )
                    handledFlag
                }
                else -> notHandledFlag
            }
        }
    }
}
