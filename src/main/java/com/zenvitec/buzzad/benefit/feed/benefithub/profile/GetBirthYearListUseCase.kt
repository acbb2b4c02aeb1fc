/*
 * Lists birth years as strings, newest first, from the current year minus 14 down to the current
 * year minus 100. For a current year Y, that is Y-14 through Y-100 inclusive, giving 87 entries.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.profile

import java.util.Calendar

class GetBirthYearListUseCase {
    operator fun invoke() = (getMaxBirthYear() downTo getMinBirthYear()).toList()
        .map { it.toString() }

    private fun getCurrentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.YEAR)
    }

    private fun getMinBirthYear() = getCurrentYear() - MIN_BIRTH_YEAR_GAP

    private fun getMaxBirthYear() = getCurrentYear() - MAX_BIRTH_YEAR_GAP

    companion object {
        const val MAX_BIRTH_YEAR_GAP = 14
        const val MIN_BIRTH_YEAR_GAP = 100
    }
}
