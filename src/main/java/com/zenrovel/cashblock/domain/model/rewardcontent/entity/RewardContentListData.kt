/*
 * Holds one reward content entry, in which every field defaults to an empty string or to false.
 */
package com.zenrovel.cashblock.domain.model.rewardcontent.entity

data class RewardContentListData(
    val rewardContentId: String = "",
    val title: String = "",
    val link: String = "",
    val image: String = "",
    var amount: String = "",
    val author: String = "",
    val pubDate: String = "",
    var isRead: Boolean = false
)
