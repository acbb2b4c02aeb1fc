/*
 * One offerwall list item in raw form: productID is text and journeyState an int code, which
 * OfwProductType.from and OfwJourneyStateType.from can turn into types.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

data class OfwMainData(
    val advertiseID: String = "",
    val productID: String = "",
    val badgeIconUrl: String = "",
    val title: String = "",
    val displayTitle: String = "",
    val iconUrl: String = "",
    val state: Int = 0,
    val userGuide: String = "",
    val actionName: String = "",
    val reward: Int = 0,
    val packageName: String = "",
    val journeyState: Int = 0,
    val actionBGColor: String = "",
    val additionalDescription: String = "",
)
