/*
 * Callback contract through which Prism.checkLogin reports success or a failure message.
 */
package com.zenrovel.cashblock.business.usecase.session

interface IPrismCallback {
    fun onSuccess()
    fun onFailure(message: String)
}
