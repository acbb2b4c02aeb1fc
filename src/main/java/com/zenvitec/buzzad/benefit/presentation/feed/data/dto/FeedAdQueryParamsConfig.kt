package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import json.JsonName

/**
 * Ad query filters read from JSON; every field is optional and null when absent.
 */
data class FeedAdQueryParamsConfig(
    @JsonName("revenue_types")
    val revenueTypes: List<String>? = null,
    @JsonName("category")
    val categories: List<String>? = null,
    @JsonName("cps_category")
    val cpsCategories: List<String>? = null,
)
