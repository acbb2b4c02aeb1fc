/*
 * Fetches a VAST ad through the SDK's config loader, stores it in the ad repository under the
 * request's key, and then converts it to the domain VideoAd. In loadAd the steps run as fetch,
 * save, map, in that order, so the stored ad becomes available to view loading for the same key
 * only once the save has completed. SDK failures are logged and turned into domain exceptions by
 * the mapper.
 */
package com.zenvitec.lib.covi.internal.covi.service

import app.vast.CoviConfig
import app.vast.VastConfigLoader
import ad.vast.VastAd
import ad.vast.VastAdError
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import io.reactivex.Single
import io.reactivex.SingleEmitter

class CoviVideoAdService(
    private val adRepository: VastAdRepository,
) : VideoAdService {
    /**
     * Sent as the config type on every request, whatever the params.
     */
    private val environment = "prod"
    private val mapper = Mapper()

    override fun loadAd(loadVideoAdParams: LoadVideoAdParams): Single<VideoAd> {
        return fetchVastAd(loadVideoAdParams)
            .flatMap { vastAd ->
                adRepository.save(loadVideoAdParams.videoAdKey, vastAd)
                    .andThen(Single.just(vastAd))
            }
            .map(mapper::map)
    }

    fun fetchVastAd(params: LoadVideoAdParams): Single<VastAd> {
        val coviConfig = CoviConfig.Builder()
            .withType(environment)
            .withPcode(params.pcode)
            .withCategory(params.category)
            .withPlaytype(mapper.map(params.autoPlay))
            .withAge(params.age)
            .withGender(mapper.map(params.gender))
            .withAdid(params.adId)
            .build()

        // The SDK request starts only when the Single is subscribed, and each subscription builds
        // a new loader.
        return Single.create<VastAd> { requestFromSdk(coviConfig, it) }
    }

    private fun requestFromSdk(coviConfig: CoviConfig, emitter: SingleEmitter<VastAd>) {
        VastConfigLoader(coviConfig).loadConfig(object : VastConfigLoader.LoadListener {
            override fun onLoadSuccess(vastAd: VastAd) {
                emitter.onSuccess(vastAd)
            }

            override fun onLoadFailure(adError: VastAdError) {
                BuzzLog.e(
                    TAG,
                    "${adError.errorCode}: ${adError.errorMessage}",
                )
                emitter.onError(mapper.map(adError))
            }
        })
    }

    companion object {
        private const val TAG = "CoviVideoAdServiceImpl"
    }
}
