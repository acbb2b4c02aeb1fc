/*
 * Base toolbar menu item view: it inflates the shared menu item layout, sets the icon and an
 * optional tint, finds the badge views once and adds the inflated tree as its only child.
 * Subclasses choose which badge views a count reveals through updateNotificationBadge, while
 * changeTint and setTint recolor the icon later.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.toolbar.menu.presenter.layout

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat

import com.zenvitec.buzzad.benefit.presentation.feed.R

abstract class MenuLayout(
    context: Context,
    iconResId: Int,
    tintResId: Int? = null
) : RelativeLayout(context) {

    companion object {
        const val HIDE_BADGE_COUNT = 0
        const val SHOW_BADGE_COUNT = 1
    }

    private val itemView: View
    /**
     * Looked up on each access, so it only works once itemView is assigned in init.
     */
    private val icon: ImageView
        get() = itemView.findViewById(R.id.menuIcon)
    val notificationBadge: ImageView
    val countNotificationBadgeLayout: LinearLayout
    val countNotificationBadgeNinePlus: ImageView
    val countNotificationBadge: TextView

    /**
     * True once the icon carries any tint list, whether from the constructor's tintResId or an
     * earlier setTint.
     */
    private val hasTint: Boolean
        get() {
            return ImageViewCompat.getImageTintList(icon) != null
        }

    init {
        // Inflated without a parent, then attached by addView at the end of init.
        itemView = View.inflate(context, R.layout.zenvitec_feed_view_feed_toolbar_menu_item, null)
        icon.setImageResource(iconResId)
        tintResId?.let {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(it))
        }
        notificationBadge = itemView.findViewById(R.id.notificationBadge)
        countNotificationBadgeLayout =
            itemView.findViewById(R.id.countNotificationBadgeLayout)
        countNotificationBadgeNinePlus =
            itemView.findViewById(R.id.countNotificationBadgeNinePlus)
        countNotificationBadge = itemView.findViewById(R.id.countNotificationBadge)
        addView(itemView)
    }

    abstract fun updateNotificationBadge(count: Int)

    /**
     * Recolors only icons that already carry a tint, so untinted icons keep their own colors.
     */
    internal fun changeTint(tintColor: Int) {
        if (hasTint) {
            setTint(tintColor)
        }
    }

    fun setTint(tintColor: Int) {
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(tintColor))
    }
}
