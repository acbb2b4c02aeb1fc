/*
 * Maps an ad error type and a step index to the ErrorTextSet an error view should show. Each error
 * kind owns a fixed list of steps. getErrorTextSet picks the list from the type and reads the
 * entry at the index. It falls back to the list's last entry when the index is out of range, so
 * later calls past the end stay on the final message. The last entry of every list has
 * isLastMessage set, and a null type yields emptyErrorTextSet, whose ids are all -1.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.R

object ErrorTextSetMapper {
    /**
     * Four-step fallback for types without their own list, including EMPTY_RESPONSE when the
     * caller is not on the last tab. Every step shares the title and image, while the description
     * and button advance with the index.
     */
    private val defaultTextSets =
        listOf(
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_first,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_first,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_second,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_second,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_third,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_third,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_fourth,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_fourth,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = true,
            ),
        )

    /**
     * Used only for EMPTY_RESPONSE on the last tab. It matches defaultTextSets except that the
     * fourth step takes its button text from the network strings.
     */
    private val emptyResponseTextSets =
        listOf(
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_first,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_first,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_second,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_second,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_third,
                buttonTextRes = R.string.zenvitec_feed_error_view_default_button_third,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_default_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_fourth,
                buttonTextRes = R.string.zenvitec_feed_error_view_network_button_second,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = true,
            ),
        )

    /**
     * Shared by SERVER_ERROR and CONNECTION_TIMEOUT. The description advances every step, the
     * title stays on the first string for steps one and two and then advances, and the button
     * changes only on the fourth step.
     */
    private val serverErrorTextSets =
        listOf(
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_network_title_first,
                descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_first,
                buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_network_title_first,
                descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_second,
                buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_network_title_second,
                descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_third,
                buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = false,
            ),
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_network_title_third,
                descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_fourth,
                buttonTextRes = R.string.zenvitec_feed_error_view_network_button_second,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = true,
            ),
        )

    /**
     * One step only, so any index resolves to it. buttonTextRes is -1, the EMPTY marker, which
     * makes RetryFeedErrorViewHolder hide its retry button.
     */
    private val googleAgePolicyTextSets =
        listOf(
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_age_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_age_description,
                buttonTextRes = -1,
                imageRes = R.drawable.zenvitec_feed_error_default_image,
                isLastMessage = true,
            ),
        )

    /**
     * One step only, and the only list that uses the privacy image instead of the default one.
     */
    private val privacyPolicyTextSets =
        listOf(
            ErrorTextSet(
                titleTextRes = R.string.zenvitec_feed_error_view_privacy_policy_title,
                descriptionTextRes = R.string.zenvitec_feed_error_view_privacy_policy_description,
                buttonTextRes = R.string.zenvitec_feed_error_view_privacy_policy_button,
                imageRes = R.drawable.zenvitec_feed_error_privacy_image,
                isLastMessage = true,
            ),
        )

    /**
     * Negative indices and indices past the end both fall back to the last entry through
     * getOrNull. For example, SERVER_ERROR with index 6 finds no entry and returns the fourth
     * server step, with isLastMessage true. GOOGLE_AGE_POLICY with index 2 returns its single
     * entry.
     */
    fun getErrorTextSet(
        type: AdError.AdErrorType?,
        index: Int,
        isLastTab: Boolean = false,
    ): ErrorTextSet {
        return when {
            type == null -> emptyErrorTextSet
            // EMPTY_RESPONSE takes its own list only when isLastTab is true; otherwise it drops
            // into the else branch and reads defaultTextSets.
            type == AdError.AdErrorType.EMPTY_RESPONSE && isLastTab -> {
                emptyResponseTextSets.getOrNull(index) ?: emptyResponseTextSets.last()
            }

            else -> {
                // Picks the list for the type. The second when below repeats the same choice, so
                // the fallback takes the last entry of that same list.
                when (type) {
                    AdError.AdErrorType.SERVER_ERROR,
                    AdError.AdErrorType.CONNECTION_TIMEOUT,
                    -> serverErrorTextSets
                    AdError.AdErrorType.GOOGLE_AGE_POLICY -> googleAgePolicyTextSets
                    AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> privacyPolicyTextSets
                    else -> defaultTextSets
                }.getOrNull(index) ?: when (type) {
                    AdError.AdErrorType.SERVER_ERROR,
                    AdError.AdErrorType.CONNECTION_TIMEOUT,
                    -> serverErrorTextSets
                    AdError.AdErrorType.GOOGLE_AGE_POLICY ->
                        googleAgePolicyTextSets
                    AdError.AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> privacyPolicyTextSets
                    else -> defaultTextSets
                }.last()
            }
        }
    }

    /**
     * All four ids are -1, so isEmptySet is true. The retry holder's observer skips binding this
     * set, while binding it directly, as getErrorView does at first, hides all four views.
     */
    val emptyErrorTextSet =
        ErrorTextSet(
            titleTextRes = -1,
            descriptionTextRes = -1,
            buttonTextRes = -1,
            imageRes = -1,
            isLastMessage = true,
        )
}
