/*
 * Serves feed and pop banner placement ids and feature flags for one unit id as RxJava Singles,
 * read from a RemoteConfig obtained from BuzzAdBenefitBase. Each getter first runs an update of
 * that config on the io scheduler. Once the update completes, it reads one key with a local
 * default on the main thread. Every successful update also merges the JSON object stored under
 * buzzad_feed_ui_config into an in-memory map. Some getters fall back to the current stored value
 * when the update fails, while the rest pass the error on.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.annotation.SuppressLint
import android.content.Context

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.RemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Covers the Disposable returned by subscribe in fetchRemoteConfig, which is discarded.
 */
@SuppressLint("CheckResult")
class FeedRemoteConfigService(
    private val context: Context,
    @param:UnitId private val unitId: String,
    remoteConfigUseCase: FeedRemoteConfigUseCase
) {
    /**
     * Remote config keys used by the daily reward, roulette and opt-in pop getters, plus the
     * default used only when reading the daily reward flag.
     */
    companion object {
        const val FEED_ROULETTE_ENABLED = "buzzad_feed_roulette_enabled"
        const val FEED_DAILY_REWARD_ENABLED = "buzzad_feed_daily_reward_enabled"
        const val FEED_OPT_IN_POP_ENABLED = "buzzad_feed_opt_in_pop_enabled"

        const val FEED_DAILY_REWARD_ENABLED_LOCAL_DEFAULT = false
    }

    private val gson = Gson()
    /**
     * Filled only by loadConfigMap, which adds and overwrites top-level entries but never removes
     * them, so a key dropped from a later config keeps its earlier value.
     */
    private val configMap = hashMapOf<String, JsonElement>()
    /**
     * Created once at construction by calling load on the use case. feedRemoteConfig returns this
     * same Single on every read, and whether a new subscription loads again depends on the use
     * case.
     */
    private val remoteConfig: Single<FeedRemoteConfig> = remoteConfigUseCase.load()

    // Updates the remote config, then reloads the feed UI config map before completing.
    private fun fetchRemoteConfig(emitter: CompletableEmitter) {
        // subscribeOn puts the update's subscription on the io scheduler, and observeOn delivers
        // its result on the main thread. loadConfigMap and the Single chained after the
        // Completable therefore run there, whichever thread subscribed.
        obtainRemoteConfig()
            .update()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The map is merged before onComplete, so anything chained after the Completable
                // sees the new entries. tryOnError drops the error instead of sending it to
                // RxJava's global handler when the subscriber has already disposed.
                loadConfigMap()
                emitter.onComplete()
            }) { throwable ->
                emitter.tryOnError(throwable)
            }
    }

    private fun loadConfigMap() {
        // A missing key yields the empty default, and blank data skips parsing, which leaves
        // configMap as it was rather than clearing it.
        val configData = obtainRemoteConfig().getString("buzzad_feed_ui_config", "")
        if (configData.isNotBlank()) {
            try {
                // The anonymous TypeToken subclass keeps the generic Map<String, JsonElement> type
                // at runtime, so Gson builds a map of JSON trees.
                val type = object : TypeToken<Map<String, JsonElement>>() {}.type
                configMap.putAll(gson.fromJson<Map<String, JsonElement>>(configData, type))
            } catch (e: Exception) {
                // Nothing is merged when parsing fails, because putAll only runs after fromJson
                // returns, so entries from earlier loads stay intact.
                BuzzLog.e("FeedRemoteConfigService", "Failed to parse remote config data", e)
            }
        }
    }

    /**
     * Each read builds a new chain, and each subscription runs a full update first. With no error
     * fallback here, a failed update reaches the subscriber as an error and no id is emitted.
     */
    val feedBottomBannerPlacementId: Single<String>
        get() = createUpdateCompletable().andThen(Single.create<String> {
            emitBottomBannerPlacementId(it)
        })

    private fun emitBottomBannerPlacementId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("buzzad_feed_bottom_banner_placement_id", ""))
    }

    /**
     * If the update fails, onErrorResumeNext still emits the id from the config as it currently
     * stands, so the subscriber gets the last stored value or the empty default instead of an
     * error.
     */
    val feedDynamicBannerPlacementId: Single<String>
        get() = createUpdateCompletable()
            .andThen(Single.create<String> { emitDynamicBannerPlacementId(it) })
            .onErrorResumeNext { Single.create<String> { emitDynamicBannerPlacementId(it) } }

    private fun emitDynamicBannerPlacementId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("buzzad_feed_dynamic_banner_placement_id", ""))
    }

    /**
     * As with feedBottomBannerPlacementId, an update failure reaches the subscriber as an error.
     */
    val popBottomBannerPlacementId: Single<String>
        get() = createUpdateCompletable().andThen(Single.create<String> {
            emitPopBannerPlacementId(it)
        })

    private fun emitPopBannerPlacementId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("buzzad_pop_banner_placement_id", ""))
    }

    /**
     * Declared nullable although false is passed as the default. This flag and the three after it
     * have no error fallback, so a failed update surfaces as an error.
     */
    val isFeedBottomBannerEnabled: Single<Boolean?>
        get() = createUpdateCompletable().andThen(Single.create<Boolean?> { emitFeedBottomBannerEnabled(it) })

    private fun emitFeedBottomBannerEnabled(emitter: SingleEmitter<Boolean?>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzad_feed_bottom_banner_enabled", false))
    }

    val isFeedBridgeBannerEnabled: Single<Boolean?>
        get() = createUpdateCompletable().andThen(Single.create<Boolean?> { emitFeedBridgeBannerEnabled(it) })

    private fun emitFeedBridgeBannerEnabled(emitter: SingleEmitter<Boolean?>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzad_feed_bridge_banner_enabled", false))
    }

    val isPopBottomBannerEnabled: Single<Boolean?>
        get() = createUpdateCompletable().andThen(Single.create<Boolean?> { emitPopBottomBannerEnabled(it) })

    private fun emitPopBottomBannerEnabled(emitter: SingleEmitter<Boolean?>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzad_pop_bottom_banner_enabled", false))
    }

    val isPopBridgeBannerEnabled: Single<Boolean?>
        get() = createUpdateCompletable().andThen(Single.create<Boolean?> { emitPopBridgeBannerEnabled(it) })

    private fun emitPopBridgeBannerEnabled(emitter: SingleEmitter<Boolean?>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzad_pop_bridge_banner_enabled", false))
    }

    /**
     * Falls back to reading the current config when the update fails. Every getter from here
     * through isOptInPopEnabled uses the same update, read and fallback shape.
     */
    val buzzBenefitHeaderEnabled: Single<Boolean>
        get() = createUpdateCompletable().andThen(Single.create<Boolean> {
            emitBuzzBenefitHeaderEnabled(
                it
            )
        }).onErrorResumeNext {
            Single.create<Boolean> {
                emitBuzzBenefitHeaderEnabled(
                    it
                )
            }
        }

    private fun emitBuzzBenefitHeaderEnabled(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzbenefit_header_enabled", false))
    }

    val buzzBenefitPopActivationModalEnabled: Single<Boolean>
        get() = createUpdateCompletable()
            .andThen(Single.create<Boolean> { emitBuzzBenefitPopActivationModalEnabled(it) })
            .onErrorResumeNext { Single.create<Boolean> { emitBuzzBenefitPopActivationModalEnabled(it) } }

    private fun emitBuzzBenefitPopActivationModalEnabled(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzbenefit_pop_activation_modal_enabled", false))
    }

    val buzzBenefitUserProfileBannerEnabled: Single<Boolean>
        get() = createUpdateCompletable()
            .andThen(Single.create<Boolean> { emitBuzzBenefitUserProfileBannerEnabled(it) })
            .onErrorResumeNext { Single.create<Boolean> { emitBuzzBenefitUserProfileBannerEnabled(it) } }

    private fun emitBuzzBenefitUserProfileBannerEnabled(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean("buzzbenefit_user_profile_banner_enabled", false))
    }

    val dailyRewardInterstitialBannerPlacementId: Single<String>
        get() = createUpdateCompletable()
            .andThen(Single.create<String> { emitDailyRewardInterstitialBannerPlacementId(it) })
            .onErrorResumeNext { Single.create<String> { emitDailyRewardInterstitialBannerPlacementId(it) } }

    private fun emitDailyRewardInterstitialBannerPlacementId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("daily_reward_interstitial_banner_placement_id", ""))
    }

    val dailyRewardDetailBannerPlacementId: Single<String>
        get() = createUpdateCompletable()
            .andThen(Single.create<String> { emitDailyRewardDetailBannerPlacementId(it) })
            .onErrorResumeNext { Single.create<String> { emitDailyRewardDetailBannerPlacementId(it) } }

    private fun emitDailyRewardDetailBannerPlacementId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("daily_reward_detail_banner_placement_id", ""))
    }

    val dailyRewardInterstitialUnitId: Single<String>
        get() = createUpdateCompletable()
            .andThen(Single.create<String> { emitDailyRewardInterstitialUnitId(it) })
            .onErrorResumeNext { Single.create<String> { emitDailyRewardInterstitialUnitId(it) } }

    private fun emitDailyRewardInterstitialUnitId(emitter: SingleEmitter<String>) {
        emitter.onSuccess(obtainRemoteConfig().getString("daily_reward_interstitial_unit_id", ""))
    }

    val isDailyRewardEnabled: Single<Boolean>
        get() = createUpdateCompletable()
            .andThen(Single.create<Boolean> { emitDailyRewardEnabled(it) })
            .onErrorResumeNext { Single.create<Boolean> { emitDailyRewardEnabled(it) } }

    private fun emitDailyRewardEnabled(emitter: SingleEmitter<Boolean>) {
        // The only getter that takes its default from the companion constant rather than a
        // literal.
        emitter.onSuccess(obtainRemoteConfig().getBoolean(FEED_DAILY_REWARD_ENABLED, FEED_DAILY_REWARD_ENABLED_LOCAL_DEFAULT))
    }

    val isFeedRouletteEnabled: Single<Boolean>
        get() = createUpdateCompletable()
            .andThen(Single.create<Boolean> { emitFeedRouletteEnabled(it) })
            .onErrorResumeNext { Single.create<Boolean> { emitFeedRouletteEnabled(it) } }

    private fun emitFeedRouletteEnabled(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean(FEED_ROULETTE_ENABLED, false))
    }

    val isOptInPopEnabled: Single<Boolean>
        get() = createUpdateCompletable()
            .andThen(Single.create<Boolean> { emitOptInPopEnabled(it) })
            .onErrorResumeNext { Single.create<Boolean> { emitOptInPopEnabled(it) } }

    private fun emitOptInPopEnabled(emitter: SingleEmitter<Boolean>) {
        emitter.onSuccess(obtainRemoteConfig().getBoolean(FEED_OPT_IN_POP_ENABLED, false))
    }

    /**
     * Completable.create defers the work, so nothing is fetched until subscription, and every
     * subscription starts its own update. Two getters subscribed together therefore run two
     * updates and two map merges.
     */
    private fun createUpdateCompletable(): Completable = Completable.create { emitter -> fetchRemoteConfig(emitter) }

    /**
     * Looked up on each call rather than stored, so updates and reads use whatever instance
     * BuzzAdBenefitBase returns for this unitId at that moment.
     */
    private fun obtainRemoteConfig(): RemoteConfig = BuzzAdBenefitBase.getInstance().getRemoteConfig(unitId)

    /**
     * Unlike the other getters, this one triggers no RemoteConfig update and no map merge.
     */
    val feedRemoteConfig: Single<FeedRemoteConfig>
        get() = remoteConfig
}
