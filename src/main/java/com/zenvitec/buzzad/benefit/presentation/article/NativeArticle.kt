/*
 * Wraps one article with its unit and opens the article's click URL through the SDK-wide launcher.
 */
package com.zenvitec.buzzad.benefit.presentation.article

import android.content.Context
import android.net.Uri
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.article.domain.model.Article
import com.zenvitec.buzzad.benefit.presentation.LaunchInfo

/**
 * One article of a unit as the feed shows it; a click opens its page.
 */
class NativeArticle(val article: Article, val unitId: String) {
    fun click(context: Context) {
        // An article with no click URL ignores the click.
        val url = article.clickUrl ?: return
        BuzzAdBenefitBase.getInstance().launcher.launch(context, LaunchInfo.Builder(Uri.parse(url)).build())
    }
}
