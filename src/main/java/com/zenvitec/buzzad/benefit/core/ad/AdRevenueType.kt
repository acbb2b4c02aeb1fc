/*
 * from matches a value ignoring case, so "CPC" gives CPC; null or unknown strings give null.
 */
package com.zenvitec.buzzad.benefit.core.ad

enum class AdRevenueType(val value: String) {
    CPC("cpc"),
    CPA("cpa"),
    CPI("cpi"),
    CPM("cpm"),
    CPS("cps"),
    EXCPS("excps");

    companion object {
        @JvmStatic
        fun from(value: String?): AdRevenueType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
