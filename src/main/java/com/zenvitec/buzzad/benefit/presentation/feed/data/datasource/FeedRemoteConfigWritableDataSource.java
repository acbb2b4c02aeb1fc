package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord;
import com.zenvitec.dagger.base.qualifier.UnitId;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Config store keyed by unit id; load and save for the same unitId address the same record.
 */
public interface FeedRemoteConfigWritableDataSource {

    Single<FeedRemoteConfigRecord> load(@UnitId String unitId);

    /**
     * Completes through Completable without a value once the record is stored.
     */
    Completable save(@UnitId String unitId, FeedRemoteConfigRecord record);
}
