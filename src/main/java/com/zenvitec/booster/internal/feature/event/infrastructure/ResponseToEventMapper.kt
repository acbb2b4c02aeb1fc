/*
 * Unwraps a remote response into its event on the direct-upload path, throwing on server rejection
 * or failure so the subscriber's error handler receives it.
 */
package com.zenvitec.booster.internal.feature.event.infrastructure

import com.zenvitec.booster.internal.feature.event.domain.Event

internal object ResponseToEventMapper : (RemoteEventResponse) -> Event {
    override fun invoke(response: RemoteEventResponse): Event =
        when (response) {
            is RemoteEventResponse.Success -> response.event
            is RemoteEventResponse.DoNotRetry -> {
                throw Exception("Rejected by server: ${response.event}")
            }
            is RemoteEventResponse.Failure -> {
                throw response.throwable
            }
        }
}
