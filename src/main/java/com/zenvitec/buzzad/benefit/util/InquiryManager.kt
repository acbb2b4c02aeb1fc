/*
 * Opens the inquiry web page for an ad unit. It builds the URL from the SDK's app id and current
 * user profile, then launches a view intent for that URL.
 */
package com.zenvitec.buzzad.benefit.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.presentation.InquiryUrlBuilder

class InquiryManager {

    companion object {

        private const val TAG = "InquiryManager"

        @JvmStatic
        @SuppressLint("AndroidLogIssue")
        fun showInquiryPage(context: Context, unitId: String) {
            val appId: String = BuzzAdBenefitBase.getInstance().core.appId
            val userProfile: UserProfile = BuzzAdBenefitBase.getInstance().core.userProfile
            val inquiryPageUrl: String? = InquiryUrlBuilder.buildPageUrl(context, unitId, appId, userProfile)
            // Only a null URL counts as a failure: it is logged, nothing is launched, and the
            // caller gets no exception or return value.
            if (inquiryPageUrl == null) {
                Log.e(TAG, "User Profile must be set before using Inquiry Page")
                return
            }
            val inquiryPageIntent = Intent(Intent.ACTION_VIEW, Uri.parse(inquiryPageUrl)).apply {
                // NEW_TASK lets the activity start from a non-activity Context such as the
                // application context.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(inquiryPageIntent)
        }
    }
}
