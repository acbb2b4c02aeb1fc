/*
 * Sealed set of campaign kinds, where each variant pairs a name string with the component model it
 * carries. The Deprecated and Unknown variants carry no component.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model

internal sealed class CampaignType(val name: String) {
    data class Attendance(val component: AttendanceCampaignComponent) : CampaignType("attendance")
    data class AttendanceV2(val component: AttendanceCampaignComponentV2) : CampaignType("attendance_v2")
    data class Referral(val component: ReferralCampaignComponent) : CampaignType("referral")
    data class Stamp(val component: StampCampaignComponent) : CampaignType("stamp")
    data class OptInMarketing(val component: OptInMarketingCampaignComponent) : CampaignType("opt_in_marketing")
    /**
     * The name is not fixed here but taken from the enum's value, so Modular(Roulette, ...) is
     * named "roulette".
     */
    data class Modular(
        val modularCampaignType: ModularCampaignType,
        val component: ModularPageComponent,
    ) : CampaignType(modularCampaignType.value)
    data class Result(val component: CampaignResultComponent) : CampaignType("result")
    /**
     * The name embeds the given type, so Deprecated("foo") is named "deprecated(foo)".
     */
    data class Deprecated(val type: String) : CampaignType("deprecated($type)")
    object Unknown : CampaignType("unknown")

    enum class ModularCampaignType(val value: String) {
        Roulette("roulette"),
        ScratchLottery("scratch_lottery"),
        Web("web"),
        Unspecified("unspecified"),
    }
}
