/*
 * publish pushes every event into one shared subject, and register filters that stream by class,
 * so subclasses of the requested type are included.
 */
package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event bus: each registration sees the events of its class published after it.
 */
object RxBus {
    /**
     * toSerialized lets several threads publish at once without breaking the subject's sequential
     * call rules.
     */
    private val publisher = PublishSubject.create<RxEvent>().toSerialized()

    @JvmStatic
    fun publish(event: RxEvent) {
        publisher.onNext(event)
    }

    @JvmStatic
    fun <T : RxEvent> register(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
