/*
 * Holds a Gson-mapped video creative whose autoplay mode is stored as an AutoplayType name,
 * ENABLED when constructed without one.
 */
package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

data class CreativeVideoSdkCovi(
        @SerializedName("video_ad_key") var videoAdKey: String? = null,
        @SerializedName("pcode") var pcode: String,
        @SerializedName("category") var category: String,
        @SerializedName("autoplay") var autoplay: String = AutoplayType.ENABLED.name
): CreativeVideo()
