/*
 * Menu item with an icon and optional tint whose badge update ignores every count, so badges stay
 * as inflated.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.content.Context

class DefaultMenuLayout @JvmOverloads constructor(
    context: Context,
    iconResId: Int,
    tintResId: Int? = null
) : MenuLayout(context, iconResId, tintResId) {

    override fun updateNotificationBadge(count: Int) {
        // Do nothing.
    }
}
