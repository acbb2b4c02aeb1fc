package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead.domain.RemoteConfigRepository

import io.reactivex.y_2

class IsAutoRefreshEnabledOnUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {
    /**
     * Reports whether auto refresh is enabled, as given by the remote config repository.
     */
    operator fun invoke(): y_2<Boolean> = remoteConfigRepository.isAutoRefreshEnabled()
}
