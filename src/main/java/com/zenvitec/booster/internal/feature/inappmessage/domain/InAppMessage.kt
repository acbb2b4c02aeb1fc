/*
 * Holds one in-app message's four text fields and lets Android pass it through a Parcel, writing
 * and reading them in one fixed order.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.os.Parcel
import android.os.Parcelable

data class InAppMessage(
    val campaignId: String,
    val deepLink: String,
    val destination: String,
    val imageUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(campaignId)
        out.writeString(deepLink)
        out.writeString(destination)
        out.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InAppMessage> {
            // Reads the fields in the same order writeToParcel wrote them; a null string makes !!
            // throw.
            override fun createFromParcel(p: Parcel) = InAppMessage(p.readString()!!, p.readString()!!, p.readString()!!, p.readString()!!)
            override fun newArray(size: Int): Array<InAppMessage?> = arrayOfNulls(size)
        }
    }
}
