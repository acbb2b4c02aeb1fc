/*
 * Defines the Bundle keys for offerwall landing extras and builds such a Bundle from its fields.
 */
package com.zenrovel.cashblock.domain.connect.product

import android.os.Bundle

object ProductConstant {

    const val EXTRA_ADVERTISE_ID = "product_constant:extra_advertise_id"
    const val EXTRA_TITLE = "product_constant:extra_title"
    const val EXTRA_ADDITIONAL_DESCRIPTION = "product_constant:extra_additional_description"
    const val EXTRA_REWARD = "product_constant:extra_reward"
    const val EXTRA_USER_GUIDE = "product_constant:extra_user_guide"

    /**
     * Packs the five values under the EXTRA_ keys. Reward is stored with putInt, so readers must
     * use getInt for it, while the other four values are strings.
     */
    fun getOfferWallExtra(
        advertiseId: String,
        title: String,
        reward: Int,
        additionalDescription: String,
        userGuide: String,
    ): Bundle {
        // Builds a new Bundle on each call, so callers get their own instance to modify.
        return Bundle().apply {
            putString(ProductConstant.EXTRA_ADVERTISE_ID, advertiseId)
            putString(ProductConstant.EXTRA_TITLE, title)
            putString(ProductConstant.EXTRA_ADDITIONAL_DESCRIPTION, additionalDescription)
            putInt(ProductConstant.EXTRA_REWARD, reward)
            putString(ProductConstant.EXTRA_USER_GUIDE, userGuide)
        }
    }

}
