/*
 * Carries the parameters of one feed load and gives them value equality. A data class would
 * compare its array fields by reference, so equals and hashCode are written by hand to compare
 * array contents instead.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import java.util.Arrays

data class FeedLoadRequest(
    val refresh: Boolean,
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val loadArticles: Boolean,
    val requestTarget: RequestTarget,
    val adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
    val forceRevenueTypes: Array<String>?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FeedLoadRequest

        if (refresh != other.refresh) return false
        if (!arraysEqual(revenueTypes, other.revenueTypes)) return false
        if (!arraysEqual(categories, other.categories)) return false
        if (!arraysEqual(cpsCategories, other.cpsCategories)) return false
        if (loadArticles != other.loadArticles) return false
        if (requestTarget != other.requestTarget) return false
        if (!arraysEqual(adnetworkCampaignTypes, other.adnetworkCampaignTypes)) return false
        if (!arraysEqual(forceRevenueTypes, other.forceRevenueTypes)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = refresh.hashCode()
        // Null arrays hash to 0, while an empty array hashes to 1 under Arrays.hashCode. Only the
        // first five fields enter the hash, which stays consistent with equals because equal
        // requests still hash alike.
        result = 31 * result + (revenueTypes?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (categories?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + (cpsCategories?.let { Arrays.hashCode(it) } ?: 0)
        result = 31 * result + loadArticles.hashCode()
        return result
    }

    private fun <T> arraysEqual(array1: Array<T>?, array2: Array<T>?): Boolean {
        // Null matches only null, so a null array and an empty array are unequal.
        if (array1 == null || array2 == null) return array1 == null && array2 == null
        // Compares element by element in order, so [a, b] and [b, a] differ.
        return Arrays.equals(array1, array2)
    }
}
