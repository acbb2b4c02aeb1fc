/*
 * Holds the news list caller for one BehaviorContext, creating it lazily on first use and reusing
 * it afterward.
 */
package com.zenrovel.cashblock.business.data.behavior.service.news

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.news.contract.news.RetrieveList

internal object NewsBehavior {

    class News(private val behaviorContext: BehaviorContext) {
        val retrieveList by lazy { RetrieveList(behaviorContext) }
    }

}
