/*
 * Two fixed entry points. Reporting a new entry point means adding a constant with its own string
 * here.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.bi_event

// Where the daily reward page was opened from, sent as daily_reward_entry_point.
enum class BenefitHubDailyRewardEntryPoint(val value: String) {
    CheckInPopUp("check_in_pop_up"),
    EventZoneButton("event_zone_button"),
}
