package com.zenvitec.booster.external

import com.zenvitec.booster.internal.feature.event.domain.Event

/**
 * UserEvent represents a specific action, such as "click_btn_cta", that a user performed.
 *
 * @param name A name categorizing the event, such as “click_btn_cta” or “view_screen”.
 * @param values A collection of name/value pairs with additional information about this event.
 */
data class UserEvent(val name: String, val values: Map<String, Any>? = null) {
    /**
     * The event's name and values are carried over field for field. A null values map stays null.
     */
    constructor(event: Event) : this(name = event.eventName, values = event.eventValues)
}
