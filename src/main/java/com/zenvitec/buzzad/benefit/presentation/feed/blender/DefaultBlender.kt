/*
 * Merges ads and articles in one pass over the ads, taking articles from a single iterator so each
 * article is placed once.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.blender

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Ads keep their order; one article follows every [ADS_PER_ARTICLE] ads and the articles left
 * over close the list. The unit's banners are placed later, by [BannerBlender] with
 * [benefitSettings].
 */
class DefaultBlender(private val benefitSettings: BenefitSettings) : Blender {
    override fun blend(unitId: String, ads: List<Ad>, articles: List<NativeArticle>): List<FeedListItem> {
        val items = mutableListOf<FeedListItem>()
        val articleItems = articles.map { FeedListItem.Article(it) }.iterator()
        ads.forEachIndexed { index, ad ->
            items.add(FeedListItem.getFeedListItemFromAd(unitId, ad))
            // Example, with A for ads and R for articles: 7 ads and 4 articles give A1 A2 A3 R1 A4
            // A5 A6 R2 A7 R3 R4; with no ads the result is just the articles.
            if ((index + 1) % ADS_PER_ARTICLE == 0 && articleItems.hasNext()) items.add(articleItems.next())
        }
        articleItems.forEach { items.add(it) }
        return items
    }

    companion object {
        const val ADS_PER_ARTICLE = 3
    }
}
