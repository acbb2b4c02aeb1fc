/*
 * Groups support data behaviors into three holders, Notice, Contact and Popups, each built from
 * one BehaviorContext. Each property creates its behavior lazily on first access, passing that
 * context, and returns the same instance afterward. As a result, all behaviors within one holder
 * share a single context.
 */
package com.zenrovel.cashblock.business.data.behavior.service.support

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.PostContactReward
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.RetrieveContactRequireMessage
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.contact.RetrieveContactRewardList
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice.RetrieveNotice
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.notice.RetrieveNoticeList
import com.zenrovel.cashblock.business.data.behavior.service.support.contract.popup.RetrievePopups

internal object SupportDataBehavior {

    //region support:notice
    class Notice(
        private val behaviorContext: BehaviorContext,
    ) {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first reads
         * still create only one RetrieveNoticeList.
         */
        val retrieveNoticeList by lazy { RetrieveNoticeList(this.behaviorContext) }

        val retrieveNotice by lazy { RetrieveNotice(this.behaviorContext) }
    }
    //endregion

    //region support:contact
    class Contact(
        private val behaviorContext: BehaviorContext,
    ) {
        /**
         * The three contact behaviors are built independently, so reading one does not create the
         * others.
         */
        val retrieveContactRequireMessage by lazy { RetrieveContactRequireMessage(this.behaviorContext) }

        val retrieveContactRewardList by lazy { RetrieveContactRewardList(this.behaviorContext) }

        val postContactReward by lazy { PostContactReward(this.behaviorContext) }
    }
    //endregion

    //region support:popups
    class Popups(
        private val behaviorContext: BehaviorContext,
    ) {
        val retrievePopups by lazy { RetrievePopups(this.behaviorContext) }
    }
    //endregion
}
