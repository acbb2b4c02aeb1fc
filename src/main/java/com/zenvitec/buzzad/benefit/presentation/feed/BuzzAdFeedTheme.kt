/*
 * Holds the Android resource IDs that the benefit feed uses for its navigation bar title and its
 * error screens, which pair drawables with title, description and button strings. The constructor
 * first fills every field with packaged defaults, then overlays the theme it is given: all fields
 * when that theme is a BuzzAdFeedTheme, only the base ZenvitecTheme values otherwise. Callers then
 * adjust single values through chainable setters, or copy a whole theme in with apply. The
 * companion's default builds a fresh theme from the global BuzzAdTheme on each read.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zenvitec.buzzad.benefit.presentation.BuzzAdTheme
import com.zenvitec.buzzad.benefit.presentation.theme.ZenvitecTheme

/**
 * The feed fields are declared without initializers, so the constructor must assign every one
 * before anything reads them. Adding a field means adding its default to the constructor, a copy
 * line to apply and, if callers may change it, a setter.
 */
class BuzzAdFeedTheme : ZenvitecTheme<BuzzAdFeedTheme> {
    /**
     * Each field is publicly readable but has a private setter, so outside code can change it only
     * through its chainable method or apply.
     */
    @StringRes
    var navigationBarTitle: Int
        private set

    @DrawableRes
    var noFillErrorImage: Int
        private set

    @StringRes
    var noFillErrorTitle: Int
        private set

    /**
     * The no-fill text comes as three numbered descriptions and buttons, plus two final variants:
     * one for the all filter and one for other filters. Each is a separate field, and this class
     * never chooses between them.
     */
    @StringRes
    var noFillErrorDescription1st: Int
        private set
    @StringRes
    var noFillErrorDescription2nd: Int
        private set
    @StringRes
    var noFillErrorDescription3rd: Int
        private set
    @StringRes
    var noFillErrorDescriptionFinalAllFilter: Int
        private set
    @StringRes
    var noFillErrorDescriptionFinalOtherFilters: Int
        private set
    @StringRes
    var noFillErrorButton1st: Int
        private set
    @StringRes
    var noFillErrorButton2nd: Int
        private set
    @StringRes
    var noFillErrorButton3rd: Int
        private set
    @StringRes
    var noFillErrorButtonFinalAllFilter: Int
        private set
    @StringRes
    var noFillErrorButtonFinalOtherFilters: Int
        private set

    /**
     * The user-profile and server errors each pair an image with a title and a description string.
     */
    @DrawableRes
    var userProfileErrorImage: Int
        private set

    @StringRes
    var userProfileErrorTitle: Int
        private set

    @StringRes
    var userProfileErrorDescription: Int
        private set

    @DrawableRes
    var serverErrorImage: Int
        private set

    @StringRes
    var serverErrorTitle: Int
        private set

    @StringRes
    var serverErrorDescription: Int
        private set

    /**
     * The privacy-policy, age-policy, network and unknown errors carry only an image here, with no
     * title or description field.
     */
    @DrawableRes
    var privacyPolicyErrorImage: Int
        private set

    @DrawableRes
    var agePolicyErrorImage: Int
        private set

    @DrawableRes
    var networkErrorImage: Int
        private set

    @DrawableRes
    var unknownErrorImage: Int
        private set

    /**
     * Takes a star-projected ZenvitecTheme, so any theme, such as the global BuzzAdTheme, can seed
     * a feed theme.
     */
    constructor(zenvitecTheme: ZenvitecTheme<*>) {
        navigationBarTitle = R.string.zenvitec_feed_benefit_hub_title
        // One drawable is the default image for the no-fill, user-profile and server errors, so
        // those screens share a picture until one of them is overridden.
        val defaultErrorImage = R.drawable.zenvitec_feed_ic_no_fill_error
        this.noFillErrorImage = defaultErrorImage
        this.noFillErrorTitle = R.string.zenvitec_feed_benefit_hub_no_fill_error_title

        this.noFillErrorDescription1st = R.string.zenvitec_feed_benefit_hub_no_fill_error_description_1st
        this.noFillErrorDescription2nd = R.string.zenvitec_feed_benefit_hub_no_fill_error_description_2nd
        this.noFillErrorDescription3rd = R.string.zenvitec_feed_benefit_hub_no_fill_error_description_3rd
        this.noFillErrorDescriptionFinalAllFilter = R.string.zenvitec_feed_benefit_hub_all_no_fill_error_description_final
        this.noFillErrorDescriptionFinalOtherFilters = R.string.zenvitec_feed_benefit_hub_no_fill_error_description_final

        this.noFillErrorButton1st = R.string.zenvitec_feed_benefit_hub_no_fill_error_button_1
        this.noFillErrorButton2nd = R.string.zenvitec_feed_benefit_hub_no_fill_error_button_2
        this.noFillErrorButton3rd = R.string.zenvitec_feed_benefit_hub_no_fill_error_button_3
        this.noFillErrorButtonFinalAllFilter = R.string.zenvitec_feed_benefit_hub_all_no_fill_error_button
        this.noFillErrorButtonFinalOtherFilters = R.string.zenvitec_feed_benefit_hub_no_fill_error_button_4

        this.userProfileErrorImage = defaultErrorImage
        this.userProfileErrorTitle = R.string.zenvitec_feed_benefit_hub_user_profile_not_set_error_title
        this.userProfileErrorDescription = R.string.zenvitec_feed_benefit_hub_user_profile_not_set_error_description

        this.serverErrorImage = defaultErrorImage
        this.serverErrorTitle = R.string.zenvitec_feed_benefit_hub_server_error_title
        this.serverErrorDescription = R.string.zenvitec_feed_benefit_hub_server_error_description

        this.privacyPolicyErrorImage = R.drawable.zenvitec_feed_ic_privacy_policy_error
        this.agePolicyErrorImage = R.drawable.zenvitec_feed_ic_user_profile_error
        this.networkErrorImage = R.drawable.zenvitec_feed_ic_network_error
        this.unknownErrorImage = R.drawable.zenvitec_feed_ic_unknown_error

        // Applied after the defaults so the given theme's values win
        if (zenvitecTheme is BuzzAdFeedTheme) {
            // The smart cast makes this call the member apply that takes a BuzzAdFeedTheme, which
            // also copies the base values. A member wins over Kotlin's apply scope function.
            this.apply(zenvitecTheme)
        } else {
            // A theme that is not a BuzzAdFeedTheme only carries the base ZenvitecTheme values, so
            // the feed-specific fields stay at the defaults set above.
            super.apply(zenvitecTheme)
        }
    }

    /**
     * Copies the base values through super.apply first, then all 23 feed fields one by one. The
     * feed fields are plain Int IDs, so later setter calls on the source theme do not reach this
     * instance.
     */
    fun apply(buzzAdFeedTheme: BuzzAdFeedTheme) {
        super.apply(buzzAdFeedTheme)
        this.navigationBarTitle = buzzAdFeedTheme.navigationBarTitle
        this.noFillErrorImage = buzzAdFeedTheme.noFillErrorImage
        this.noFillErrorTitle = buzzAdFeedTheme.noFillErrorTitle
        this.noFillErrorDescription1st = buzzAdFeedTheme.noFillErrorDescription1st
        this.noFillErrorDescription2nd = buzzAdFeedTheme.noFillErrorDescription2nd
        this.noFillErrorDescription3rd = buzzAdFeedTheme.noFillErrorDescription3rd
        this.noFillErrorDescriptionFinalAllFilter = buzzAdFeedTheme.noFillErrorDescriptionFinalAllFilter
        this.noFillErrorDescriptionFinalOtherFilters = buzzAdFeedTheme.noFillErrorDescriptionFinalOtherFilters
        this.noFillErrorButton1st = buzzAdFeedTheme.noFillErrorButton1st
        this.noFillErrorButton2nd = buzzAdFeedTheme.noFillErrorButton2nd
        this.noFillErrorButton3rd = buzzAdFeedTheme.noFillErrorButton3rd
        this.noFillErrorButtonFinalAllFilter = buzzAdFeedTheme.noFillErrorButtonFinalAllFilter
        this.noFillErrorButtonFinalOtherFilters = buzzAdFeedTheme.noFillErrorButtonFinalOtherFilters
        this.userProfileErrorImage = buzzAdFeedTheme.userProfileErrorImage
        this.userProfileErrorTitle = buzzAdFeedTheme.userProfileErrorTitle
        this.userProfileErrorDescription = buzzAdFeedTheme.userProfileErrorDescription
        this.serverErrorImage = buzzAdFeedTheme.serverErrorImage
        this.serverErrorTitle = buzzAdFeedTheme.serverErrorTitle
        this.serverErrorDescription = buzzAdFeedTheme.serverErrorDescription
        this.privacyPolicyErrorImage = buzzAdFeedTheme.privacyPolicyErrorImage
        this.agePolicyErrorImage = buzzAdFeedTheme.agePolicyErrorImage
        this.networkErrorImage = buzzAdFeedTheme.networkErrorImage
        this.unknownErrorImage = buzzAdFeedTheme.unknownErrorImage
    }

    fun navigationBarTitle(@StringRes navigationBarTitle: Int): BuzzAdFeedTheme {
        this.navigationBarTitle = navigationBarTitle
        return this
    }

    fun noFillErrorImage(@DrawableRes noFillErrorImage: Int): BuzzAdFeedTheme {
        this.noFillErrorImage = noFillErrorImage
        return this
    }

    fun noFillErrorTitle(@StringRes noFillErrorTitle: Int): BuzzAdFeedTheme {
        this.noFillErrorTitle = noFillErrorTitle
        return this
    }

    /**
     * Each description slot is set on its own; setting the first leaves the second, third and
     * final ones at their earlier values.
     */
    fun noFillErrorDescription1st(@StringRes noFillErrorDescription1st: Int): BuzzAdFeedTheme {
        this.noFillErrorDescription1st = noFillErrorDescription1st
        return this
    }
    fun noFillErrorDescription2nd(@StringRes noFillErrorDescription2nd: Int): BuzzAdFeedTheme {
        this.noFillErrorDescription2nd = noFillErrorDescription2nd
        return this
    }
    fun noFillErrorDescription3rd(@StringRes noFillErrorDescription3rd: Int): BuzzAdFeedTheme {
        this.noFillErrorDescription3rd = noFillErrorDescription3rd
        return this
    }
    fun noFillErrorDescriptionFinalAllFilter(@StringRes noFillErrorDescriptionFinalAllFilter: Int): BuzzAdFeedTheme {
        this.noFillErrorDescriptionFinalAllFilter = noFillErrorDescriptionFinalAllFilter
        return this
    }
    fun noFillErrorDescriptionFinalOtherFilters(@StringRes noFillErrorDescriptionFinalOtherFilters: Int): BuzzAdFeedTheme {
        this.noFillErrorDescriptionFinalOtherFilters = noFillErrorDescriptionFinalOtherFilters
        return this
    }

    fun noFillErrorButton1st(@StringRes noFillErrorButton1st: Int): BuzzAdFeedTheme {
        this.noFillErrorButton1st = noFillErrorButton1st
        return this
    }
    fun noFillErrorButton2nd(@StringRes noFillErrorButton2nd: Int): BuzzAdFeedTheme {
        this.noFillErrorButton2nd = noFillErrorButton2nd
        return this
    }
    fun noFillErrorButton3rd(@StringRes noFillErrorButton3rd: Int): BuzzAdFeedTheme {
        this.noFillErrorButton3rd = noFillErrorButton3rd
        return this
    }
    fun noFillErrorButtonFinalAllFilter(@StringRes noFillErrorButtonFinalAllFilter: Int): BuzzAdFeedTheme {
        this.noFillErrorButtonFinalAllFilter = noFillErrorButtonFinalAllFilter
        return this
    }
    fun noFillErrorButtonFinalOtherFilters(@StringRes noFillErrorButtonFinalOtherFilters: Int): BuzzAdFeedTheme {
        this.noFillErrorButtonFinalOtherFilters = noFillErrorButtonFinalOtherFilters
        return this
    }


    /**
     * Image setters take drawable IDs while title and description setters take string IDs; passing
     * one kind in place of the other is caught only by lint.
     */
    fun userProfileErrorImage(@DrawableRes userProfileErrorImage: Int): BuzzAdFeedTheme {
        this.userProfileErrorImage = userProfileErrorImage
        return this
    }

    fun userProfileErrorTitle(@StringRes userProfileErrorTitle: Int): BuzzAdFeedTheme {
        this.userProfileErrorTitle = userProfileErrorTitle
        return this
    }

    fun userProfileErrorDescription(@StringRes userProfileErrorDescription: Int): BuzzAdFeedTheme {
        this.userProfileErrorDescription = userProfileErrorDescription
        return this
    }

    fun serverErrorImage(@DrawableRes serverErrorImage: Int): BuzzAdFeedTheme {
        this.serverErrorImage = serverErrorImage
        return this
    }

    fun serverErrorTitle(@StringRes serverErrorTitle: Int): BuzzAdFeedTheme {
        this.serverErrorTitle = serverErrorTitle
        return this
    }

    fun serverErrorDescription(@StringRes serverErrorDescription: Int): BuzzAdFeedTheme {
        this.serverErrorDescription = serverErrorDescription
        return this
    }

    /**
     * Besides apply, these four setters are the only way to change the privacy-policy, age-policy,
     * network and unknown error images.
     */
    fun privacyPolicyErrorImage(@DrawableRes privacyPolicyErrorImage: Int): BuzzAdFeedTheme {
        this.privacyPolicyErrorImage = privacyPolicyErrorImage
        return this
    }

    fun agePolicyErrorImage(@DrawableRes agePolicyErrorImage: Int): BuzzAdFeedTheme {
        this.agePolicyErrorImage = agePolicyErrorImage
        return this
    }

    fun networkErrorImage(@DrawableRes networkErrorImage: Int): BuzzAdFeedTheme {
        this.networkErrorImage = networkErrorImage
        return this
    }

    fun unknownErrorImage(@DrawableRes unknownErrorImage: Int): BuzzAdFeedTheme {
        this.unknownErrorImage = unknownErrorImage
        return this
    }

    companion object {
        @JvmStatic
        val default: BuzzAdFeedTheme
            get() = BuzzAdFeedTheme(BuzzAdTheme.globalTheme)
    }
}
