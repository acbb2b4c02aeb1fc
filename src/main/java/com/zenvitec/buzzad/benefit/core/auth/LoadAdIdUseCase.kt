/*
 * Resolves the advertising id, with a fallback, once per subscription.
 */
package com.zenvitec.buzzad.benefit.core.auth

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.header.UuidUtil
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Reads the device's advertising id off the main thread. Where Play services cannot give one,
 * the install's own UUID stands in, so a session can still be asked for.
 */
object LoadAdIdUseCase {
    data class AdId(val id: String, val isLimitAdTrackingEnabled: Boolean)

    /**
     * The Single does nothing until subscribed, and each subscription reads the id anew on the IO
     * scheduler.
     */
    operator fun invoke(context: Context): Single<AdId> =
        Single.fromCallable {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // A null id from Play services keeps the reported limit-tracking flag but uses the
                // install UUID instead.
                AdId(info.id ?: UuidUtil.getUuid(context), info.isLimitAdTrackingEnabled)
            } catch (e: Exception) {
                BuzzLog.d("LoadAdIdUseCase", "advertising id unavailable", e)
                // Any Exception, such as Play services being missing, yields the UUID with
                // tracking not limited, so no Exception reaches the subscriber.
                AdId(UuidUtil.getUuid(context), false)
            }
        }.subscribeOn(Schedulers.io())
}
