/*
 * Exposes the bus stream of external auth closed events; each invoke calls the bus's register for
 * that event class and returns the Observable it gives.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed
import com.zenvitec.lib.rxbus.RxBus

import io.reactivex.Observable

class GetExternalAuthViewClosedObservableUseCase(
    private val rxBus: RxBus
) {
    operator fun invoke(): Observable<RxBusEventExternalAuthClosed> {
        return rxBus.register(RxBusEventExternalAuthClosed::class.java)
    }
}
