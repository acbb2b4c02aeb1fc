/*
 * Stores remote setting data for each block session type in its own SharedPreferences file.
 * retrieve maps a BlockSessionType to a subclass of BaseBucketStorageFactory. Each subclass only
 * fixes that type, and the type becomes the suffix of the file name, so one type's version, SDK
 * version and setting JSON never overwrite another's. Callers write only through update, because
 * the property setters are private. They read through the three properties, which return 0, 0 and
 * "{}" until something is stored.
 */
package com.zenrovel.cashblock.business.usecase.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder

object BucketStorageFactory {
    fun retrieve(
        blockContext: Context,
        blockSessionType: BlockSessionType,
    ): BaseBucketStorageFactory {
        // The when has no else branch, so it must name every BlockSessionType, and a new value
        // won't compile until it is mapped here. ADCASH and LINE_NEWS build a new object on each
        // call instead of going through instance, but the file name depends only on the type, so
        // they still see the same stored values.
        return when (blockSessionType) {
            BlockSessionType.ROULETTE -> RouletteBucketStorage.instance(blockContext)
            BlockSessionType.OFFERWALL -> OfferwallBucketStorage.instance(blockContext)
            BlockSessionType.CASH_BOX -> CashBoxBucketStorage.instance(blockContext)
            BlockSessionType.FEED_CONTENT -> FeedContentBucketStorage.instance(blockContext)
            BlockSessionType.REWARD_CONTENT -> RewardContentBucketStorage.instance(blockContext)
            BlockSessionType.ADCASH -> ADCashBucketStorage(blockContext)
            BlockSessionType.LINE_NEWS -> NewsADCashBucketStorage(blockContext)
        }
    }

    abstract class BaseBucketStorageFactory(private val blockContext: Context) {
        private val innerPreferenceName = "cash-block:preference:remote-setting"
        abstract val blockSessionType: BlockSessionType

        /**
         * Lazy because blockSessionType is overridden in the subclass and is not yet set while
         * this base constructor runs; read after construction, it gives a file such as
         * cash-block:preference:remote-setting:ROULETTE.
         */
        private val preferences: SharedPreferences by lazy {
            blockContext.getSharedPreferences(
                "$innerPreferenceName:${blockSessionType.name}",
                Context.MODE_PRIVATE,
            )
        }
        private val sourceName: String by lazy { blockSessionType.name }

        private val VERSION = "version"
        private val SDK_VERSION = "sdk:version"
        private val BLOCK_SETTING = "block:setting"

        /**
         * Each non-null argument is written on its own, and a null one leaves the stored value
         * alone, so update(settingVersion = 5) changes only the version; each write is a separate
         * edit, which androidx applies asynchronously.
         */
        fun update(sdkVersion: Int? = null, settingVersion: Long? = null, blockSetting: String? = null) {
            sdkVersion?.let { this.sdkVersion = it }
            settingVersion?.let { this.version = it }
            blockSetting?.let { this.blockSettings = it }
        }

        /**
         *  Store Setting Version
         */
        var version: Long
            get() = preferences.getLong(VERSION, 0L)
            private set(value) = preferences.edit { putLong(VERSION, value) }

        /**
         *  Store Setting SDK Version
         */
        var sdkVersion: Int
            get() = preferences.getInt(SDK_VERSION, 0)
            private set(value) = preferences.edit { putInt(SDK_VERSION, value) }

        /**
         *  Store Block Setting
         */
        var blockSettings: String
            get() = preferences.getString(BLOCK_SETTING, "{}") ?: "{}"
            private set(value) = preferences.edit { putString(BLOCK_SETTING, value) }
    }

    /**
     * Each subclass only pins its session type; the companion passes the constructor to
     * SingletonContextHolder, which supplies the instance(context) that retrieve calls.
     */
    private class RouletteBucketStorage(private val context: Context) :
        BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<RouletteBucketStorage>(::RouletteBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.ROULETTE
    }

    private class OfferwallBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<OfferwallBucketStorage>(::OfferwallBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.OFFERWALL
    }

    private class CashBoxBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<CashBoxBucketStorage>(::CashBoxBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.CASH_BOX
    }

    private class FeedContentBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<FeedContentBucketStorage>(::FeedContentBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.FEED_CONTENT
    }

    private class RewardContentBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<RewardContentBucketStorage>(::RewardContentBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.REWARD_CONTENT
    }

    private class ADCashBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<ADCashBucketStorage>(::ADCashBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.ADCASH
    }

    private class NewsADCashBucketStorage(private val context: Context) : BaseBucketStorageFactory(context) {
        companion object : SingletonContextHolder<NewsADCashBucketStorage>(::NewsADCashBucketStorage)

        override val blockSessionType: BlockSessionType = BlockSessionType.LINE_NEWS
    }
}
