/*
 * Lets a block page through reward content and report a completed reward. Both calls go to a
 * single lazily created content behavior built from the inherited behaviorContext, and each result
 * is sent back through the base contract's sendResponse to the supplied callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.rewardcontent

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.rewardcontent.RewardContentDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardCompletedData
import com.zenrovel.cashblock.domain.model.rewardcontent.entity.RewardContentListData

object RewardContentInteractor {

    class RewardContent(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        private val behavior: RewardContentDataBehavior.RewardContent by lazy {
            RewardContentDataBehavior.RewardContent(behaviorContext = this.behaviorContext)
        }

        /**
         * All five values are forwarded in declared order; unlike the news call, lastId is
         * non-null and count has no default, so every caller must pass both.
         */
        fun requestContentList(
            userId: String,
            deviceAdId: String,
            lastId: String,
            count: Int,
            rewardContentType: String,
            response: (InteractDataResult<List<RewardContentListData>>) -> Unit
        ) {
            this.behavior.requestContentList.invoke(userId, deviceAdId, lastId, count, rewardContentType) {
                sendResponse(it, response)
            }
        }

        /**
         * Delivers RewardCompletedData for the given user and content ID.
         */
        fun requestRewardCompleted(userId: String, rewardContentId: String, response: (InteractDataResult<RewardCompletedData>) -> Unit) {
            this.behavior.requestRewardCompleted.invoke(userId, rewardContentId) {
                sendResponse(it, response)
            }
        }

    }
}
