package com.zenvitec.buzzad.benefit.extauth.data.model

import androidx.annotation.Keep

import yb.c_2

@Keep
data class GetAccountAuthorizationStateResponse(
    @c_2("success")
    val success: Boolean = false,
    @c_2("message")
    val message: String?,
)
