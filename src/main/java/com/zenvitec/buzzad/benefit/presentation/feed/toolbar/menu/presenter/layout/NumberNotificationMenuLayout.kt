/*
 * Menu item with a numeric badge: counts 1 to 9 appear as text, larger counts as the nine-plus
 * image, and zero or less hide the whole badge layout.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.content.Context
import android.view.View

class NumberNotificationMenuLayout(
    context: Context,
    val iconResId: Int,
    val tintResId: Int?
) : MenuLayout(context, iconResId, tintResId) {

    override fun updateNotificationBadge(count: Int) {
        if (count > 0) {
            countNotificationBadgeLayout.visibility = View.VISIBLE
            // Example: 12 shows the nine-plus image and hides the text, while 3 shows the text
            // "3".
            if (count > 9) {
                countNotificationBadgeNinePlus.visibility = View.VISIBLE
                countNotificationBadge.visibility = View.GONE
            } else {
                countNotificationBadgeNinePlus.visibility = View.GONE
                countNotificationBadge.visibility = View.VISIBLE
                countNotificationBadge.text = count.toString()
            }
        } else {
            countNotificationBadgeLayout.visibility = View.GONE
        }
    }
}
