/*
 * Gson target for the ads reply. Both fields may be null, which the remote source turns into an
 * empty list and a cleared cursor.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source.remote

import com.google.gson.annotations.SerializedName
import com.zenvitec.buzzad.benefit.core.models.Ad

data class AdsResponse(
    @SerializedName("ads") val ads: List<Ad>?,
    @SerializedName("cursor") val cursor: String?,
)
