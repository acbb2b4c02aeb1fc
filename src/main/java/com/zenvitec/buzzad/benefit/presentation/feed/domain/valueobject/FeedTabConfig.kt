package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.google.gson.annotations.SerializedName

/**
 * model class to define feed tab that contains name and 2 types of request data
 * If two type of data exists, [filters] will be prioritized.
 *
 * @property name name of tab.
 * @property data target unit and campaignFilter. Only one of [data] or [filters] is needed.
 * @property filters [FeedFilterConfig] list; one of them is selected by its name
 */
data class FeedTabConfig(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("data")
    val data: FeedRequestData? = null,

    @SerializedName("filters")
    val filters: List<FeedFilterConfig>? = null
) {
    /**
     *  Get request data for the current tab
     *  @param filterName If null and there are no [filters], [data] will be used. Otherwise the data from [filters] that has same name will be used
     */
    fun getRequestData(filterName: String? = null): FeedRequestData? {
        // Only the case with no filter name and no filters falls back to data; once either is
        // present, data is never used.
        return if (filterName == null && filters == null) {
            data
        } else {
            // A filter name with no filters list yields null rather than data.
            val filters = filters ?: return null
            // A null filterName only matches a filter whose name is also null; the first match
            // wins when names repeat.
            val filter = filters.find { filterName == it.name } ?: return null
            filter.data
        }
    }

    /**
     * Returns the data of the first filter, or [data] if there is none
     */
    val firstRequestData: FeedRequestData?
        get() {
            // An empty filters list falls back to data, the same as a null list.
            return filters?.getOrNull(0)?.data ?: data
        }
}
