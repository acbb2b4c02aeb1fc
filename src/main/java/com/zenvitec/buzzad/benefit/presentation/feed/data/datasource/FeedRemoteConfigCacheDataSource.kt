/*
 * Stores and reads feed remote config records in a DataStore, with one entry per unit ID. Both
 * operations are wrapped in Rx types created with create, so the DataStore is touched only when
 * the Single or Completable is subscribed, and again on each new subscription. A missing entry
 * makes load fail. save refuses outdated records and reports an error when the store rejects the
 * write.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitScope
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord
import com.zenvitec.dagger.base.qualifier.UnitId
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter

@BuzzAdBenefitScope
class FeedRemoteConfigCacheDataSource(
    private val dataStore: DataStore,
) : FeedRemoteConfigWritableDataSource {

    override fun load(@UnitId unitId: String): Single<FeedRemoteConfigRecord> {
        return Single.create { loadRecord(unitId, it) }
    }

    override fun save(@UnitId unitId: String, configRecord: FeedRemoteConfigRecord): Completable {
        return Completable.create { saveRecord(configRecord, unitId, it) }
    }

    private fun loadRecord(unitId: String, emitter: SingleEmitter<FeedRemoteConfigRecord>) {
        // DataStore.get returning null sends the error path, so callers can fall back to another
        // source via onError.
        dataStore.get(buildKey(unitId), FeedRemoteConfigRecord::class.java)?.also { record ->
            emitter.onSuccess(record)
        } ?: emitter.onError(Throwable("There is no config for the unit ID"))
    }

    private fun saveRecord(
        configRecord: FeedRemoteConfigRecord,
        unitId: String,
        emitter: CompletableEmitter,
    ) {
        // The outdated check runs before any write, so a rejected record leaves the previously
        // stored entry in place.
        if (configRecord.isOutdated()) {
            emitter.onError(Throwable("The configRecord is outdated"))
            return
        }

        if (dataStore.set(buildKey(unitId), configRecord)) {
            emitter.onComplete()
        } else {
            emitter.onError(Throwable("It is failed to save the configRecord"))
        }
    }

    /**
     * For unit ID "123", the key ends in "BENEFIT_HUB_REMOTE_CONFIG_123". load and save share this
     * key, so both resolve to the same entry.
     */
    private fun buildKey(@UnitId unitId: String): String =
        "com.zenvitec.buzzad.benefit.feed.BENEFIT_HUB_REMOTE_CONFIG_$unitId"

    companion object
}
