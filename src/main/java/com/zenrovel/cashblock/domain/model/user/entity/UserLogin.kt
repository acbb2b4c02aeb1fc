/*
 * Bundles the results of a login: the SDK user ID, an age-verification state that defaults to
 * NONE, and a block access token with its network token type and unit type.
 */
package com.zenrovel.cashblock.domain.model.user.entity

import com.zenrovel.cashblock.domain.model.basement.entity.BlockNetworkTokenType

data class UserLogin(
    val sdkUserID: String = "",
    val ageVerifiedType: AgeVerifiedType = AgeVerifiedType.NONE,
    val blockAccessToken: String = "",
    val blockNetworkTokenType: BlockNetworkTokenType? = null,
    val blockUnitType: String = ""
)
