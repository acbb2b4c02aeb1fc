/*
 * Answers three remote-config questions as RxJava Singles: whether feed roulette is on, the banner
 * app key and secret, and the privacy UI state. Each call first runs the app-level config's update
 * Completable, and reads the key only after that completes. If the update errors, the Single
 * errors and no key is read. Missing values fall back to the defaults passed to the getters.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import android.annotation.SuppressLint
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.privacy.data.PrivacyPolicyUiState
import com.zenvitec.lib.config.RemoteConfig
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

@SuppressLint("CheckResult")
class BuzzAdBenefitRemoteConfigService {

    fun isFeedRouletteEnabled(): Single<Boolean> {
        return updateRemoteConfig()
            .andThen(
                Single.create { emitter -> emitFeedRouletteEnabled(this, emitter) }
            )
    }

    fun getBannerAppKeyToSecret(): Single<Pair<String, String>> {
        return updateRemoteConfig()
            .andThen(
                Single.create { emitter -> emitBannerAppKeyToSecret(this, emitter) }
            )
    }

    fun privacyUiEnabled(): Single<PrivacyPolicyUiState> {
        return updateRemoteConfig()
            .andThen(
                Single.create { emitter -> emitPrivacyUiState(this, emitter) }
            )
    }

    companion object {
        private fun emitFeedRouletteEnabled(
            configService: BuzzAdBenefitRemoteConfigService,
            emitter: SingleEmitter<Boolean>
        ) {
            // The default false keeps roulette off unless the config turns it on.
            emitter.onSuccess(
                configService.getRemoteConfig().getBoolean(
                    "buzzad_feed_roulette_enabled",
                    false
                )
            )
        }

        private fun emitBannerAppKeyToSecret(
            configService: BuzzAdBenefitRemoteConfigService,
            emitter: SingleEmitter<Pair<String, String>>
        ) {
            // Each part falls back to an empty string on its own, so the key can be set while the
            // secret is empty. The pair holds the key first.
            emitter.onSuccess(
                Pair(
                    configService.getRemoteConfig().getString(
                        "buzz_banner_app_key",
                        ""
                    ),
                    configService.getRemoteConfig().getString(
                        "buzz_banner_app_secret",
                        ""
                    )
                )
            )
        }

        private fun emitPrivacyUiState(
            configService: BuzzAdBenefitRemoteConfigService,
            emitter: SingleEmitter<PrivacyPolicyUiState>
        ) {
            // This is read as a string rather than a boolean so that an absent value yields
            // UNKNOWN instead of INVISIBLE. For example, "true" gives VISIBLE and "" gives
            // UNKNOWN.
            val enabled: String = configService.getRemoteConfig().getString(
                "buzzad_app_privacy_ui_enabled",
                ""
            )
            emitter.onSuccess(PrivacyPolicyUiState.map(enabled))
        }
    }

    /**
     * A null unit id selects the app-level config, fetched from the SDK singleton on every call.
     */
    private fun getRemoteConfig(): RemoteConfig = BuzzAdBenefitBase.getInstance().getRemoteConfig(null)

    private fun updateRemoteConfig(): Completable {
        return getRemoteConfig().update()
    }
}
