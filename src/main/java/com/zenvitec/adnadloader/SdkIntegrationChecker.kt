/*
 * Reports whether each supported banner SDK is usable in this build. Every check has two parts:
 * the network's name must be listed in POSSIBLE_SDK_FOR_BUILD_VERSION, and both the mediation
 * module's BuildConfig and the SDK's ad class must load. A failed lookup is logged and turned into
 * false, so the checks return a Boolean instead of throwing. The class holds no state, and the
 * checks do not depend on one another.
 */
package com.zenvitec.adnadloader

import android.annotation.SuppressLint
import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAdCustomLayout
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd

class SdkIntegrationChecker {


    /**
     * CheckResult is suppressed because Class.forName is called only for its side effect of
     * throwing when a class is absent.
     */
    @SuppressLint("CheckResult")
    fun hasFiveBannerIntegrated(): Boolean {
        return try {
            // apply returns the contains result unchanged. The class lookups run only when the
            // name is listed, and a lookup that throws is turned into false by the catch.
            POSSIBLE_SDK_FOR_BUILD_VERSION.contains(SdkIntegrationChecker.FIVE_BANNER).apply {
                if (this) {
                    Class.forName(com.zenvitec.mediation.five.BuildConfig::class.java.name)
                    Class.forName(FiveAdCustomLayout::class.java.name)
                }
            }

        } catch (t: Throwable) {
            BuzzLog.d(TAG, "FIVE is not integrated.")
            false
        }
    }

    @SuppressLint("CheckResult")
    fun hasIgaworksBannerIntegrated(): Boolean {
        return try {
            POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_BANNER).apply {
                if (this) {
                    Class.forName(com.zenvitec.mediation.igaworks.BuildConfig::class.java.name)
                    Class.forName(AdPopcornSSPBannerAd::class.java.name)
                }
            }

        } catch (t: Throwable) {
            BuzzLog.d(TAG, "IGAW_BANNER is not integrated.")
            false
        }
    }

    @SuppressLint("CheckResult")
    fun hasIgaworksNativeIntegrated(): Boolean {
        return try {
            POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_NATIVE_BANNER).apply {
                if (this) {
                    // Both IGAWORKS checks use the same BuildConfig and differ only in the SDK ad
                    // class they look up.
                    Class.forName(com.zenvitec.mediation.igaworks.BuildConfig::class.java.name)
                    Class.forName(AdPopcornSSPNativeAd::class.java.name)
                }
            }

        } catch (t: Throwable) {
            BuzzLog.d(TAG, "IGAW_NATIVE is not integrated.")
            false
        }
    }


    companion object {
        const val FIVE_BANNER = "FIVE"
        const val IGAWORKS_NATIVE_BANNER = "IGAW_NATIVE"
        const val IGAWORKS_BANNER = "IGAW_BANNER"
        const val COVI_VIDEO = "COVI_SDK"

        /**
         * A name that is absent here makes its check return false without any class lookup.
         */
        val POSSIBLE_SDK_FOR_BUILD_VERSION: Set<String> =
                linkedSetOf(FIVE_BANNER, IGAWORKS_NATIVE_BANNER, IGAWORKS_BANNER)

        private const val TAG = "SdkIntegrationChecker"
    }
}
