/*
 * Keeps a separate login session for each BlockSessionType, each in its own SharedPreferences
 * file: app id and secret, user profile, SDK user id, access token, age-verification state and
 * metadata. retrieve wraps the context and type in a SessionParam and passes it to the create
 * function on the matching subclass's companion, which comes from SingletonParamHolder. clear is
 * retrieve followed by sessionClear. Every getter reads the preference file directly. Writes go
 * only through update, whose private setters are called just for arguments that are not null.
 */
package com.zenrovel.cashblock.business.usecase.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.model.user.entity.AgeVerifiedType
import com.zenrovel.cashblock.domain.model.user.entity.UserGender
import com.zenrovel.cashblock.domain.support.idiom.SingletonParamHolder

internal object PrismFactory {
    /**
     * The when is the return value and has no else branch, so it must cover every
     * BlockSessionType; a new type will not compile until it gets a branch and a storage class
     * here.
     */
    fun retrieve(context: Context, blockSessionType: BlockSessionType): BaseSessionStorage {
        val sessionParam = SessionParam(blockContext = context, blockSessionType = blockSessionType)
        return when (blockSessionType) {
            BlockSessionType.ROULETTE -> RouletteSessionStorage.create(sessionParam)
            BlockSessionType.OFFERWALL -> OfferwallSessionStorage.create(sessionParam)
            BlockSessionType.CASH_BOX -> CashBoxSessionStorage.create(sessionParam)
            BlockSessionType.FEED_CONTENT -> FeedContentSessionStorage.create(sessionParam)
            BlockSessionType.REWARD_CONTENT -> RewardContentSessionStorage.create(sessionParam)
            BlockSessionType.ADCASH -> ADCashSessionStorage.create(sessionParam)
            BlockSessionType.LINE_NEWS -> LineNewsSessionStorage.create(sessionParam)
        }
    }

    /**
     * clear goes through retrieve, so it works on that type's own preference file. It removes only
     * the keys listed in sessionClear, so the app id, secret and metadata stay.
     */
    fun clear(context: Context, blockSessionType: BlockSessionType) {
        retrieve(context = context, blockSessionType = blockSessionType).sessionClear()
    }

    /**
     * The session type picks both the storage subclass and the suffix of the preference file name.
     */
    internal data class SessionParam(
        val blockContext: Context,
        val blockSessionType: BlockSessionType
    )

    internal abstract class BaseSessionStorage(private val param: SessionParam) {

        private val innerPreferenceName = "cash-block:preference:block-session"

        private val preferences: SharedPreferences by lazy {
            // The file name is the prefix plus the type name, for example
            // "cash-block:preference:block-session:ROULETTE". Because of lazy, the context is not
            // asked for the file until the first read or write.
            param.blockContext.getSharedPreferences("$innerPreferenceName:${param.blockSessionType.name}", Context.MODE_PRIVATE)
        }

        /**
         * Used as the source tag on every log line this store writes.
         */
        private val sourceName by lazy { param.blockSessionType.name }

        // for app
        private val BLOCK_APP_ID = "block-app-id"
        /**
         * There is no in-memory copy: each get reads the file and returns "" when the key is
         * missing. The setter is private, so only update can write.
         */
        var blockAppId: String
            get() = preferences.getString(BLOCK_APP_ID, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_APP_ID, value) }
            }

        private val BLOCK_APP_SECRET = "block-app-secret"
        var blockAppSecret: String
            get() = preferences.getString(BLOCK_APP_SECRET, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_APP_SECRET, value) }
            }

        private val BLOCK_USER_ID = "block-user-id"
        var blockUserId: String
            get() = preferences.getString(BLOCK_USER_ID, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_USER_ID, value) }
            }

        private val BLOCK_USER_GENDER = "block-user-gender"
        var blockUserGender: UserGender
            get() = UserGender.from(preferences.getString(BLOCK_USER_GENDER, "M") ?: "M")
            private set(value) {
                preferences.edit { putString(BLOCK_USER_GENDER, value.value) }
            }

        private val BLOCK_USER_BIRTH_YEAR = "block-user-birth-year"
        var blockUserBirthYear: Int
            get() = preferences.getInt(BLOCK_USER_BIRTH_YEAR, 0)
            private set(value) {
                preferences.edit { putInt(BLOCK_USER_BIRTH_YEAR, value) }
            }

        private val BLOCK_SDK_USER_ID = "block-sdk-user-id"
        var blockSdkUserId: String
            get() = preferences.getString(BLOCK_SDK_USER_ID, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_SDK_USER_ID, value) }
            }

        private val BLOCK_USER_AGE_VERIFIED = "block-user-age-verified"
        var blockUserAgeVerifiedType: AgeVerifiedType
            get() = AgeVerifiedType.from(preferences.getInt(BLOCK_USER_AGE_VERIFIED, -1))
            private set(value) {
                preferences.edit { putInt(BLOCK_USER_AGE_VERIFIED, value.value) }
            }

        private val BLOCK_ACCESS_TOKEN = "block-access-token"
        var blockAccessToken: String
            get() = preferences.getString(BLOCK_ACCESS_TOKEN, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_ACCESS_TOKEN, value) }
            }

        private val BLOCK_META_DATA = "block-meta-data"
        var blockMetaData: String
            get() = preferences.getString(BLOCK_META_DATA, "") ?: ""
            private set(value) {
                preferences.edit { putString(BLOCK_META_DATA, value) }
            }

        /**
         * True only when both values are non-empty. sessionClear does not remove either key, so a
         * store that had keys still reports true after a clear.
         */
        val validAppKey: Boolean
            get() = blockAppId.isNotEmpty() && blockAppSecret.isNotEmpty()

        /**
         * Removes each listed key in its own edit block and logs each removal. runCatching covers
         * the whole loop, so one failure stops the remaining removals and is only logged, not
         * thrown. The check log then reads the values back, so cleared keys show their defaults,
         * for example gender from "M" and birth year 0.
         */
        fun sessionClear() {
            runCatching {
                arrayOf(
                    BLOCK_USER_ID,
                    BLOCK_USER_GENDER,
                    BLOCK_USER_BIRTH_YEAR,
                    BLOCK_SDK_USER_ID,
                    BLOCK_ACCESS_TOKEN,
                    BLOCK_USER_AGE_VERIFIED
                ).forEach { sessionKey ->
                    preferences.edit {
                        remove(sessionKey)
                        Settings.pixel.info(sourceName = sourceName) { "sessionClear[${param.blockSessionType.name}][$sessionKey] removed" }
                    }
                }
            }.onFailure { Settings.pixel.error(error = it, sourceName = sourceName) { "clear" } }
            // the access token itself is masked so it never reaches the log
            Settings.pixel.info(sourceName = sourceName) {
                """
                sessionClear[${param.blockSessionType.name}] check {
                |   blockUserId: $blockUserId,
                |   blockUserGender: $blockUserGender
                |   blockUserBirthYear: $blockUserBirthYear,
                |   blockSdkUserId: $blockSdkUserId,
                |   blockAccessToken: ${if (blockAccessToken.isEmpty()) "" else "***"},
                |   blockUserAgeVerifiedType: $blockUserAgeVerifiedType
                }
                """.trimIndent()
            }
        }

        /**
         * Removes the same keys as sessionClear, without per-key logging, on the caller's thread.
         * Because complete is called in finally, the callback runs even if a removal throws, and
         * the exception is only logged.
         */
        fun sessionClearAsync(
            complete: () -> Unit = {}
        ) {
            try {
                arrayOf(
                    BLOCK_USER_ID,
                    BLOCK_USER_GENDER,
                    BLOCK_USER_BIRTH_YEAR,
                    BLOCK_SDK_USER_ID,
                    BLOCK_ACCESS_TOKEN,
                    BLOCK_USER_AGE_VERIFIED
                ).forEach { sessionKey ->
                    preferences.edit { remove(sessionKey) }
                }
            } catch (e: Exception) {
                Settings.pixel.error(error = e, sourceName = sourceName) { "sessionClearAsync[${param.blockSessionType.name}]" }
            } finally {
                complete()
            }
        }

        /**
         * Any argument left null keeps its stored value. A non-null value is written even when it
         * is empty, so update(blockAccessToken = "") stores "", which reads the same as a missing
         * token. Each field is written in a separate edit block, in the order listed.
         */
        fun update(
            blockAppId: String? = null,
            blockAppSecret: String? = null,
            blockUserId: String? = null,
            blockUserGender: UserGender? = null,
            blockUserBirthYear: Int? = null,
            blockSdkUserId: String? = null,
            blockAccessToken: String? = null,
            blockUserAgeVerifiedType: AgeVerifiedType? = null,
            blockMetaData: String? = null
        ) {
            blockAppId?.let { this.blockAppId = it }
            blockAppSecret?.let { this.blockAppSecret = it }
            blockUserId?.let { this.blockUserId = it }
            blockUserGender?.let { this.blockUserGender = it }
            blockUserBirthYear?.let { this.blockUserBirthYear = it }
            blockSdkUserId?.let { this.blockSdkUserId = it }
            blockAccessToken?.let { this.blockAccessToken = it }
            blockUserAgeVerifiedType?.let { this.blockUserAgeVerifiedType = it }
            blockMetaData?.let { this.blockMetaData = it }
        }
    }

    /**
     * The subclasses add no behaviour. Each exists only so its companion, a SingletonParamHolder
     * built from its constructor reference, gives retrieve a create function for one session type.
     */
    private class RouletteSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<RouletteSessionStorage, SessionParam>(::RouletteSessionStorage)
    }

    private class OfferwallSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<OfferwallSessionStorage, SessionParam>(::OfferwallSessionStorage)
    }

    private class CashBoxSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<CashBoxSessionStorage, SessionParam>(::CashBoxSessionStorage)
    }

    private class FeedContentSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<FeedContentSessionStorage, SessionParam>(::FeedContentSessionStorage)
    }

    private class RewardContentSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<RewardContentSessionStorage, SessionParam>(::RewardContentSessionStorage)
    }

    private class ADCashSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<ADCashSessionStorage, SessionParam>(::ADCashSessionStorage)
    }

    /**
     * The same pattern as the classes above, for the LINE_NEWS branch of retrieve.
     */
    private class LineNewsSessionStorage(private val sessionParam: SessionParam) : BaseSessionStorage(param = sessionParam) {
        companion object : SingletonParamHolder<LineNewsSessionStorage, SessionParam>(::LineNewsSessionStorage)
    }
}
