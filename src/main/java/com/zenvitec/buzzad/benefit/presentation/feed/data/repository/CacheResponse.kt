/*
 * Models a cache read's outcome: Success holds the FeedRemoteConfigRecord read, Error holds the
 * Throwable raised.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.repository

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord

internal sealed class CacheResponse {
    data class Success(val record: FeedRemoteConfigRecord) : CacheResponse()
    data class Error(val t: Throwable) : CacheResponse()
}
