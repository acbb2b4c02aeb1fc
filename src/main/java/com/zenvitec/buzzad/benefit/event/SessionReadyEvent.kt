package com.zenvitec.buzzad.benefit.event

import com.zenvitec.lib.rxbus.RxEvent

/**
 * Published on [com.zenvitec.lib.rxbus.RxBus] when the server opened a session for the user.
 */
class SessionReadyEvent : RxEvent()
