/*
 * Drives UnitRepositoryImpl against the test server with Retrofit, an in-memory cache and the real
 * mappers. It checks three things: a fetched unit is mapped, cached and read back without a second
 * request; a 404 becomes UnitException with UNIT_NOT_FOUND; and an unknown unit type and a missing
 * banner ratio map to UNKNOWN and inactive banners. JUnit builds a new test instance for each
 * test, so the repository and its MemoryCache start empty every time.
 */
package com.zenvitec.lib.unit

import com.zenvitec.lib.apiclient.ApiClientModule
import com.zenvitec.lib.unit.data.UnitLocalDataSource
import com.zenvitec.lib.unit.data.UnitRepositoryImpl
import com.zenvitec.lib.unit.data.cache.MemoryCache
import com.zenvitec.lib.unit.data.mapper.BenefitSettingsMapper
import com.zenvitec.lib.unit.data.mapper.ErrorTypeMapper
import com.zenvitec.lib.unit.data.mapper.LockScreenSettingsMapper
import com.zenvitec.lib.unit.data.mapper.UnitMapper
import com.zenvitec.lib.unit.data.mapper.UnitTypeMapper
import com.zenvitec.lib.unit.domain.FetchBenefitUnitUseCase
import com.zenvitec.lib.unit.domain.GetBenefitUnitUseCase
import com.zenvitec.lib.unit.domain.model.BenefitSettings
import com.zenvitec.lib.unit.domain.model.UnitException
import com.zenvitec.lib.unit.domain.model.UnitType
import com.zenvitec.standin.AdServerStandIn
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class UnitRepositoryTest {
    private val server = AdServerStandIn.get()
    private val retrofit = Retrofit.Builder().baseUrl(server.url() + "/benefit/")
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    private val repository = UnitRepositoryImpl(
        ApiClientModule().provideUnitServiceApi(retrofit), UnitLocalDataSource(MemoryCache()),
        UnitModule().provideIoScheduler(),
        UnitMapper(BenefitSettingsMapper(), LockScreenSettingsMapper(), UnitTypeMapper()), ErrorTypeMapper())

    @Before
    fun setUp() = server.reset()

    @Test
    fun `unit settings are fetched, mapped and kept`() {
        // The use case gets a trampoline scheduler, so it adds no thread of its own; blockingGet
        // waits for the repository's IO scheduler.
        val unit = FetchBenefitUnitUseCase(repository, Schedulers.trampoline())("unit-7").blockingGet()

        assertEquals(UnitType.BENEFIT_FEED, unit.type)
        assertEquals(BenefitSettings(isBannerActive = true, bannerFirstPosition = 3, bannerRatio = 10), unit.benefitSettings)
        assertEquals(20, unit.lockScreenSettings!!.pageLimit)
        // The server log still holds one request after this read, so GetBenefitUnitUseCase got the
        // unit from the MemoryCache.
        assertEquals(unit, GetBenefitUnitUseCase(repository)("unit-7").blockingGet())
        assertEquals(1, server.received("/benefit/units/unit-7").size)
    }

    @Test
    fun `a unit the server does not know fails as not found, one without a banner ratio has no banners`() {
        server.fail("/benefit/units/gone", 404)
        // test() does not block while the fetch runs on the IO scheduler, so awaitDone waits up to
        // five seconds for the error before it is read.
        val error = repository.fetchUnit("gone").test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals(UnitException.ErrorType.UNIT_NOT_FOUND, (error as UnitException).errorType)

        // The unit_type value is one the mapper does not know, and banner_active comes with no
        // banner ratio; the assertions below expect UNKNOWN and isBannerActive false.
        server.answer("/benefit/units/plain", """{"unit_type": "x", "benefit_settings": {"banner_active": true}}""")
        val unit = repository.fetchUnit("plain").blockingGet()
        assertEquals(UnitType.UNKNOWN, unit.type)
        assertEquals(false, unit.benefitSettings.isBannerActive)
    }
}
