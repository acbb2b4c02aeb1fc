/*
 * Invoking it passes the URL and field map to the repository's sendPostback and returns that
 * result.
 */
package com.zenvitec.buzzad.benefit.core.video.domain.usecase

import com.zenvitec.buzzad.benefit.core.video.domain.repository.VideoPostbackRepository

class SendPostbackUseCase(private val repository: VideoPostbackRepository) {
    operator fun invoke(url: String, fields: Map<String, String>) = repository.sendPostback(url, fields)
}
