package com.zenvitec.booster.internal.feature.component

import android.view.ViewGroup
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent

/**
 * Represents an interface for views that can render and handle component data.
 */
interface ComponentView {
    /**
     * Renders the view with the provided component data.
     *
     * @param component The component data to render.
     * @param params The layout parameters for the view.
     * @param brandColorTheme The brand color theme for the view.
     * @param listener An optional [ActionListener] to handle component actions.
     */
    fun renderView(component: CampaignComponent, params: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme,
                   listener: ActionListener? = null)

    /**
     * Represents an action that can be performed on a component.
     */
    sealed class Action {
        /**
         * Represents an action that fetches a URL.
         *
         * @param url The URL to be fetched.
         */
        data class FetchUrl(val url: String): Action()

        /**
         * Represents an empty action.
         */
        object Empty: Action()
    }

    /**
     * A listener interface for handling component actions.
     */
    interface ActionListener {
        /**
         * Called when a component action is performed.
         *
         * @param action The [Action] performed on the component.
         */
        fun onAction(action: Action)
    }
}
