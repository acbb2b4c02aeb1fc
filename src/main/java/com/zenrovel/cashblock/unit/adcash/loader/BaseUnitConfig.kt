/*
 * Holds what each ad cash loader needs from the app keys. setAppKeySetting() must run first. It
 * stores the keys, whose age flag the ageVerifier reads on every check, and creates the session
 * that subclasses read as prism. The interactor is built anew on each access from the ADCASH
 * session's blockConfig.
 */
package com.zenrovel.cashblock.unit.adcash.loader

import android.content.Context
import com.zenrovel.cashblock.business.data.interact.service.advertising.AdvertisingInteractor
import com.zenrovel.cashblock.business.usecase.session.Prism
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.library.component.adsvise.adsviser.AgeVerifier
import com.zenrovel.cashblock.unit.adcash.AppKeySetting

/**
 * What every ad cash loader shares: the ad cash session made from the app keys, the ad unit
 * interactor over it, and the age gate.
 */
abstract class BaseUnitConfig(private val context: Context) {
    private var appKeySetting: AppKeySetting? = null
    internal var prism: Prism? = null
        private set

    /**
     * Reads the stored keys on each check, so it reports false until setAppKeySetting() has run.
     */
    internal val ageVerifier: AgeVerifier = object : AgeVerifier {
        override val isVerified: Boolean
            get() = appKeySetting?.isAgeVerified ?: false
    }

    fun setAppKeySetting(appKeySetting: AppKeySetting) {
        this.appKeySetting = appKeySetting
        prism = Prism.makeSession(context, BlockSessionType.ADCASH, appKeySetting.appId, appKeySetting.appSecret)
    }

    /**
     * Built from Prism.instance on every access rather than from the stored prism field.
     */
    internal val interactor: AdvertisingInteractor.ADUnit
        get() = AdvertisingInteractor.ADUnit(context, Prism.instance(context, BlockSessionType.ADCASH).blockConfig)
}
