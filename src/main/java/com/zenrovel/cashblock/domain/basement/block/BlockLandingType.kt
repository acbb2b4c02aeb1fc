/*
 * Pairs each landing destination's string identifier with a numeric code, and from() resolves a
 * string back to its entry.
 */
package com.zenrovel.cashblock.domain.basement.block

public enum class BlockLandingType(public val value: String, public val code: Int) {
    /**
     * Fallback entry that from() returns when no entry's value matches the given string.
     */
    NONE(value = "", code = 100000),

    COMMON_NOTICE_VIEW(value = "Notice.View", code = 100101),

    COMMON_TERMS_VIEW(value = "Terms.View", code = 100102),

    COMMON_PRIVACY_VIEW(value = "Privacy.View", code = 100103),

    COMMON_EXTERNAL_LINK(value = "External.Link", code = 100104),

    ROULETTE_APP_MAIN(value = "Roulette.App.Main.View", code = 100201),

    ROULETTE_APP_TICKET_BOX(value = "Roulette.App.TicketBox.View", code = 100202),

    ROULETTE_APP_TOUCH_TICKET(value = "Roulette.App.TouchTicket.View", code = 100203),

    ROULETTE_APP_VIDEO_TICKET(value = "Roulette.App.VideoTicket.View", code = 100204),

    ROULETTE_NOTIFICATION_APP(value = "Roulette.Notification.App", code = 100300),

    ROULETTE_NOTIFICATION_MAIN(value = "Roulette.Notification.Main", code = 100301),

    ROULETTE_NOTIFICATION_TICKET_BOX(value = "Roulette.Notification.TicketBox", code = 100302),

    ROULETTE_NOTIFICATION_TOUCH_TICKET(value = "Roulette.Notification.TouchTicket", code = 100303),

    ROULETTE_NOTIFICATION_VIDEO_TICKET(value = "Roulette.Notification.VideoTicket", code = 100304),

    OFFERWALL_APP_MAIN_LIST(value = "Offerwall.App.Main.List", code = 100401);

    public companion object {
        /**
         * Scans the entries in declaration order using exact, case-sensitive equality, so the
         * first match wins; for example "Terms.View" gives COMMON_TERMS_VIEW, while "terms.view"
         * gives NONE.
         */
        public fun from(value: String): BlockLandingType {
            return values().firstOrNull { value == it.value } ?: NONE
        }
    }
}
