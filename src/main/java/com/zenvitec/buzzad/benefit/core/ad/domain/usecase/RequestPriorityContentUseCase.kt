/*
 * Sends a priority-content request straight to the repository. The entry type goes as its key and
 * the last click as its payload, so a null click sends a null payload. The cursor goes through
 * unchanged, null included, so the repository decides what a missing cursor means.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentEntryType
import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.PriorityContentRepository
import io.reactivex.Single

/**
 * Asks for the content a feed unit puts first at an entry point, continuing from [cursor] and
 * telling the server what the user did with the last one.
 */
internal class RequestPriorityContentUseCase(private val repository: PriorityContentRepository) {
    fun requestPriorityContent(
        feedUnitId: String,
        cursor: String?,
        entryType: PriorityContentEntryType,
        lastClick: PriorityContentClickEvent?,
    ): Single<PriorityContentResponse> =
        repository.requestPriorityContent(feedUnitId, cursor, entryType.key, lastClick?.payload)
}
