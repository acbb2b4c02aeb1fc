/*
 * Read-only source that yields one FeedRemoteConfigRecord asynchronously through an RxJava Single,
 * with no unit id argument.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord;

import io.reactivex.Single;

public interface FeedRemoteConfigReadOnlyDataSource {

    Single<FeedRemoteConfigRecord> load();
}
