/*
 * Invoking it hands the URL and play time map to the repository's report and returns that
 * Completable.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.usecase

import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPlayTimeRepository

class FetchVideoPlayTimeUseCase(private val repository: VideoPlayTimeRepository) {
    operator fun invoke(url: String, playTime: Map<String, String>) = repository.sendPlayTime(url, playTime)
}
