package com.zenvitec.buzzad.benefit.extauth.data.model

import androidx.annotation.Keep

import yb.c_2

@Keep
data class GetAccountResponse(
    @c_2("account_id")
    val accountId: String,
    @c_2("gender")
    val gender: String?,
    @c_2("year_of_birth")
    val yearOfBirth: Int?
) {
}
