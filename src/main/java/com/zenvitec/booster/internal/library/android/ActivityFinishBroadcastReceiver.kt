/*
 * Listens for finish broadcasts and closes its one activity on two independent checks. The first
 * check is a matching activity tag. The second is a matching campaign id, applied only when the
 * activity is a CampaignActivity. The tag check runs before the sender check, so even the
 * broadcasting activity can be finished by tag. Only the campaign-id check is skipped for the
 * sender.
 */
package com.zenvitec.booster.internal.library.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignActivity
import java.io.Serializable

/**
 * Finishes the given activity when a broadcast targets its tag or, for a [CampaignActivity], its campaign id.
 */
internal class ActivityFinishBroadcastReceiver(private val activity: DestroyableAppCompatActivity) :
    BroadcastReceiver() {
    companion object {
        const val FINISH_ACTIVITY_ACTION = "BUZZ_BOOSTER_FINISH_ACTIVITY"
        const val FINISH_ACTIVITY_TARGET_KEY = "BUZZ_BOOSTER_ACTIVITY"
        const val FINISH_CAMPAIGN_ID_KEY = "BUZZ_BOOSTER_CAMPAIGN_ID"
        const val BROADCASTING_ACTIVITY_HASH = "BUZZ_BOOSTER_BROADCASTING_ACTIVITY_HASH"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // From API 33 the typed getSerializableExtra overload is used; older versions use the
        // untyped one and compare the result with equals.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val targetActivityTag = intent?.getSerializableExtra(
                FINISH_ACTIVITY_TARGET_KEY,
                BuzzBoosterActivityTag::class.java
            )
            if (targetActivityTag != null && activity.buzzBoosterActivityTag == targetActivityTag) {
                activity.finish()
            }
        } else {
            val targetActivityTag: Serializable? = intent?.getSerializableExtra(
                FINISH_ACTIVITY_TARGET_KEY,
            )
            if (targetActivityTag != null && activity.buzzBoosterActivityTag == targetActivityTag) {
                activity.finish()
            }
        }

        // If the activity is the one who sent the broadcast, ignore it.
        intent?.let {
            // Defaults to 0 when the extra is absent, so such an intent is skipped only if the
            // activity's hashCode happens to be 0.
            val broadcastingActivityHashCode = intent.getIntExtra(BROADCASTING_ACTIVITY_HASH, 0)
            if (activity.hashCode() == broadcastingActivityHashCode) {
                return
            }
        }
        // A null intent or a missing campaign id extra ends handling here.
        val campaignId = intent?.getStringExtra(FINISH_CAMPAIGN_ID_KEY) ?: return
        if (activity is CampaignActivity && activity.buzzBoosterCampaignId == campaignId) {
            activity.finish()
        }
    }
}
