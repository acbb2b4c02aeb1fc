/*
 * Exposes the remote configuration's auto-refresh flag as a callable use case that returns a
 * Single.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository

import io.reactivex.Single

class IsAutoRefreshEnabledOnUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * Takes no input, because the flag comes only from the repository.
     */
    operator fun invoke(): Single<Boolean> = remoteConfigRepository.isAutoRefreshEnabled()
}
