/*
 * Calls the booster API with the injected app key and user id, and converts each returned DTO to a
 * domain InAppMessage.
 */
package com.zenvitec.booster.internal.feature.inappmessage.infrastructure

import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey

import io.reactivex.Single
import io.reactivex.Observable

internal class RemoteInAppMessageDataSource(
    private val boosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchInAppMessages(userId: String): Single<List<InAppMessage>> {
        // fromIterable followed by toList rebuilds the list in order; an empty response gives an
        // empty list.
        return boosterApi.fetchInAppMessages(appKey, userId)
            .flatMap { inAppMessageItemResponseDtos ->
                Observable.fromIterable(inAppMessageItemResponseDtos)
                    .map { it.toModel() }
                    .toList()
            }
    }
}
