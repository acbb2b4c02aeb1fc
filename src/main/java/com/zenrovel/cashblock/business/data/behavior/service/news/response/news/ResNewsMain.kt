/*
 * Turns a news response body into NewsMainData items by reading ten string fields from each
 * element of a JSON array.
 */
package com.zenrovel.cashblock.business.data.behavior.service.news.response.news

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.news.entity.NewsMainData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import com.zenrovel.cashblock.domain.support.extension.until
import org.json.JSONArray

class ResNewsMain : BehaviorFactory() {
    /**
     * Only mapper fills this list, and RetrieveList passes it to its caller on success.
     */
    val result: MutableList<NewsMainData> = mutableListOf()

    override fun mapper(responseValue: String) {
        return responseValue.run {
            // The body must be a JSON array, since JSONArray throws JSONException on other text
            // such as a top-level object.
            JSONArray(this).until {
                it.run {
                    // Each element adds one entry in array order, so a three-element array yields
                    // three items, and repeated mapper calls keep appending to the same list.
                    result.add(
                        NewsMainData(
                            rcID = toStringValue("rcID"),
                            title = toStringValue("title"),
                            description = toStringValue("description"),
                            content = toStringValue("content"),
                            image = toStringValue("image"),
                            link = toStringValue("link"),
                            icon = toStringValue("icon"),
                            category = toStringValue("category"),
                            author = toStringValue("author"),
                            pubDate = toStringValue("pubDate"),
                        )
                    )
                }
            }
        }
    }
}
