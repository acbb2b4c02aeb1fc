/*
 * Prepares each creative before it is shown, and for a library video creative without a key it
 * preloads a video ad and writes that ad's key into the creative. init must run before update,
 * because update reads the integration flag that init caches; without init the flag stays false
 * and every library video creative fails. Creatives of any other type, and video creatives that
 * already have a key, pass through unchanged.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.service

import com.zenvitec.buzzad.benefit.core.ad.domain.service.CreativeSupplementService
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.models.Creative
import com.zenvitec.buzzad.benefit.core.models.CreativeVideoSdkCovi
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.core.video.BuzzCoviAgent
import com.zenvitec.lib.covi.BuzzCovi
import com.zenvitec.lib.covi.BuzzCoviConfig
import com.zenvitec.lib.covi.BuzzCoviProfile
import com.zenvitec.lib.covi.BuzzCoviVideoAd
import com.zenvitec.lib.covi.BuzzCoviVideoAdError
import io.reactivex.Single
import java.util.Calendar
import java.util.UUID

/**
 * Completes creatives the server leaves for the client: a video creative is kept only where the
 * video library is in the app, and gets the key of the video ad loaded for it from the user's profile.
 */
class CreativeSupplementServiceImpl(
    private val buzzCoviAgent: BuzzCoviAgent,
    private val sessionRepository: BuzzAdSessionRepository,
) : CreativeSupplementService {
    /**
     * Set once by init instead of asking the agent on every update, and false until init runs.
     */
    private var coviIntegrated = false

    override fun init() {
        coviIntegrated = buzzCoviAgent.isIntegrated()
    }

    override fun update(creative: Creative): Single<Creative> =
        if (creative is CreativeVideoSdkCovi && !coviIntegrated) {
            // FetchAdUseCase turns this error into dropping the ad rather than failing the whole
            // list.
            Single.error(IllegalStateException("video creative without the video library"))
        } else if (creative is CreativeVideoSdkCovi && creative.videoAdKey == null) {
            // Loading starts only on subscription, and the Single finishes from the library's
            // listener on either success or error.
            Single.create { emitter ->
                val key = UUID.randomUUID().toString()
                val profile = sessionRepository.userProfile
                // valueOf needs autoplay to name an AutoPlay constant exactly; any other value
                // throws, and Single.create reports that as the Single's error.
                val config = BuzzCoviConfig(BuzzCoviConfig.AutoPlay.valueOf(creative.autoplay), creative.pcode, creative.category)
                // A missing profile, or any gender other than FEMALE, is sent as MALE.
                val gender = if (profile?.gender == UserProfile.Gender.FEMALE) BuzzCoviProfile.Gender.FEMALE else BuzzCoviProfile.Gender.MALE
                // Age is the current calendar year minus the birth year, so a birth year 30 years
                // back gives 30; a missing, zero or negative birth year sends 0.
                val age = profile?.birthYear?.takeIf { it > 0 }?.let { Calendar.getInstance().get(Calendar.YEAR) - it } ?: 0
                buzzCoviAgent.get()!!.loadAd(key, config, BuzzCoviProfile(profile?.adId.orEmpty(), gender, age), object : BuzzCovi.BuzzCoviAdLoadListener {
                    // The creative object itself is changed, so the key stays on it and a later
                    // update of the same creative takes the pass-through branch.
                    override fun onLoaded(ad: BuzzCoviVideoAd) = emitter.onSuccess(creative.apply { videoAdKey = key })
                    // Only the library's message is kept, carried in an IllegalStateException.
                    override fun onError(error: BuzzCoviVideoAdError) = emitter.onError(IllegalStateException(error.message))
                })
            }
        } else {
            Single.just(creative)
        }
}
