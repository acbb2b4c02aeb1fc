/*
 * Fetches a page of news for a block by forwarding the request to a lazily built news behavior and
 * routing its result through the base contract's sendResponse to the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.news

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.news.NewsBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.news.entity.NewsMainData

object NewsInteractor {

    class News(blockContext: Context, val blockConfig: IBlockConfig) : InteractDataContract(blockContext, blockConfig) {
        private val behavior: NewsBehavior.News by lazy {
            NewsBehavior.News(behaviorContext = this.behaviorContext)
        }

        /**
         * Arguments are reordered for the behavior, which takes lastId second; pages defaults to
         * 50 and a null lastId is passed on unchanged.
         */
        fun retrieveList(pages: Int = 50, adid: String, androidId: String, lastId: String? = null, response: (InteractDataResult<List<NewsMainData>>) -> Unit) {
            this.behavior.retrieveList.invoke(pages, lastId, adid, androidId) {
                this.sendResponse(it, response)
            }
        }

    }
}
