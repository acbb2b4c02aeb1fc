/*
 * Only one kind exists: the house interstitial.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

/** The kind of interstitial a loader shows; HOUSE is the ad unit's own image. */
enum class InterstitialUnit {
    INTERSTITIAL_HOUSE,
}
