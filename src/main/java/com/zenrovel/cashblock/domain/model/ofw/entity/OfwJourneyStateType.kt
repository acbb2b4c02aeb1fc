/*
 * Codes rise with each step, 0 to 3; from(7), or any other code without a constant, gives NONE,
 * the same as code 0.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

/**
 * How far the user got with a campaign; an unknown code maps to NONE.
 */
enum class OfwJourneyStateType(val code: Int) {
    NONE(0),
    CLICKED(1),
    CONVERTED(2),
    REWARDED(3);

    companion object {
        fun from(code: Int): OfwJourneyStateType = values().firstOrNull { it.code == code } ?: NONE
    }
}
