/*
 * Resolves feed settings into request data for each tab and filter. Without tabs, the top-level
 * data and filters act as a single tab at position 0.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class FeedRemoteConfig(
    @SerializedName("auto_loading")
    @get:JvmName("isAutoLoadingEnabled")
    val autoLoadingEnabled: Boolean,
    @SerializedName("data")
    val data: FeedRequestData? = null,
    @SerializedName("filters")
    val filters: List<FeedFilterConfig>? = null,
    @SerializedName("tabs")
    val tabs: List<FeedTabConfig>? = null,
) {
    /**
     * With no tabs this is a single null entry, so there is always at least one position.
     */
    val tabNames: List<String?>
        get() {
            val tabConfig = tabs
            if (!tabConfig.isNullOrEmpty()) {
                return tabConfig.map { it.name }
            }
            return listOf(null)
        }

    /**
     * A lone tab whose name is null or empty does not enable tab UI.
     */
    val isTabUiEnabled: Boolean
        get() {
            val tabConfig = tabs
            return !tabConfig.isNullOrEmpty() && (tabConfig.size > 1 || tabConfig.size == 1 && !TextUtils.isEmpty(tabConfig[0].name))
        }

    val allRequestData: List<FeedRequestData?>
        get() {
            val tabConfig = tabs
            // Even an empty tabs list takes this branch.
            if (tabConfig != null) {
                return tabConfig.map { it.firstRequestData }
            }

            // Without tabs, the first filter's data is used, falling back to the top-level data.
            val filterConfig = filters?.getOrNull(0)
            val requestData = filterConfig?.data ?: data
            return listOf(requestData)
        }

    fun isFilterUiEnabled(tabPosition: Int): Boolean {
        return getFilterNames(tabPosition).isNotEmpty()
    }

    fun getFilterNames(tabPosition: Int): List<String> {
        val tabConfig = tabs?.getOrNull(tabPosition)
        // No tabs or an out-of-range index falls back to the top-level filters, and unnamed
        // filters are dropped.
        val filterConfig = if (tabConfig == null) filters else tabConfig.filters
        return filterConfig?.mapNotNull { it.name } ?: emptyList()
    }

    fun getRequestData(tabPosition: Int, filterName: String? = null): FeedRequestData? {
        if (tabPosition == 0 && tabs == null) {
            // Top-level data is returned only when there is no filter name and no filters;
            // otherwise the result is the data of the filter matching the name, or null if none
            // matches.
            if (filterName == null && filters == null) {
                return data
            }

            return filters?.find { filterName == it.name }?.data
        } else {
            // A nonzero position without tabs, or an out-of-range index, gives null.
            return tabs?.getOrNull(tabPosition)?.getRequestData(filterName)
        }
    }
}
