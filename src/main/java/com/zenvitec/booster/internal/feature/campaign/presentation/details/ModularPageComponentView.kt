/*
 * Builds a vertical, scrollable page from a ModularPageComponent. createView clears contentLayout
 * and adds one component view per supported model, in list order. updateView re-renders the
 * existing children in place and falls back to createView when they no longer line up. Both end
 * with showDialogs, which opens a reward-message dialog, toast or pop-up for each dialog entry.
 * rewardMessageDialogListener is read each time a reward dialog is built, so it needs to be set
 * before the page is created or updated.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.get
import com.zenvitec.booster.internal.feature.campaign.domain.model.BlankComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationListComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignRewardMessage
import com.zenvitec.booster.internal.feature.campaign.domain.model.DialogComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ModularPageComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.RouletteComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.UnknownCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.WebComponent
import com.zenvitec.booster.internal.feature.component.BlankComponentView
import com.zenvitec.booster.internal.feature.component.BoxedInformationListView
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.ImageComponent
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpComponent
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.RouletteComponentView
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponent
import com.zenvitec.booster.internal.feature.component.ScratchLotteryComponentView
import com.zenvitec.booster.internal.feature.component.WebComponentView
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.CustomToast
import com.zenvitec.booster.internal.library.ui.toPxInt

/**
 * Holds a single LinearLayout child, because a ScrollView may have only one direct child; every
 * component view is added inside it.
 */
class ModularPageComponentView : ScrollView {
    private val contentLayout: LinearLayout
    /**
     * Copied into each CampaignRewardMessageDialog when that dialog is built; if it is null, null
     * is passed on.
     */
    var rewardMessageDialogListener: CampaignRewardMessageDialog.CampaignRewardMessageDialogListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        contentLayout = LinearLayout(context)

        // Stretches contentLayout to at least the viewport height, so the last component's
        // MATCH_PARENT height can take the space left below the others.
        isFillViewport = true

        contentLayout.orientation = LinearLayout.VERTICAL
        addView(contentLayout)

        requestDisallowInterceptTouchEvent(true)
    }

    // Never intercept, so child components receive all touch events
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    fun createView(modularPageComponent: ModularPageComponent,
                   actionListener: ComponentView.ActionListener,
                   brandColorTheme: BrandColorTheme
    ) {
        // Clearing first keeps a repeated call from stacking a second copy of the page under the
        // first.
        contentLayout.removeAllViews()
        // last() is only reached inside this loop, so it never runs on an empty list; it compares
        // items with equals.
        modularPageComponent.components.forEach { moduleComponent ->
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            // The last component fills the remaining space
            if (modularPageComponent.components.last() == moduleComponent) {
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            }

            // Each branch picks the view class and adjusts margins or gravity on layoutParams
            // before renderView, which receives that same params object.
            val view = when (moduleComponent) {
                is CampaignInfo -> {
                    CampaignInfoView(context).apply {
                        layoutParams.leftMargin = 24.toPxInt(context)
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                    }
                }
                is RouletteComponent -> {
                    RouletteComponentView(context).apply {
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                        renderView(moduleComponent, layoutParams, brandColorTheme, actionListener)
                    }
                }
                is Notice -> {
                    CampaignNoticeView(context).apply {
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                    }
                }
                is CampaignAction -> {
                    CampaignActionView(context).apply {
                        renderView(moduleComponent, layoutParams, brandColorTheme, actionListener)
                        tag = "action"
                    }
                }
                is BlankComponent -> {
                    BlankComponentView(context).apply {
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                    }
                }
                is PageEntryViewComponent -> {
                    PageEntryView(context).apply {
                        layoutParams.leftMargin = 24.toPxInt(context)
                        layoutParams.rightMargin = 24.toPxInt(context)
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                    }
                }
                is ImageComponent -> {
                    ImageComponentView(context).apply {
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                    }
                }
                is ScratchLotteryComponent -> {
                    ScratchLotteryComponentView(context).apply {
                        layoutParams.leftMargin = 20.toPxInt(context)
                        layoutParams.rightMargin = 20.toPxInt(context)
                        renderView(moduleComponent, layoutParams, brandColorTheme, actionListener)
                    }
                }
                is BoxedInformationListComponent -> {
                    BoxedInformationListView(context).apply {
                        layoutParams.leftMargin = 24.toPxInt(context)
                        layoutParams.rightMargin = 24.toPxInt(context)
                        renderView(moduleComponent, layoutParams, brandColorTheme)
                        tag = "boxedInformationList"
                    }
                }
                is WebComponent -> {
                    WebComponentView(context).apply {
                        renderView(moduleComponent, layoutParams, brandColorTheme, actionListener)
                    }
                }
                is UnknownCampaignComponent -> {
                    // An unknown component adds no child, so later children sit one position lower
                    // than their model. For example, with [A, Unknown, B], B's view is child 1
                    // while B is item 2.
                    return@forEach
                }
                else -> TODO("Need Implementation $moduleComponent")
            }
            contentLayout.addView(view)
        }
        // Dialogs are shown only after every view has been added.
        showDialogs(modularPageComponent.dialogs, brandColorTheme)
    }

    /**
     * Re-renders the current children with new model data instead of rebuilding them; this relies
     * on the child order matching the component order.
     */
    fun updateView(
        modularPageComponent: ModularPageComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme
    ) {
        try {
            modularPageComponent.components.forEach { component ->
                if (component is UnknownCampaignComponent) return@forEach
                // Pairs each model item with the child at the same list position. Continuing [A,
                // Unknown, B]: A maps to child 0, Unknown is skipped, and B looks up child 2,
                // which does not exist. The resulting exception sends the page through createView.
                val index = modularPageComponent.components.indexOf(component)
                val view = contentLayout[index]
                (view as ComponentView).renderView(component, view.layoutParams, brandColorTheme, actionListener)
            }
            // Reached only when every re-render succeeded; after a failed re-render, createView
            // shows the dialogs instead, so they are not shown twice for that call.
            showDialogs(modularPageComponent.dialogs, brandColorTheme)
        } catch(e: Exception) {
            // Existing views no longer match the components, so rebuild them
            createView(modularPageComponent, actionListener, brandColorTheme)
        }
    }

    /**
     * Builds a fresh dialog or toast for each entry, in order. Nothing tracks earlier ones, so
     * dialogs still present in the model open again on every createView or updateView.
     */
    private fun showDialogs(dialogs: List<DialogComponent>, brandColorTheme: BrandColorTheme) {
        dialogs.forEach { dialog ->
            when (dialog) {
                is CampaignRewardMessage -> {
                    CampaignRewardMessageDialog(context).apply {
                        // The listener is read at this moment, so a later change to
                        // rewardMessageDialogListener does not reach a dialog that is already
                        // showing.
                        listener = rewardMessageDialogListener
                    }.show(dialog, brandColorTheme)
                }
                is ToastComponent -> {
                    CustomToast(contentLayout).show(dialog)
                }
                is PopUpComponent -> {
                    PopUpDialog(context).show(dialog)
                }
                else -> {
                    // Unsupported dialog types are logged as warnings and skipped, so the rest of
                    // the dialogs and the page still render.
                    BuzzLog.w("BuzzBooster", "Unknown dialog $dialog. Need update")
                }
            }
        }
    }
}
