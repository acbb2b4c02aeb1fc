/*
 * Exposes loading the feed remote config as a Single by delegating directly to the bound
 * FeedRemoteConfigRepository.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig

import io.reactivex.Single

class FeedRemoteConfigUseCase(
    private val repository: FeedRemoteConfigRepository
) {
    fun load(): Single<FeedRemoteConfig> {
        return repository.load()
    }

    companion object
}
