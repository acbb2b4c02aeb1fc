package com.zenvitec.lib.rxbus

/**
 * Base of the events sent over [RxBus].
 */
open class RxEvent
