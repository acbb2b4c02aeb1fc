/*
 * Passes a tracking URL call to the data source, and its Completable fails exactly when the
 * source's does.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository

import com.zenvitec.buzzad.benefit.core.ad.data.source.EventUrlDataSource
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.EventUrlRepository

class EventUrlRepositoryImpl(private val dataSource: EventUrlDataSource) : EventUrlRepository {
    override fun requestUrl(url: String) = dataSource.requestUrl(url)
}
