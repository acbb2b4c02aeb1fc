/*
 * Lets the in-app message screen hand a tap's campaign id, deep link and destination to whatever
 * handles it.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

/**
 * Told which campaign, deep link or destination an in-app message leads to when it is tapped.
 */
internal interface InAppMessageClickListener {
    fun onClick(campaignId: String, deepLink: String, destination: String)
}
