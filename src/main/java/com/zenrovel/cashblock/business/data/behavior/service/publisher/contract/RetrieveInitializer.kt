/*
 * Requests app initialization data for a publisher and delivers it as a PublisherData result. The
 * call goes through a BehaviorExecutor with the path app/initialize, and ResPublisher parses the
 * reply. The callback then receives either that parsed data or the executor's failure.
 */
package com.zenrovel.cashblock.business.data.behavior.service.publisher.contract

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorExecutor
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.publisher.respose.ResPublisher
import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType
import com.zenrovel.cashblock.domain.model.publisher.entity.PublisherData

class RetrieveInitializer(private val behaviorContext: BehaviorContext) {

    operator fun invoke(
        publisherID: String,
        publisherAppKey: String,
        publisherAAID: String,
        response: (result: BehaviorResult<PublisherData>) -> Unit
    ) {
        // Unlike the news request, no hostType or headers are passed here, so the executor's
        // defaults for those parameters apply. The publisherAAID argument is sent under the key
        // deviceADID.
        BehaviorExecutor(
            context = behaviorContext.context,
            appId = behaviorContext.appId,
            tokenType = BlockNetworkTokenType.UNDEFINE,
            behaviorVerifier = behaviorContext.behaviorVerifier,
            path = "app/initialize",
            version = "1.0.0",
            method = BehaviorExecutor.Method.GET,
            body = mapOf(
                "publisherID" to publisherID,
                "publisherAppKey" to publisherAppKey,
                "deviceADID" to publisherAAID
            ),
            clazz = ResPublisher::class.java,
            response = object : BehaviorExecutor.IResponse<ResPublisher> {
                override fun onSuccess(success: ResPublisher) {
                    // success.result is the PublisherData that ResPublisher assigned in its
                    // mapper.
                    response(BehaviorResult.postSuccess(success.result))
                }

                override fun onFailure(failure: BehaviorExecutor.Failure) {
                    response(BehaviorResult.postFailure(failure))
                }
            }
        ).execute()
    }

}
