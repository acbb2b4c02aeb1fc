/*
 * Invoking it with a click URL returns the repository's requestClick result unchanged.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.usecase

import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoRepository

class FetchVideoUseCase(private val repository: VideoRepository) {
    operator fun invoke(clickUrl: String) = repository.requestClick(clickUrl)
}
