/*
 * Decides from a birth year alone whether a user counts as a child, with age taken as the current
 * calendar year minus the birth year.
 */
package com.zenvitec.buzzad.benefit.policy

import java.util.Calendar

class FamiliesPolicy {
    private fun getCurrentYear(): Int {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR)
    }

    fun isChild(birthYear: Int?): Boolean {
        // A missing year or a year before 1900 is treated as a child, so unknown or implausible
        // input leans toward restriction.
        return if (birthYear == null) {
            // 생년월일이 기재되지 않음
            true
        } else if (birthYear < 1900) {
            // 생년월일이 1900년 이전인 경우
            true
        } else {
            isChildAge(getAge(birthYear))
        }
    }

    fun getAge(birthYear: Int): Int {
        return getAge(getCurrentYear(), birthYear)
    }

    /**
     * Month and day are ignored, so someone who has not yet had this year's birthday is counted
     * one year older; getAge(30, 17) is 13.
     */
    fun getAge(currentYear: Int, birthYear: Int): Int {
        return currentYear - birthYear
    }

    /**
     * The limit is inclusive: age 13 is a child and age 14 is not.
     */
    fun isChildAge(age: Int): Boolean {
        return age <= RESTRICTED_MAXIMUM_AGE
    }

    companion object {
        const val RESTRICTED_MAXIMUM_AGE = 13
    }
}
