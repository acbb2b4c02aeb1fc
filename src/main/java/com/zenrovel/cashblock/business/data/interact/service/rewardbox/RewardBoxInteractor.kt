/*
 * Exposes reward box operations: opening a box for a user, fetching one box's view data, and
 * listing boxes. Each method forwards its arguments to the matching entry of a lazily created box
 * behavior and hands the result to the base contract's sendResponse with the caller's callback, so
 * all three share one behavior instance per interactor.
 */
package com.zenrovel.cashblock.business.data.interact.service.rewardbox

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.RewardBoxDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxListData
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxReward
import com.zenrovel.cashblock.domain.model.rewardhbox.entity.RewardBoxViewData

object RewardBoxInteractor {

    class RewardBox(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        private val behavior: RewardBoxDataBehavior.RewardBox by lazy {
            RewardBoxDataBehavior.RewardBox(this.behaviorContext)
        }

        /**
         * Delivers the RewardBoxReward produced when userId opens boxId.
         */
        fun postOpen(userId: String, boxId: String, response: (InteractDataResult<RewardBoxReward>) -> Unit) {
            this.behavior.postOpen.invoke(userId, boxId) {
                this.sendResponse(it, response)
            }
        }

        fun retrieveBox(boxId: String, response: (InteractDataResult<RewardBoxViewData>) -> Unit) {
            this.behavior.retrieveBox.invoke(boxId) {
                this.sendResponse(it, response)
            }
        }

        /**
         * A null list is the default and is passed to the behavior as is.
         */
        fun retrieveBoxList(list: List<String>? = null, response: (InteractDataResult<List<RewardBoxListData>>) -> Unit) {
            this.behavior.retrieveBoxList.invoke(list) {
                this.sendResponse(it, response)
            }
        }
    }
}
