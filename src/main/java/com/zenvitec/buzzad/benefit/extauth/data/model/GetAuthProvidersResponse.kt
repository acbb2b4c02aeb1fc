/*
 * The provider list of a lookup response; the list stays empty when the field is missing, because
 * the only constructor parameter has a default.
 */
package com.zenvitec.buzzad.benefit.extauth.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetAuthProvidersResponse(
    @SerializedName("auth_providers")
    val authProviders: List<ExternalAuthProvider> = emptyList(),
)
