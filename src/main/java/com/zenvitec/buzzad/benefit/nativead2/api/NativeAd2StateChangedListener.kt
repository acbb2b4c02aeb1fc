/*
 * Callbacks for one pool slot. onNext delivers each ad to show, onComplete ends the sequence, and
 * onError reports a failed first load.
 */
package com.zenvitec.buzzad.benefit.nativead2.api

import com.zenvitec.buzzad.benefit.core.ad.AdError

/**
 * The state of one slot of a pool: an ad was requested, the next ad is shown, no more ads will
 * come, or the first load failed.
 */
interface NativeAd2StateChangedListener {
    fun onRequested()

    fun onNext(nativeAd2: NativeAd2)

    fun onComplete()

    fun onError(adError: AdError)
}
