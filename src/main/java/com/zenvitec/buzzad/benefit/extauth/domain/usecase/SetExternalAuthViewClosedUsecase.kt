/*
 * Publishes the login screen's close event on the RxBus, carrying whether an account was linked,
 * for the callers waiting in ExternalAuthViewManager.
 */
package com.zenvitec.buzzad.benefit.extauth.domain.usecase

import com.zenvitec.buzzad.benefit.extauth.domain.model.RxBusEventExternalAuthClosed
import com.zenvitec.lib.rxbus.RxBus

class SetExternalAuthViewClosedUsecase(
    private val rxBus: RxBus
) {
    operator fun invoke(loggedIn: Boolean) {
        rxBus.publish(RxBusEventExternalAuthClosed(loggedIn))
    }
}
