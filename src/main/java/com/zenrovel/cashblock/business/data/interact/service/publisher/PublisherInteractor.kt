/*
 * Requests publisher initialization data by handing the publisher ID, app key and AAID to a lazily
 * built publisher behavior, then passing whatever result comes back through the inherited
 * sendResponse into the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.publisher

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.publisher.PublisherDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.publisher.entity.PublisherData

object PublisherInteractor {

    class Publisher(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        private val behavior: PublisherDataBehavior.Publisher by lazy {
            PublisherDataBehavior.Publisher(this.behaviorContext)
        }

        /**
         * The three IDs pass through in the same order and nothing is checked here, so empty
         * values reach the behavior as given.
         */
        fun retrieveInitialize(publisherID: String, publisherAppKey: String, publisherAAID: String, response: (InteractDataResult<PublisherData>) -> Unit) {
            this.behavior.retrieveInitializer.invoke(publisherID, publisherAppKey, publisherAAID) {
                this.sendResponse(it, response)
            }
        }
    }
}
