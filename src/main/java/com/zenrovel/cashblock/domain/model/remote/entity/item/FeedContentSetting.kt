/*
 * Holds a feed's name, its list limit and nested widget settings, all with defaults.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class FeedContentSetting(
    val name: String = "피드적립",
    val listLimitCount: Int = 20,
    val widget: Widget = Widget()
) {
    /**
     * The widget has its own limit of 3, separate from the outer listLimitCount of 20.
     */
    data class Widget(
        val allow: Boolean = true,
        val listLimitCount: Int = 3
    )
}
