/*
 * A vertical LinearLayout holding an article; the click listener is set once at construction and
 * reads the current nativeArticle, so swapping the article needs no new listener.
 */
package com.zenvitec.buzzad.benefit.presentation.article

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The view of one article: a click on it opens the article set on it.
 */
class NativeArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var nativeArticle: NativeArticle? = null

    init {
        orientation = VERTICAL
        // Clicks before an article is set do nothing.
        setOnClickListener { nativeArticle?.click(context) }
    }
}
