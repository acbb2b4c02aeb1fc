/*
 * Turns a key-to-value lookup function into a launchable Intent or a target label. Both
 * IntentMapper methods ask the mapper for the deeplink, campaignId and destination keys. They pick
 * the first value that is non-null and non-empty, in that order. navigate adds an optional
 * notification flag, starts the intent and reports failure as false. getTarget and getTargetIntent
 * expose the same resolution without starting anything.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zenvitec.booster.internal.feature.campaign.presentation.HomeActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import com.zenvitec.booster.internal.feature.campaign.presentation.referral.ReferralActivity
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonListActivity
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog

/**
 * Resolves and starts the activity described by the deeplink, campaign id or destination values.
 */
internal class ActivityNavigator(context: Context) {

    companion object {
        /**
         * IntentMapper queries the same strings as literals, so changing a value here alone does
         * not change the keys it reads.
         */
        const val CAMPAIGN_ID_KEY = "campaignId"
        const val DEEPLINK_KEY = "deeplink"
        const val DESTINATION_KEY = "destination"

        private const val TAG = "ActivityNavigator"
    }

    /**
     * Holds the constructor context for building intents, while navigate starts them from the
     * context passed to it.
     */
    private val intentMapper = IntentMapper(context)

    /**
     * Navigates to the activity defined by mapper.
     *
     * @param context Context from which you want to navigates.
     * @param isBuzzBoosterNotificationEntry Whether the activity was started from a notification.
     * @return true if the navigation was successfully, false otherwise.
     */
    fun navigate(context: Context, mapper: (String) -> String?, isBuzzBoosterNotificationEntry: Boolean = false): Boolean {
        // A null intent, from no usable key or from an unknown or unsupported destination, ends
        // navigation with false before anything is started.
        val intent = intentMapper.resolveIntent(mapper) ?: return false
        if (isBuzzBoosterNotificationEntry) {
            intent.putExtra("isBuzzBoosterNotificationEntry", true)
        }
        try {
            // Only ActivityNotFoundException is caught and turned into false; other exceptions
            // from startActivity propagate to the caller.
            context.startActivity(intent)
            return true
        } catch (e: ActivityNotFoundException) {
            BuzzLog.e(TAG, "navigate: ActivityNotFoundException", e)
        }
        return false
    }

    fun getTarget(mapper: (String) -> String?): String {
        // Returns the winning value itself. For example, if the mapper gives deeplink "" and
        // campaignId "42", the result is "42". With no usable key the result is "unknown".
        return intentMapper.resolveTarget { mapper(it) }
    }

    fun getTargetIntent(mapper: (String) -> String?): Intent? {
        return intentMapper.resolveIntent { mapper(it) }
    }

    private class IntentMapper(private val context: Context) {
        companion object {
            private const val TAG = "IntentMapper"
        }

        /**
         * Returns the [Intent] for the first non-empty of deeplink, campaignId and destination.
         * If the intent cannot be resolved, returns null.
         */
        fun resolveIntent(mapper: (String) -> String?): Intent? {
            val deeplink = mapper("deeplink")
            val campaignId = mapper("campaignId")
            val destination = mapper("destination")
            return when {
                // When both a deeplink and a campaign id are present, the deeplink wins and the
                // campaign id is never used.
                !deeplink.isNullOrEmpty() -> deeplinkIntent(deeplink)
                !campaignId.isNullOrEmpty() -> campaignIntent(campaignId)
                // destinationIntent can still return null, so a present destination does not
                // guarantee an Intent.
                !destination.isNullOrEmpty() -> destinationIntent(destination)
                else -> {
                    BuzzLog.e(
                        TAG,
                        "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)"
                    )
                    null
                }
            }
        }

        fun resolveTarget(mapper: (String) -> String?): String {
            val deeplink = mapper("deeplink")
            val campaignId = mapper("campaignId")
            val destination = mapper("destination")

            return when {
                !deeplink.isNullOrEmpty() -> deeplink
                !campaignId.isNullOrEmpty() -> campaignId
                !destination.isNullOrEmpty() -> destination
                else -> {
                    BuzzLog.e(
                        TAG,
                        "cannot find intent: deeplink($deeplink), campaignId($campaignId), destination($destination)"
                    )
                    // This return exits resolveTarget directly with the fallback label.
                    return "unknown"
                }
            }
        }

        private fun destinationIntent(destination: String): Intent? {
            // home and campaignList open the same screen, while inAppMessage and unrecognised
            // names log an error and yield null.
            return when (destination) {
                "referral" -> ReferralActivity.makeStartActivityIntent(context)
                "pointRedemptionHistory" -> PointRedemptionHistoryActivity.makeStartActivityIntent(context)
                "home", "campaignList" -> HomeActivity.makeStartActivityIntent(context)
                "externalPointExchange" -> ExternalPointExchangeActivity.makeStartActivityIntent(context)
                "inAppMessage" -> {
                    BuzzLog.e(TAG, "in-app message is not supported yet")
                    null
                }
                "gifticon" -> GifticonListActivity.makeStartActivityIntent(context)
                else -> {
                    BuzzLog.e(TAG, "cannot find intent: destination($destination)")
                    null
                }
            }
        }

        private fun campaignIntent(campaignId: String) =
            CampaignActivity.makeStartActivityIntent(context, campaignId)

        private fun deeplinkIntent(deeplink: String): Intent {
            // The deeplink string is parsed as given; whether any activity handles the resulting
            // ACTION_VIEW is only found out when navigate starts it.
            return Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        }
    }
}
