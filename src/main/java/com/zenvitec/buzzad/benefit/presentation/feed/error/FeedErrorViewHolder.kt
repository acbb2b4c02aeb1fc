/*
 * Base type for feed error views: subclasses must build the view, while both updateErrorView
 * overloads are optional hooks that ignore updates unless overridden.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.error

import android.app.Activity
import android.view.View
import com.zenvitec.buzzad.benefit.core.ad.AdError

abstract class FeedErrorViewHolder {

    abstract fun getErrorView(activity: Activity): View

    open fun updateErrorView(adErrorType: AdError.AdErrorType) {
        // Default do nothing
    }

    open fun updateErrorView(
        type: AdError.AdErrorType,
        index: Int,
    ) {
        // Default do nothing
    }
}
