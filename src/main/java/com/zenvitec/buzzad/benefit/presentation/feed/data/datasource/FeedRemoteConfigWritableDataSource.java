package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource;

import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord;
import com.zenvitec.dagger.base.qualifier.UnitId;

import io.reactivex.b_2;
import io.reactivex.y_2;

/**
 * Config store keyed by unit id; load and save for the same unitId address the same record.
 */
public interface FeedRemoteConfigWritableDataSource {

    y_2<FeedRemoteConfigRecord> load(@UnitId String unitId);

    /**
     * Completes through b_2 without a value once the record is stored.
     */
    b_2 save(@UnitId String unitId, FeedRemoteConfigRecord record);
}
