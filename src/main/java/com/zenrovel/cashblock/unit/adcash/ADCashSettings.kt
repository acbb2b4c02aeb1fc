/*
 * Holds the ad cash unit's logger, created on first use with the keyword Unit:ADCash.
 */
package com.zenrovel.cashblock.unit.adcash

import com.zenrovel.cashblock.library.pixel.Pixelog

internal object ADCashSettings {
    val pixel: Pixelog by lazy { Pixelog("Unit:ADCash") }
}
