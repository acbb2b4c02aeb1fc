/*
 * Holds the resource ids for one error message step, with EMPTY (-1) marking a part that is
 * absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorTextSet(
    @StringRes val titleTextRes: Int,
    @StringRes val descriptionTextRes: Int,
    @StringRes val buttonTextRes: Int,
    @DrawableRes val imageRes: Int,
    val isLastMessage: Boolean,
) {
    /**
     * True only when all four resource ids are EMPTY; isLastMessage is not checked.
     */
    fun isEmptySet(): Boolean {
        return titleTextRes == EMPTY &&
            descriptionTextRes == EMPTY &&
            buttonTextRes == EMPTY &&
            imageRes == EMPTY
    }

    companion object {
        const val EMPTY = -1
    }
}
