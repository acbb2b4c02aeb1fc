/*
 * Holds a campaign's referral section as a CampaignComponent: the code and its copy-button texts,
 * whether navigation is enabled and the message shown when it is blocked, the Referral, and
 * registration counts, where maxRegistered may be absent.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal data class CampaignReferral(
    val code: String,
    val codeDescription: String,
    val copyButtonText: String,
    val copyButtonGuideText: String,
    val navigateEnable: Boolean,
    val referralMessage: String,
    val blockNavigationMessage: String,
    val referral: Referral,
    val effectiveRegistrations: Int,
    val maxRegistered: Int?
) : CampaignComponent {
    /**
     * Lists all ten properties in declaration order; an absent maxRegistered prints as the text
     * null.
     */
    override fun toString(): String {
        return "CampaignReferral(" +
            "code=$code, " +
            "codeDescription=$codeDescription, " +
            "copyButtonText=$copyButtonText, " +
            "copyButtonGuideText=$copyButtonGuideText, " +
            "navigateEnable=$navigateEnable, " +
            "referralMessage=$referralMessage, " +
            "blockNavigationMessage=$blockNavigationMessage, " +
            "referral=$referral, " +
            "effectiveRegistrations=$effectiveRegistrations, " +
            "maxRegistered=$maxRegistered)"
    }
}
