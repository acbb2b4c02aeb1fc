/*
 * Describes an externally authenticated account parsed from JSON: an account ID plus gender and
 * birth year. Gender and birth year are nullable, so callers must handle their absence.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.model

import androidx.annotation.Keep
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.google.gson.annotations.SerializedName

@Keep
data class ExternalAuthAccount constructor(
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("gender")
    val gender: UserProfile.Gender?,
    @SerializedName("year_of_birth")
    val yearOfBirth: Int?,
)
