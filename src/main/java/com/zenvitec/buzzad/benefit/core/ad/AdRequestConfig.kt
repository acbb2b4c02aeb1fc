/*
 * Request settings made only through Builder, which starts with no count, native ads only, no
 * refresh and no filters. Each setter replaces its value, and build passes the current values to a
 * new config.
 */
package com.zenvitec.buzzad.benefit.core.ad

/**
 * What to ask the ads endpoint for: how many, which creative and revenue types, which
 * categories, and whether to start over instead of continuing from the last cursor.
 */
class AdRequestConfig private constructor(
    val count: Int?,
    val supportedTypes: List<AdType>,
    val refresh: Boolean,
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
) {
    class Builder {
        /**
         * Stays null unless count is called, and null is passed through to the config as it is.
         */
        private var count: Int? = null
        /**
         * Defaults to NATIVE alone; supportedTypes replaces the list rather than adding to it.
         */
        private var supportedTypes: List<AdType> = listOf(AdType.NATIVE)
        private var refresh = false
        private var revenueTypes: Array<String>? = null
        private var categories: Array<String>? = null
        private var cpsCategories: Array<String>? = null

        fun count(count: Int?) = apply { this.count = count }
        fun supportedTypes(types: List<AdType>) = apply { this.supportedTypes = types }
        fun refresh(refresh: Boolean) = apply { this.refresh = refresh }
        fun revenueTypes(types: Array<String>?) = apply { this.revenueTypes = types }
        fun categories(categories: Array<String>?) = apply { this.categories = categories }
        fun cpsCategories(categories: Array<String>?) = apply { this.cpsCategories = categories }
        /**
         * The list and the arrays go to the config as the same objects the builder holds.
         */
        fun build() = AdRequestConfig(count, supportedTypes, refresh, revenueTypes, categories, cpsCategories)
    }
}
