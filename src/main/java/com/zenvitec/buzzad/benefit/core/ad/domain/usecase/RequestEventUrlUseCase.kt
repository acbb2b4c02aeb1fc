/*
 * Calls a tracking URL through the event URL repository as an operator, so callers write
 * useCase(url).
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.repository.EventUrlRepository
import io.reactivex.Completable

class RequestEventUrlUseCase(private val repository: EventUrlRepository) {
    operator fun invoke(url: String): Completable = repository.requestUrl(url)
}
