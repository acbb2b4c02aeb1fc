/*
 * Stores six color strings, a light and a dark value for each of three roles, and turns one into a
 * color int on each getter call, depending on whether the context is in night mode. Parceling
 * writes the six strings in a fixed order, and Creator reads them back in that same order, so the
 * two sequences must stay aligned. Because parsing is lazy, a string that Color.parseColor rejects
 * throws only when that color is requested.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

class BrandColorTheme(
    private val primaryColor: String,
    private val secondaryColor: String,
    private val secondaryVariantColor: String,
    private val darkPrimaryColor: String,
    private val darkSecondaryColor: String,
    private val darkSecondaryVariantColor: String,
) : Parcelable {

    /**
     * Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits. Only UI_MODE_NIGHT_YES picks
     * the dark value, so an undefined night mode falls back to light.
     */
    fun getPrimaryColor(context: Context) =
        Color.parseColor(
            if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
                == UI_MODE_NIGHT_YES
            ) {
                darkPrimaryColor
            } else {
                primaryColor
            },
        )

    fun getSecondaryColor(context: Context) =
        Color.parseColor(
            if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
                == UI_MODE_NIGHT_YES
            ) {
                darkSecondaryColor
            } else {
                secondaryColor
            },
        )

    fun getSecondaryVariantColor(context: Context) =
        Color.parseColor(
            if ((context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK)
                == UI_MODE_NIGHT_YES
            ) {
                darkSecondaryVariantColor
            } else {
                secondaryVariantColor
            },
        )

    class Creator : Parcelable.Creator<BrandColorTheme> {
        override fun createFromParcel(parcel: Parcel): BrandColorTheme {
            // Reads the strings in the order writeToParcel wrote them, and each !! throws if that
            // slot holds a null string.
            return BrandColorTheme(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BrandColorTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandColorTheme> = Creator()
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        with(out) {
            // Light primary, secondary and variant come first, then the three dark values.
            writeString(primaryColor)
            writeString(secondaryColor)
            writeString(secondaryVariantColor)
            writeString(darkPrimaryColor)
            writeString(darkSecondaryColor)
            writeString(darkSecondaryVariantColor)
        }
    }
}
