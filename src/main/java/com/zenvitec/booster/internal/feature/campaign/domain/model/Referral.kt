/*
 * Parcelable pair of referral URLs; writeToParcel writes verificationUrl then authorizationUrl,
 * and Creator reads them back in that order.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.os.Parcel
import android.os.Parcelable

data class Referral(
    val verificationUrl: String,
    val authorizationUrl: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(verificationUrl)
        out.writeString(authorizationUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Referral> = Creator()
    }

    class Creator : Parcelable.Creator<Referral> {
        override fun createFromParcel(parcel: Parcel): Referral {
            return Referral(
                verificationUrl = parcel.readString()!!,
                authorizationUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
    }
}
