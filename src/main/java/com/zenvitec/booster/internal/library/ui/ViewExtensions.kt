/*
 * Reports true only when the view's on-screen visible rectangle is at least its measured size.
 */
package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View

fun View.isViewFullyVisible(): Boolean {
    val screen = Rect()
    return getGlobalVisibleRect(screen) && screen.height() >= measuredHeight && screen.width() >= measuredWidth
}
