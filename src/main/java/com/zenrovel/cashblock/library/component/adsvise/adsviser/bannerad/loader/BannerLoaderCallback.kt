/*
 * Receives a loader's outcome: onLoaded with the ready view and the answering network, onFailed
 * with an AdsviserError, and onClicked on each click.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.bannerad.loader

import android.view.View
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserError
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AdsviserNetworkUnit

internal interface BannerLoaderCallback {
    fun onLoaded(view: View, networkUnit: AdsviserNetworkUnit)
    fun onFailed(error: AdsviserError)
    fun onClicked()
}
