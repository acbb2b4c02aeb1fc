/*
 * Domain contract for calling a tracking URL, used by RequestEventUrlUseCase.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.repository

import io.reactivex.Completable

interface EventUrlRepository {
    fun requestUrl(url: String): Completable
}
