/*
 * Translates between Covi SDK types and the library's domain types: ad content into VideoAd,
 * AutoPlay and gender into the SDK's request codes, and SDK errors into domain exceptions.
 */
package com.zenvitec.lib.covi.internal.covi.service

import ad.vast.VastAd
import ad.vast.VastAdError
import com.zenvitec.lib.covi.internal.domain.model.AutoPlay
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.model.VideoAdInvalidParameterException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdNoFillException
import com.zenvitec.lib.covi.internal.domain.model.VideoAdUnknownException

internal class Mapper {
    fun map(vastAd: VastAd): VideoAd {
        return VideoAd(
            vastAd.nativeItem.title,
            vastAd.nativeItem.bodyCopy,
            vastAd.nativeItem.logo,
            vastAd.nativeItem.landingButton,
        )
    }

    fun map(autoPlay: AutoPlay): String {
        // Only ENABLED maps to "atp"; ON_WIFI is sent the same as DISABLED.
        return when (autoPlay) {
            AutoPlay.ENABLED -> "atp"
            AutoPlay.DISABLED, AutoPlay.ON_WIFI -> "ctp"
        }
    }

    fun map(gender: LoadVideoAdParams.Gender): String {
        return when (gender) {
            LoadVideoAdParams.Gender.MALE -> GENDER_MALE
            LoadVideoAdParams.Gender.FEMALE -> GENDER_FEMALE
        }
    }

    fun map(adError: VastAdError): Throwable {
        val errorCode = adError.errorCode
        val errorMessage = "${adError.errorCode}: ${adError.errorMessage}"

        // E001 to E004 become invalid-parameter errors and E100 becomes no-fill; any other code,
        // for example E005, becomes unknown. Each message has the form "code: message", the same
        // text CoviVideoAdService logs.
        return when (errorCode) {
            "E001", "E002", "E003", "E004" -> VideoAdInvalidParameterException(
                errorMessage
            )

            "E100" -> VideoAdNoFillException(errorMessage)

            else -> VideoAdUnknownException(errorMessage)
        }
    }
}

private const val GENDER_MALE = "M"
private const val GENDER_FEMALE = "F"
