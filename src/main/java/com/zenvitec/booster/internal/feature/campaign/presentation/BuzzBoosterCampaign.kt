/*
 * Gives host apps a static entry point to the campaign and home screens. Access depends on a
 * process-wide instance that init creates and injects from a user component, and that destroy
 * clears. Each show method first opens an error screen when no instance exists and launches its
 * target only when one is present, so a call before init or after destroy shows the error screen
 * instead. The opt-in marketing button listener lives in its own static field, which init and
 * destroy do not touch.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.app.Activity
import com.zenvitec.booster.R
import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.library.ui.ErrorActivity

@UserScope
class BuzzBoosterCampaign {
    companion object {
        /**
         * Volatile, so a write by init or destroy on one thread is seen by show calls on another.
         */
        @Volatile
        private var instance: BuzzBoosterCampaign? = null

        internal var optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener? = null

        /**
         * The title and message are read from the activity's string resources, so they follow that
         * activity's configuration.
         */
        private fun startErrorActivityWhenNotInitialized(activity: Activity) {
            if (instance == null) {
                ErrorActivity.startActivity(
                    activity,
                    activity.getString(R.string.bst_campaign_title),
                    activity.getString(R.string.bst_login_needed)
                )
            }
        }

        @JvmStatic
        internal fun init(userComponent: UserComponent) {
            // also runs the injection before the assignment, inside the lock, so the instance
            // field never holds an object that has not been injected yet.
            synchronized(this) {
                instance = BuzzBoosterCampaign().also {
                    userComponent.inject(it)
                }
            }
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignId: String
        ) {
            startErrorActivityWhenNotInitialized(activity)
            // The instance itself is unused here; let serves only as a non-null gate for launching
            // the screen.
            instance?.let {
                CampaignActivity.startActivity(
                    activity,
                    campaignId
                )
            }
        }

        @JvmStatic
        fun showHome(
            activity: Activity
        ) {
            startErrorActivityWhenNotInitialized(activity)
            instance?.let {
                HomeActivity.startActivity(activity)
            }
        }

        @JvmStatic
        fun showCampaign(
            activity: Activity,
            campaignType: CampaignType
        ) {
            startErrorActivityWhenNotInitialized(activity)
            instance?.let {
                CampaignActivity.startActivity(
                    activity,
                    campaignType
                )
            }
        }

        @JvmStatic
        internal fun destroy() {
            instance = null
        }

        @JvmStatic
        fun removeOptInMarketingCampaignMoveButtonClickListener() {
            optInMarketingCampaignMoveButtonClickListener = null
        }

        @JvmStatic
        fun setOptInMarketingCampaignMoveButtonClickListener(optInMarketingCampaignMoveButtonClickListener: OptInMarketingCampaignMoveButtonClickListener) {
            this.optInMarketingCampaignMoveButtonClickListener = optInMarketingCampaignMoveButtonClickListener
        }
    }
}
