/*
 * Reads the banner direct-reward data with a GET on the same path that PostDirectReward posts to,
 * so the two differ only in HTTP method and in the response class that is parsed. The executor is
 * otherwise set up like the POST variant, with the BLOCK_BEARER token type and version 1.0.0. Its
 * callback results are forwarded to the caller as BehaviorResult<BannerDirectRewardData>.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.contract.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.advertising.response.banner.ResBannerDirectReward
import com.zenrovel.cashblock.domain.model.banner.entity.BannerDirectRewardData
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

internal class RetrieveDirectReward(private val behaviorContext: BehaviorContext) {

    operator fun invoke(response: (result: BehaviorResult<BannerDirectRewardData>) -> Unit) {
        BehaviorExecutor(
            behaviorContext.context,
            behaviorContext.appId,
            BlockNetworkTokenType.BLOCK_BEARER,
            null,
            behaviorContext.behaviorVerifier,
            "advertising/banner/direct/reward",
            "1.0.0",
            BehaviorExecutor.Method.GET,
            null,
            null,
            ResBannerDirectReward::class.java,
            object : BehaviorExecutor.IResponse<ResBannerDirectReward> {
                // Only the bannerReward field of the parsed ResBannerDirectReward reaches the
                // caller, and the rest of the response is dropped here.
                override fun onSuccess(success: ResBannerDirectReward) {
                    response(BehaviorResult.postSuccess(success.bannerReward))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }

            },
        ).execute()
    }

}
