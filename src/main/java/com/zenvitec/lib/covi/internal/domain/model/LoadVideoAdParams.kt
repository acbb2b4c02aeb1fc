/*
 * Everything needed to request one video ad, including the viewer's age and gender.
 */
package com.zenvitec.lib.covi.internal.domain.model

data class LoadVideoAdParams(
    val videoAdKey: String,
    val adId: String,
    val age: Int,
    val gender: Gender,
    val autoPlay: AutoPlay,
    val pcode: String,
    val category: String,
) {
    enum class Gender {
        MALE, FEMALE
    }
}
