/*
 * Names one offerwall tab by its id and display name.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

data class OfwTabData(
    val tabID: String = "",
    val name: String = "",
)
