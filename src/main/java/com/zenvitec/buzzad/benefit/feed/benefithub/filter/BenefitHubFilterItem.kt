package com.zenvitec.buzzad.benefit.feed.benefithub.filter

/**
 * If you want to make a benefithub filter item, you have to create a businessmodel contains corresponding information.
 *
 * @property name The title that will be shown on the filter tab.
 * @property index An index which handles selected filter.
 * @property isSelected True if the filter item is selected.
 */

internal data class BenefitHubFilterItem(val name: String, val index: Int, var isSelected: Boolean)
