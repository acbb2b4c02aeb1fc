/*
 * Holds the daily-reward state the repository returns, split into Details and EntryPoint. Details
 * carries attendance progress, the reward amount, tooltip and notice text. EntryPoint carries the
 * attended flag, the reward callback and display fields, and only some of its text and URL fields
 * may be null.
 */
package com.zenvitec.buzzad.benefit.base.internal.dailyreward.domain.model

data class DailyReward(
  val details: Details,
  val entryPoint: EntryPoint,
) {
  data class Details(
    val title: String?,
    val description: String?,
    val attendedDays: Int,
    val maxAttendableDays: Int,
    val rewardPointAmount: Int,
    val tooltipMessage: String,
    val notice: List<String>,
    val attendanceResultMessage: String?,
  )

  data class EntryPoint(
    val isAttended: Boolean,
    val rewardCallback: String,
    val iconUrl: String?,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val ctaText: String?,
  )
}
