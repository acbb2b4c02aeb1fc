/*
 * Creates the banner provider for the ad network named in an AdnAdLoadData, checks that the
 * network's SDK is present in this build, and loads the provider. The returned Single is lazy, so
 * nothing runs until it is subscribed. Each subscription gets a fresh SdkIntegrationChecker and a
 * fresh provider. The Single succeeds with the provider only after its load completes, so callers
 * receive a provider that is ready to bind.
 */
package com.zenvitec.adnadloader

import android.content.Context
import com.zenvitec.adnadloader.AdnAdLoadData.AdnNetwork
import com.zenvitec.adnadloader.five.FiveBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksBannerProvider
import com.zenvitec.adnadloader.igaworks.IgaworksNativeBannerProvider
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class SdkBannerProviderFactory {

    /**
     * Collects the load subscription started by each create call.
     */
    private val disposables = CompositeDisposable()


    /**
     * Example: for IGAWORKS_BANNER with its SDK present, an IgaworksBannerProvider is built and
     * emitted once load(context) succeeds; without the SDK, an IllegalStateException is emitted
     * and load is never called.
     */
    fun create(context: Context, adnAdLoadData: AdnAdLoadData): Single<SdkBannerProvider> {
        return Single.create { emitter ->
            val integrationChecker = SdkIntegrationChecker()
            var sdkBannerProvider: SdkBannerProvider? = null
            // Missing integrations and unknown types both throw, so the single catch below logs
            // them and emits them the same way.
            try {
                when (adnAdLoadData.type) {
                    AdnNetwork.FIVE_BANNER -> {
                        if (integrationChecker.hasFiveBannerIntegrated()) {
                            sdkBannerProvider = FiveBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("FIVE_BANNER is not integrated")
                        }
                    }
                    AdnNetwork.IGAWORKS_BANNER -> {
                        if (integrationChecker.hasIgaworksBannerIntegrated()) {
                            sdkBannerProvider = IgaworksBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_BANNER is not integrated")
                        }
                    }
                    AdnNetwork.IGAWORKS_NATIVE -> {
                        if (integrationChecker.hasIgaworksNativeIntegrated()) {
                            sdkBannerProvider = IgaworksNativeBannerProvider(adnAdLoadData)
                        } else {
                            throw IllegalStateException("IGAWORKS_NATIVE is not integrated")
                        }
                    }
                    else -> throw IllegalStateException("Unknown Banner type requested")
                }
            } catch (e: Exception) {
                BuzzLog.e(TAG, "Failed to create SdkBannerProvider", e)
                emitter.onError(e)
                // Stops here so no load starts after an error has been emitted.
                return@create
            }

            if (sdkBannerProvider != null) {
                disposables.add(sdkBannerProvider
                        .load(context)
                        .subscribe({
                            // Emits the provider itself rather than the loaded View, so the caller
                            // can bind it later.
                            emitter.onSuccess(sdkBannerProvider)
                        }, {
                            // tryOnError lets a late load failure pass quietly once the subscriber
                            // is disposed or the Single has already finished.
                            emitter.tryOnError(it)
                        })
                )
            } else {
                emitter.onError(IllegalStateException("Unknown Banner type requested"))
            }
        }
    }

    companion object {
        private const val TAG = "SdkBannerProviderFactory"
    }
}
