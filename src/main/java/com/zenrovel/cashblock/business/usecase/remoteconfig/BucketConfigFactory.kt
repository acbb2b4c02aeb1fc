/*
 * Keeps each block session type's remote settings and version numbers, held in memory and mirrored
 * to a storage bucket. retrieve builds a BucketParam and picks a config subclass by session type;
 * each subclass only binds BaseBucketConfig to its own companion holder. On construction a config
 * loads the stored version, SDK version and JSON settings. Callers then compare a remote version
 * with needUpdate, save new settings through update and record versions through updateVersion.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.model.remote.entity.BlockSettingEntity
import com.zenrovel.cashblock.domain.support.idiom.SingletonParamHolder
import com.google.gson.Gson

object BucketConfigFactory {

    /**
     * Carries the Android context and session type that select which storage bucket a config reads
     * and writes.
     */
    data class BucketParam(
        val blockContext: Context,
        val blockSessionType: BlockSessionType
    )

    abstract class BaseBucketConfig(private val bucketParam: BucketParam) {
        private val sourceName by lazy { bucketParam.blockSessionType.name }
        private val bucketStorage by lazy {
            BucketStorageFactory.retrieve(
                blockContext = bucketParam.blockContext,
                blockSessionType = bucketParam.blockSessionType
            )
        }

        private var _blockRemoteSetting: BlockSettingEntity? = null
        /**
         * When no settings are held, each read returns a new default BlockSettingEntity instead of
         * null, so callers never null-check.
         */
        val blockRemoteSetting: BlockSettingEntity
            get() = _blockRemoteSetting ?: BlockSettingEntity()

        /**
         * This initializer reads bucketStorage, so the lazy storage is opened during construction,
         * before the init block parses the settings.
         */
        private var _version: Long = bucketStorage.version

        private var _sdkVersion: Int = bucketStorage.sdkVersion

        fun needUpdate(version: Long): Boolean {
            // settings stored by a different SDK version code must be refreshed
            return (_version == 0L) || (_version != version) || (_sdkVersion != 26)
        }

        fun update(blockSetting: BlockSettingEntity): Boolean {
            // Catches exceptions from serializing or writing, so the result reports failure
            // instead of throwing.
            val result = runCatching {
                bucketStorage.update(
                    blockSetting = Gson().toJson(blockSetting)
                )
            }
            // The in-memory settings change only after the write succeeds, so a failed write
            // leaves memory matching what storage last held.
            if (result.isSuccess) {
                _blockRemoteSetting = blockSetting
            }
            return result.isSuccess
        }

        /**
         * A null argument leaves that value unchanged. Each given value goes to the field first
         * and then to storage.
         */
        fun updateVersion(remoteVersion: Long? = null, sdkVersion: Int? = null) {
            remoteVersion?.let {
                _version = it
                bucketStorage.update(settingVersion = it)
            }
            sdkVersion?.let {
                _sdkVersion = it
                bucketStorage.update(sdkVersion = it)
            }
        }

        val sdkVersion: Int
            get() = _sdkVersion

        val version: Long
            get() = _version

        init {
            runCatching {
                // If parsing returns null, the getter still gives a default. Any exception instead
                // stores a default instance.
                _blockRemoteSetting = Gson().fromJson(bucketStorage.blockSettings, BlockSettingEntity::class.java)
            }.onFailure {
                _blockRemoteSetting = BlockSettingEntity()
            }
        }
    }

    //region BlockSetting
    private class OfferwallBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<OfferwallBucketConfig, BucketParam>(::OfferwallBucketConfig)
    }

    private class RouletteBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<RouletteBucketConfig, BucketParam>(::RouletteBucketConfig)
    }

    private class CashBoxBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<CashBoxBucketConfig, BucketParam>(::CashBoxBucketConfig)
    }

    private class FeedContentBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<FeedContentBucketConfig, BucketParam>(::FeedContentBucketConfig)
    }

    private class RewardContentBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<RewardContentBucketConfig, BucketParam>(::RewardContentBucketConfig)
    }

    private class ADCashBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<ADCashBucketConfig, BucketParam>(::ADCashBucketConfig)
    }

    private class NewsADCashBucketConfig(private val param: BucketParam) : BaseBucketConfig(param) {
        companion object : SingletonParamHolder<NewsADCashBucketConfig, BucketParam>(::NewsADCashBucketConfig)
    }
    //endregion BlockSetting

    fun retrieve(blockContext: Context, blockSessionType: BlockSessionType): BaseBucketConfig {
        val bucketParam = BucketParam(blockContext, blockSessionType)
        // The when is the return value, so it must cover every BlockSessionType. A new type needs
        // its own branch and config subclass.
        return when (blockSessionType) {
            BlockSessionType.OFFERWALL -> OfferwallBucketConfig.create(bucketParam)
            BlockSessionType.ROULETTE -> RouletteBucketConfig.create(bucketParam)
            BlockSessionType.CASH_BOX -> CashBoxBucketConfig.create(bucketParam)
            BlockSessionType.FEED_CONTENT -> FeedContentBucketConfig.create(bucketParam)
            BlockSessionType.REWARD_CONTENT -> RewardContentBucketConfig.create(bucketParam)
            BlockSessionType.ADCASH -> ADCashBucketConfig.create(bucketParam)
            BlockSessionType.LINE_NEWS -> NewsADCashBucketConfig.create(bucketParam)
        }
    }
}
