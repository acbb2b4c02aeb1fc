/*
 * Maps a placement kind id to an ad kind, ignoring case, so "BANNER" gives Banner; Unknown's empty
 * value also catches an empty id.
 */
package com.zenrovel.cashblock.domain.model.adunit.entity

/**
 * The kind of ad a placement of an ad unit serves; an unknown id maps to Unknown.
 */
enum class AdsPlacementUnit(val value: String) {
    Banner("banner"),
    Native("native"),
    House("house"),
    Interstitial("interstitial"),
    Unknown("");

    companion object {
        fun from(value: String): AdsPlacementUnit = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: Unknown
    }
}
