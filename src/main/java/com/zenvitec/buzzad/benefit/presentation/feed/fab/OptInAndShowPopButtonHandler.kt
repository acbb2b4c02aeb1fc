/*
 * Subclasses supply the button label and click handling. init receives the feed unit id and
 * command but does nothing unless overridden.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.fab

import android.content.Context
import android.view.View

abstract class OptInAndShowPopButtonHandler {

    open fun init(feedUnitId: String, optInAndShowPopCommand: OptInAndShowCommand) {
        // Do Nothing
    }

    abstract fun getOptInAndShowPopButtonText(context: Context): String

    abstract fun onOptInAndShowPopButtonClick(view: View)
}
