/*
 * One offerwall campaign as shown to the user, with typed product and journey fields defaulting to
 * UNKNOWN and NONE, raw int state codes, and click data whose time is null when absent;
 * contactState defaults to -1, not 0.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

import org.joda.time.DateTime

data class OfwImpressionItemData(
    val advertiseID: String = "",
    val productID: OfwProductType = OfwProductType.UNKNOWN,
    val title: String = "",
    val displayTitle: String = "",
    val iconUrl: String = "",
    val state: Int = 0,
    val actionName: String = "",
    val userGuide: String = "",
    val reward: Int = 0,
    val packageName: String = "",
    val impressionID: String = "",
    val actionGuide: String = "",
    val journeyState: OfwJourneyStateType = OfwJourneyStateType.NONE,
    val clickID: String = "",
    val clickDateTime: DateTime? = null,
    val contactState: Int = -1,
)
