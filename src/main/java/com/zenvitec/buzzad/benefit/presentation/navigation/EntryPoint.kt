/*
 * Records where a navigation started: a Type plus an optional unit, session, name suffix and
 * overlay content type, passed between components as a Parcelable. name joins the type key with
 * the postfix. writeToParcel and Creator must handle the five fields in the same order, and the
 * type travels as its constant name, not its key.
 */
package com.zenvitec.buzzad.benefit.presentation.navigation

import android.os.Parcel
import android.os.ParcelUuid
import android.os.Parcelable

data class EntryPoint @JvmOverloads constructor(
    val type: Type,
    val unitId: String? = null,
    val biSessionId: ParcelUuid? = null,
    val namePostfix: String? = null,
    val overlayContentType: String? = null
) : Parcelable {

    /**
     * toString returns the key, which name uses. For example, NATIVE_TO_FEED_OVERLAY prints
     * "native_to_feed_overlay".
     */
    enum class Type(private val key: String) {
        FEED("feed"),
        NATIVE("native"),
        NATIVE_TO_FEED_OVERLAY("native_to_feed_overlay"),
        NATIVE2_TO_FEED_OVERLAY("native2_to_feed_overlay"),
        INTERSTITIAL("interstitial"),
        POP("pop"),
        POP_SERVICE_NOTI("pop_service_noti"),
        IN_APP_POP("in_app_pop"),
        CAROUSEL_SLIDE("carousel_slide"),
        CUSTOM_ENTRY_POINT("custom_entry_point"),
        CUSTOM_FRAGMENT("custom_fragment"),
        UNKNOWN("unknown");

        override fun toString(): String = key
    }

    val name: String
        get() {
            // For example, FEED with namePostfix "main" gives "feed_main", and with a null postfix
            // it gives "feed".
            return if(namePostfix != null) "${type}_$namePostfix" else type.toString()
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as "FEED", not the key, because createFromParcel reads it
        // back with valueOf.
        out.writeString(type.name)
        out.writeString(unitId)
        out.writeParcelable(biSessionId, flags)
        out.writeString(namePostfix)
        out.writeString(overlayContentType)
    }

    class Creator : Parcelable.Creator<EntryPoint> {
        override fun createFromParcel(parcel: Parcel): EntryPoint {
            return EntryPoint(
                Type.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readParcelable<ParcelUuid>(EntryPoint::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EntryPoint?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryPoint> = Creator()
    }
}
