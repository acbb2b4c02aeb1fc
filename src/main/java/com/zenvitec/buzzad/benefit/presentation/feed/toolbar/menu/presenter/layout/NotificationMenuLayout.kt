/*
 * Menu item that shows the plain dot badge for any positive count and sets it GONE for zero or
 * negative counts, which frees its space.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.content.Context
import android.view.View

class NotificationMenuLayout(
    context: Context,
    val iconResId: Int,
    val tintResId: Int?
) : MenuLayout(context, iconResId, tintResId) {

    override fun updateNotificationBadge(count: Int) {
        if (count > 0) {
            notificationBadge.visibility = View.VISIBLE
        } else {
            notificationBadge.visibility = View.GONE
        }
    }
}
