/*
 * Holds the Pixelog logger for this remote-config package, created on first use.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import com.zenrovel.cashblock.library.pixel.Pixelog

object Settings {

    val pixel: Pixelog by lazy { Pixelog("Business:UseCase:RemoteConfig") }

}
