package com.zenvitec.buzzad.benefit.event

import com.zenvitec.lib.rxbus.RxEvent

/**
 * Published on [com.zenvitec.lib.rxbus.RxBus] when the user changes or logs out.
 */
class SessionChangedEvent : RxEvent()
