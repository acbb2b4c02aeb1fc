/*
 * Holds on/off flags for the entries a configuration view may show. Every flag defaults to false,
 * so an entry stays hidden unless it is set.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class ConfigViewSetting(
    val allowNotice: Boolean = false,
    val allowContact: Boolean = false,
    val allowInquiry: Boolean = false,
    val allowTerms: Boolean = false,
    val allowPersonalTerms: Boolean = false,
    val allowVersion: Boolean = false,
    val allowAlliance: Boolean = false,
    val allowItemRecovery: Boolean = false
)
