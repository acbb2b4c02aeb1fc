/*
 * Exposes support data requests for contact rewards, notices and popups through three independent
 * interactor classes, each extending InteractDataContract and owning one lazily created
 * SupportDataBehavior counterpart. Every public method forwards its arguments to that behavior and
 * passes the behavior's result, together with the caller's callback, to the inherited
 * sendResponse. The classes share no state with one another, and each instance builds its own
 * behavior from its own behaviorContext.
 */
package com.zenrovel.cashblock.business.data.interact.service.support

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.support.SupportDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.support.entity.NoticeData
import com.zenrovel.cashblock.domain.model.support.entity.PopupNoticeData
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRequireMessageData
import com.zenrovel.cashblock.domain.model.support.entity.RewardContactRewardData

object SupportInteractor {

    class Contact(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        /**
         * Created only on the first request and reused for every later call on this instance.
         */
        private val behavior: SupportDataBehavior.Contact by lazy {
            SupportDataBehavior.Contact(behaviorContext)
        }

        /**
         * Only advertiseId and deviceAdid are required. Every other field defaults to null, so
         * callers can name just the ones they have.
         */
        fun postContactReward(
                contactId: String? = null,
                advertiseId: String,
                title: String? = null,
                contents: String? = null,
                state: Int? = null,
                resultMsgType: Int? = null,
                deviceId: String? = null,
                deviceAdid: String,
                phone: String? = null,
                userName: String? = null,
                response: InteractDataResult<Unit>.() -> Unit
        ) {
            // Arguments are passed by position, and several share the types String? or Int?, so a
            // change in the behavior's parameter order would still compile while sending values in
            // the wrong fields; keep both lists aligned.
            this.behavior.postContactReward(contactId, advertiseId, title, contents, state, resultMsgType, deviceId, deviceAdid, phone, userName) { this.sendResponse(it, response) }
        }

        /**
         * Forwards to the behavior's retrieveContactRequireMessage, so the payload for the
         * advertisement is a RewardContactRequireMessageData.
         */
        fun retrieveContactRewardInfo(advertiseId: String, response: InteractDataResult<RewardContactRequireMessageData>.() -> Unit) {
            this.behavior.retrieveContactRequireMessage(advertiseId) { this.sendResponse(it, response) }
        }

        fun retrieveContactRewardList(response: InteractDataResult<List<RewardContactRewardData>>.() -> Unit) {
            this.behavior.retrieveContactRewardList { this.sendResponse(it, response) }
        }

    }

    class Notice(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        private val behavior: SupportDataBehavior.Notice by lazy {
            SupportDataBehavior.Notice(behaviorContext)
        }

        fun retrieveNotice(noticeId: String, response: InteractDataResult<NoticeData>.() -> Unit) {
            this.behavior.retrieveNotice(noticeId) { this.sendResponse(it, response) }
        }

        /**
         * Called with only a callback, this requests page index 0 with page size 50, so
         * retrieveNoticeList { } sends (0, 50). Neither value is checked here before it reaches
         * the behavior.
         */
        fun retrieveNoticeList(
            pageIndex: Int = 0,
            pageSize: Int = 50,
            response: InteractDataResult<List<NoticeData>>.() -> Unit
        ) {
            this.behavior.retrieveNoticeList(pageIndex, pageSize) { this.sendResponse(it, response) }
        }
    }

    class Popups(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        private val behavior: SupportDataBehavior.Popups by lazy {
            SupportDataBehavior.Popups(behaviorContext)
        }

        fun retrievePopups(response: InteractDataResult<List<PopupNoticeData>>.() -> Unit) {
            this.behavior.retrievePopups { this.sendResponse(it, response) }
        }
    }
}
