package com.zenvitec.booster.internal.feature.notification.infrastructure

import yb.c_2

/**
 * The serialized field name is fixed by the annotation, so renaming the property does not change
 * the payload.
 */
data class FCMTokenDto(
    @c_2("token")
    val token: String
)
