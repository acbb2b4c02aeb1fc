package com.zenvitec.buzzad.benefit.extauth.domain.model

import com.zenvitec.lib.rxbus.RxEvent

/**
 * Sent when the login view closes; loggedIn tells whether an account was linked.
 */
class RxBusEventExternalAuthClosed(val loggedIn: Boolean) : RxEvent()
