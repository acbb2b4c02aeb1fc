/*
 * Holds a header's close style and menu toggles. Menus default to off and the close type defaults
 * to DEFAULT.
 */
package com.zenrovel.cashblock.domain.model.remote.entity.item

data class HeaderViewSetting(
    val mainViewCloseType: CloseType = CloseType.DEFAULT,
    val allowMenuHelp: Boolean = false,
    val allowMenuSupport: Boolean = false,
    val allowMenuMore: Boolean = false,
) {
    enum class CloseType(val value: Int) {
        DEFAULT(0),
        ARROW(1),
        ;

        companion object {
            /**
             * Maps a raw int to its constant. An unknown value, such as 5, falls back to DEFAULT
             * instead of throwing.
             */
            fun from(value: Int): CloseType {
                return values().firstOrNull { it.value == value } ?: DEFAULT
            }
        }
    }
}
