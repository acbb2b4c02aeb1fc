package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository
import com.zenvitec.buzzad.benefit.core.ad.domain.service.CreativeSupplementService
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Loads a unit's ads for the signed-in user: refused without a session
 * ([AdError.AdErrorType.NOT_INITIALIZED]) or for a user the families policy restricts
 * ([AdError.AdErrorType.GOOGLE_AGE_POLICY]); ads whose creative cannot be shown are dropped.
 */
internal class FetchAdUseCase(
    private val adRepository: AdRepository,
    private val sessionRepository: BuzzAdSessionRepository,
    private val creativeSupplementService: CreativeSupplementService,
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) {
    fun fetch(unitId: String, config: AdRequestConfig, requestTarget: RequestTarget): Single<List<Ad>> {
        val profile = sessionRepository.getUserProfile()
        val authToken = sessionRepository.getAuthToken()
        if (profile == null || authToken == null) return Single.error(AdError(AdError.AdErrorType.NOT_INITIALIZED))
        if (isRestrictedByFamiliesPolicyUseCase()) return Single.error(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
        val params = mutableMapOf(
            "session_key" to authToken,
            "ifa" to profile.adId.orEmpty(),
            "device_id" to profile.userDeviceId.toString(),
            "supported_types" to config.supportedTypes.joinToString(",") { it.value },
        )
        config.count?.let { params["count"] = it.toString() }
        config.revenueTypes?.let { params["revenue_types"] = it.joinToString(",") }
        config.categories?.let { params["categories"] = it.joinToString(",") }
        config.cpsCategories?.let { params["cps_categories"] = it.joinToString(",") }
        creativeSupplementService.init()
        return adRepository.fetchAds(unitId, params, config.refresh, requestTarget)
            .flatMap { ads ->
                Observable.fromIterable(ads)
                    .concatMapMaybe { ad -> creativeSupplementService.update(ad.creative).map { ad }.toMaybe().onErrorComplete() }
                    .toList()
            }
            .onErrorResumeNext { Single.error(AdError(it)) }
    }
}
