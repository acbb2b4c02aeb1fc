package com.zenvitec.lib.config

import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import io.reactivex.schedulers.Schedulers
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.domain.ConfigModule
import com.zenvitec.lib.config.domain.ConfigUseCase
import com.zenvitec.lib.config.domain.DaggerConfigComponent
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Fetch the configuration and decide the behavior of the module in runtime.
 *
 * @constructor Create a RemoteConfig.
 *
 * @param context A context.
 * @param configParams Parameters used for fetching the config.
 */
@SuppressLint("CheckResult")
class RemoteConfig(
    context: Context,
    private val configParams: ConfigParams
) {
    /**
     * Filled by the Dagger component in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var useCase: ConfigUseCase

    /**
     * Injection happens in the constructor using the application context, so the component does
     * not hold on to the caller's context.
     */
    init {
        DaggerConfigComponent.builder()
            .configModule(ConfigModule(context.applicationContext, configParams))
            .build()
            .inject(this)
    }

    /**
     * Fetch the config given when creating the RemoteConfig.
     */
    fun update(): Completable = useCase.update(configParams)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .doOnComplete { BuzzLog.i("RemoteConfig", "update remote config successfully") }
        .doOnError { BuzzLog.e("RemoteConfig", "error", it) }

    /**
     * Return fetching configs for a given unit ID.
     *
     * @return An observable of the Config.
     */
    fun fetchConfigs(): Single<Config> = useCase.fetchConfigs(unitId)

    /**
     * Gets the Boolean value for a matching key in the config for a given unit ID.
     *
     * @param key The key to search for.
     * @param defaultValue The value to return if no matching key exists in the config.
     * @return If a config is available, and the key exists in the config, and the value can be parsed as a Boolean,
     * then the Boolean is returned. Otherwise [defaultValue] is returned.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = useCase.getBoolean(unitId, key, defaultValue)

    /**
     * Gets the Double value for a matching key in the config for a given unit ID.
     *
     * @param key The key to search for.
     * @param defaultValue The value to return if no matching key exists in the config.
     * @return If a config is available, and the key exists in the config, and the value can be parsed as a Double,
     * then the Double is returned. Otherwise [defaultValue] is returned.
     */
    fun getDouble(key: String, defaultValue: Double): Double = useCase.getDouble(unitId, key, defaultValue)

    /**
     * Gets the Long value for a matching key in the config for a given unit ID.
     *
     * @param key The key to search for.
     * @param defaultValue The value to return if no matching key exists in the config.
     * @return If a config is available, and the key exists in the config, and the value can be parsed as a Long,
     * then the Long is returned. Otherwise [defaultValue] is returned.
     */
    fun getLong(key: String, defaultValue: Long): Long = useCase.getLong(unitId, key, defaultValue)

    /**
     * Gets the SDK version string.
     */
    fun getSdkVersion(): String = "5.13.0"

    /**
     * Gets the String value for a matching key in the config for a given unit ID.
     *
     * @param key The key to search for.
     * @param defaultValue The value to return if no matching key exists in the config.
     * @return If a config is available, and the key exists in the config, and the value can be parsed as a String,
     * then the String is returned. Otherwise [defaultValue] is returned.
     */
    fun getString(key: String, defaultValue: String): String = useCase.getString(unitId, key, defaultValue)

    /**
     * Check if the configuration needs to be updated.
     *
     * @return Whether an update of the configuration is required.
     */
    fun isUpdateRequired(): Boolean = useCase.isUpdateRequired(configParams)

    /**
     * All lookups use the unit ID fixed at construction; a RemoteConfig serves exactly one unit.
     */
    private val unitId: String
        get() = configParams.unitId
}
