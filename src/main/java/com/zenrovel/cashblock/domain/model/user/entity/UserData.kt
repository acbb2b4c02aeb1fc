/*
 * Immutable holder of a user's identifiers, demographic fields, verification flag and join time,
 * with every field defaulted so it can be built empty.
 */
package com.zenrovel.cashblock.domain.model.user.entity

import org.joda.time.DateTime

data class UserData(
    val appId: String = "",
    val userId: String = "",
    val uniqueId: String = "",
    val gender: UserGender? = null,
    val birthDate: String = "",
    val ageVerified: Boolean = false,
    val deviceAdid: String = "",
    val joinDateTime: DateTime? = null,
)
