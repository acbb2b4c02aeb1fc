/*
 * Loads a unit from UnitServiceApi on the io scheduler and maps the response with the caller's
 * unit id. It then keeps the result in UnitLocalDataSource. getUnit answers from that cache first
 * and falls back to fetchUnit, so a unit that is already cached is never refreshed by getUnit.
 */
package com.zenvitec.lib.unit.data

import com.zenvitec.lib.apiclient.feature.unit.UnitServiceApi
import com.zenvitec.lib.unit.data.mapper.ErrorTypeMapper
import com.zenvitec.lib.unit.data.mapper.UnitMapper
import com.zenvitec.lib.unit.domain.UnitRepository
import com.zenvitec.lib.unit.domain.model.BenefitUnit
import com.zenvitec.lib.unit.domain.model.UnitException
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Order matters in fetchUnit: mapping and saving come before onErrorResumeNext. An exception from
 * UnitMapper or from the cache write is therefore also wrapped as a UnitException, and a unit is
 * saved only after it maps.
 */
class UnitRepositoryImpl(
    private val api: UnitServiceApi,
    private val localDataSource: UnitLocalDataSource,
    private val ioScheduler: Scheduler,
    private val unitMapper: UnitMapper,
    private val errorTypeMapper: ErrorTypeMapper
) : UnitRepository {

    /**
     * A failure reaches the caller as a UnitException and leaves the kept unit as it was.
     */
    override fun fetchUnit(unitId: String): Single<BenefitUnit> =
        api.getUnit(unitId)
            .subscribeOn(ioScheduler)
            .map { unitMapper.transform(unitId, it) }
            .doOnSuccess { localDataSource.saveUnit(it) }
            .onErrorResumeNext { error: Throwable ->
                Single.error(UnitException(errorTypeMapper.transform(error), error))
            }

    /**
     * A cache hit returns Single.just of the kept unit with no network call. A miss runs
     * fetchUnit, whose success also fills the cache.
     */
    override fun getUnit(unitId: String): Single<BenefitUnit> =
        localDataSource.getUnit(unitId)?.let { Single.just(it) } ?: fetchUnit(unitId)
}
