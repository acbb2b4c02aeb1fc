package com.zenvitec.buzzad.benefit.externalprofile.domain.model

import androidx.annotation.Keep
import com.google.gson.j_2
import yb.c_2

/**
 * Kept so the serialized names survive shrinking; extra stays raw JSON.
 */
@Keep
data class ExternalProfile(
    @c_2("external_id") val externalId: String,
    @c_2("app_key") val appKey: String,
    @c_2("extra") val extra: j_2,
)
