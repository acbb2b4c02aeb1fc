/*
 * Contract for a dialog that can report visibility, show, and dismiss.
 */
package com.zenrovel.cashblock.domain.basement.dialog

internal interface IComponentDialog {

    fun isAppeared(): Boolean
    fun show(cancelable: Boolean)
    fun dismiss()
}
