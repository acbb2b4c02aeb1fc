/*
 * Implements the domain InAppMessageRepository by handing every fetch straight to the remote data
 * source, so messages come only from the network call, with no caching or merging.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessageRepository

import io.reactivex.Single

internal class InAppMessageRepositoryImpl(private val remoteInAppMessageDataSource: RemoteInAppMessageDataSource) : InAppMessageRepository {
    override fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        return remoteInAppMessageDataSource.fetchInAppMessages(userId)
    }
}
