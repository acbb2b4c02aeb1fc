/*
 * Builds the shared request params from the session and the config, applies the two gate checks,
 * then asks the repository for ads or for meta. fetch passes each ad's creative through
 * CreativeSupplementService one at a time and keeps, in server order, the ads whose update
 * succeeds. Repository failures reach the caller wrapped through AdError's throwable constructor.
 * init on the creative service runs before each fetch, so the video check uses a current
 * integration flag.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdMetaResponse
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdMetaResult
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
        // The session check runs before the policy check, so a signed-out user gets
        // NOT_INITIALIZED even when the policy would also refuse.
        val params = params(config) ?: return Single.error(AdError(AdError.AdErrorType.NOT_INITIALIZED))
        if (isRestrictedByFamiliesPolicyUseCase()) return Single.error(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
        // Refreshes the integration flag that update reads, so it must come before any update
        // call.
        creativeSupplementService.init()
        // concatMapMaybe keeps server order and updates one creative at a time. A failed update,
        // such as a video creative without the library, completes empty so that ad is dropped. An
        // empty server list gives an empty list, not an error.
        return adRepository.fetchAds(unitId, params, config.refresh, requestTarget)
            .flatMap { ads ->
                Observable.fromIterable(ads)
                    .concatMapMaybe { ad -> creativeSupplementService.update(ad.creative).map { ad }.toMaybe().onErrorComplete() }
                    .toList()
            }
            .onErrorResumeNext { Single.error(AdError(it)) }
    }

    /**
     * The meta of the ads [fetch] would load with [config]: their total reward and whether the
     * server saw the ad id change. A refusal code of the server becomes the matching [AdError].
     */
    fun fetchMeta(unitId: String, config: AdRequestConfig): Single<AdMetaResult> {
        // Uses the same params and gate order as fetch, but does not initialize the creative
        // service because no creatives are loaded.
        val params = params(config) ?: return Single.error(AdError(AdError.AdErrorType.NOT_INITIALIZED))
        if (isRestrictedByFamiliesPolicyUseCase()) return Single.error(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
        // The age policy code wins even when a result is present; a missing result with any other
        // code becomes SERVER_ERROR.
        return adRepository.fetchAdMeta(unitId, params).flatMap { response ->
            when {
                response.code == AdMetaResponse.ERROR_CODE.ERROR_CODE_GOOGLE_AGE_POLICY.value ->
                    Single.error(AdError(AdError.AdErrorType.GOOGLE_AGE_POLICY))
                response.result == null -> Single.error(AdError(AdError.AdErrorType.SERVER_ERROR))
                else -> Single.just(response.result)
            }
        }.onErrorResumeNext { Single.error(AdError(it)) }
    }

    /**
     * Returns null when either the profile or the auth token is missing, and both callers turn
     * that into NOT_INITIALIZED.
     */
    private fun params(config: AdRequestConfig): MutableMap<String, String>? {
        val profile = sessionRepository.getUserProfile()
        val authToken = sessionRepository.getAuthToken()
        if (profile == null || authToken == null) return null
        // ifa falls back to an empty string when the profile has no ad id. supported_types is
        // always sent: types with values a and b give "a,b", and an empty list gives "".
        val params = mutableMapOf(
            "session_key" to authToken,
            "ifa" to profile.adId.orEmpty(),
            "device_id" to profile.userDeviceId.toString(),
            "supported_types" to config.supportedTypes.joinToString(",") { it.value },
        )
        // Optional fields are added only when set, so a null count leaves count out, while an
        // empty list still sends an empty string.
        config.count?.let { params["count"] = it.toString() }
        config.revenueTypes?.let { params["revenue_types"] = it.joinToString(",") }
        config.categories?.let { params["categories"] = it.joinToString(",") }
        config.cpsCategories?.let { params["cps_categories"] = it.joinToString(",") }
        return params
    }
}
