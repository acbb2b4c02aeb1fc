/*
 * Holds a click id and a landing URL, both empty by default.
 */
package com.zenrovel.cashblock.domain.model.banner.entity

data class RewardCPCParticipateData(val clickID: String = "", val landingUrl: String = "")
