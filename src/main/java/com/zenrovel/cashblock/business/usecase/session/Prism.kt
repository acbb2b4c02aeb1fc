/*
 * Keeps one session object per BlockSessionType. It stores app credentials, the user profile and
 * login tokens in PrismFactory storage, and exposes them through an IBlockConfig view. Callers get
 * an instance through instance or makeSession, give it app keys and a profile, and then call
 * checkLogin. checkLogin validates the config and profile, logs in through UserInteractor when no
 * token is stored, saves the returned ids, and syncs the Bucket before reporting through
 * IPrismCallback. logout and clearSession wipe that storage and then notify the matching
 * ProductConnector, if there is one.
 */
package com.zenrovel.cashblock.business.usecase.session

import android.content.Context
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.business.data.interact.service.user.UserInteractor
import com.zenrovel.cashblock.business.usecase.remoteconfig.Bucket
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.connect.product.ProductConnector
import com.zenrovel.cashblock.domain.connect.product.ProductConnectorType
import com.zenrovel.cashblock.domain.model.user.entity.AgeVerifiedType
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin
import com.zenrovel.cashblock.domain.model.user.entity.UserProfile
import com.zenrovel.cashblock.library.pixel.Pixelog
import java.util.EnumMap

/**
 * The private constructor forces creation through the companion, which passes in the application
 * context instead of the caller's context.
 */
class Prism private constructor(
    val blockContext: Context,
    val blockSessionType: BlockSessionType,
) {

    companion object {
        private const val SourceName = "Prism"
        /**
         * Holds one Prism per session type. Nothing here removes entries, so each type keeps its
         * first instance for the life of the process.
         */
        private val container: EnumMap<BlockSessionType, Prism> = EnumMap(BlockSessionType::class.java)

        /**
         * Synchronized on the companion, so two threads asking for the same type cannot both
         * create an instance. When a cached entry exists, the passed context is ignored. The
         * hashCode in the log shows whether repeated calls return the same object.
         */
        fun instance(blockContext: Context, blockSessionType: BlockSessionType): Prism = synchronized(this) {
            if (container.containsKey(blockSessionType)) {
                (container[blockSessionType] as Prism).also {
                    Settings.pixel.info(SourceName) { "Prism:${it.blockSessionType.name}:${it.hashCode()}" }
                }
            } else {
                // Storing the application context keeps a short-lived caller context out of the
                // static map.
                Prism(blockContext.applicationContext, blockSessionType).apply {
                    container[blockSessionType] = this
                    Settings.pixel.info(SourceName) { "Prism:${this.blockSessionType.name}:${this.hashCode()}" }
                }
            }
        }

        /**
         * Writes the app id and secret into the type's storage before returning the cached or new
         * Prism, so blockConfig reads the new credentials on its next access.
         */
        fun makeSession(
            blockContext: Context,
            blockSessionType: BlockSessionType,
            blockAppId: String,
            blockAppSecret: String,
        ): Prism {
            PrismFactory.retrieve(blockContext, blockSessionType).update(
                blockAppId = blockAppId,
                blockAppSecret = blockAppSecret
            )
            return instance(blockContext, blockSessionType)
        }
    }

    /**
     * Fetched on first use. Every getter below reads through this on each access instead of
     * caching values.
     */
    private val sessionConfig: PrismFactory.BaseSessionStorage by lazy {
        PrismFactory.retrieve(blockContext, blockSessionType)
    }

    /**
     * Created only when checkLogin reaches a synchronization step.
     */
    private val bucket: Bucket by lazy {
        Bucket(blockContext, blockSessionType)
    }
    /**
     * A live view handed to interactors. Each property re-reads sessionConfig, so a token saved by
     * checkLogin is visible to later requests without rebuilding this object.
     */
    val blockConfig: IBlockConfig = object : IBlockConfig {
        override val blockContext: Context
            get() = this@Prism.blockContext
        override val blockSessionType: BlockSessionType
            get() = this@Prism.blockSessionType
        override val appId: String
            get() = this@Prism.sessionConfig.blockAppId
        override val appSecret: String
            get() = this@Prism.sessionConfig.blockAppSecret
        override val sdkUserId: String
            get() = this@Prism.sessionConfig.blockSdkUserId
        override val accessToken: String
            get() = this@Prism.sessionConfig.blockAccessToken
        override val metaData: String
            get() = this@Prism.sessionConfig.blockMetaData

        // Delegates to clearSession and logs before control passes to the caller's callback.
        override fun clearBlockSession(callback: () -> Unit) {
            this@Prism.clearSession {
                Settings.pixel.info(SourceName) { "Prism::clearBlockSession" }
                callback()
            }
        }
    }

    /**
     * True only when both the app id and the app secret are non-empty; their contents are not
     * otherwise checked.
     */
    val isInit: Boolean
        get() = (sessionConfig.blockAppId.isNotEmpty() && sessionConfig.blockAppSecret.isNotEmpty())

    /**
     * Rebuilt from storage on every read, so two reads can differ if an update happens between
     * them.
     */
    val profile: UserProfile
        get() = UserProfile(
            userId = sessionConfig.blockUserId,
            birthYear = sessionConfig.blockUserBirthYear,
            gender = sessionConfig.blockUserGender,
            ageVerifiedType = sessionConfig.blockUserAgeVerifiedType
        )

    /**
     * Requires a valid profile plus a stored SDK user id and access token. If any part is empty,
     * checkLogin goes to the login request.
     */
    val isLogin: Boolean
        get() = (profile.isValid && sessionConfig.blockSdkUserId.isNotEmpty() && sessionConfig.blockAccessToken.isNotEmpty())

    fun updateBlock(blockAppId: String, blockAppSecret: String) {
        sessionConfig.update(
            blockAppId = blockAppId,
            blockAppSecret = blockAppSecret
        )
    }

    /**
     * The first call fills the profile. A different user id runs sessionClear before the new user
     * is saved, while the same user id changes nothing. Example: with stored id "a", calling with
     * "a" and a new birth year keeps the old birth year; calling with "b" clears the session and
     * saves "b".
     */
    fun updateProfile(profile: UserProfile) {
        if (this.sessionConfig.blockUserId.isEmpty()) {
            sessionConfig.update(
                blockUserId = profile.userId,
                blockUserBirthYear = profile.birthYear,
                blockUserGender = profile.gender,
            )
        } else {
            if (profile.userId != this.sessionConfig.blockUserId) {
                this.sessionConfig.sessionClear()
                sessionConfig.update(
                    blockUserId = profile.userId,
                    blockUserBirthYear = profile.birthYear,
                    blockUserGender = profile.gender,
                )
            }
        }
    }

    /**
     * Stored separately because updateProfile never writes this field; checkLogin can also
     * overwrite it from the login response.
     */
    fun updateAgeVerified(ageVerifiedType: AgeVerifiedType) {
        sessionConfig.update(
            blockUserAgeVerifiedType = ageVerifiedType
        )
    }

    fun updateMetaData(metaData: String) {
        sessionConfig.update(
            blockMetaData = metaData
        )
    }

    /**
     * Reads validAppKey from storage. This is separate from the blockConfig.isValid check that
     * checkLogin uses.
     */
    val isValid: Boolean
        get() {
            return this.sessionConfig.validAppKey
        }

    /**
     * The branches are tried in order and exactly one runs. An invalid config fails at once. A
     * non-ADCASH session with an invalid profile is logged out and then fails. A missing login
     * triggers a login request; otherwise only the Bucket is synced. ADCASH skips the profile
     * check, but isLogin still needs a valid profile, so an ADCASH session with an invalid profile
     * falls through to the login branch.
     */
    fun checkLogin(callback: IPrismCallback) {
        when {
            this.blockConfig.isValid.not() -> {
                Settings.pixel.error(SourceName) {
                    "blockConfig.isValid { isValid: ${this.blockConfig.isValid} }"
                }
                callback.onFailure(
                    message = blockContext.getString(R.string.acb_string_business_usecase_session_message_error)
                )
            }
            this.blockConfig.blockSessionType != BlockSessionType.ADCASH && profile.isValid.not() -> {
                // Failure is reported only after logout finishes, so storage is already cleared
                // when the caller sees it.
                this.logout {
                    Settings.pixel.error(SourceName) { "checkLogin { profile: ${this.profile} }" }
                    callback.onFailure(
                        message = blockContext.getString(R.string.acb_string_business_usecase_session_message_profile_not_set)
                    )
                }
            }
            this.isLogin.not() -> {
                // Sends the stored profile. The reply's ids and age verification are saved before
                // any sync.
                UserInteractor.Login(
                    blockContext = this.blockContext,
                    blockConfig = this.blockConfig
                ).putLogin(this.profile) { result ->
                    when (result) {
                        is InteractDataResult.Success -> {
                            Settings.pixel.info(SourceName) { "postLogin::Success { result: ${result.contract} }" }
                            // Saved before synchronization so the Bucket sees the new token
                            // through blockConfig.
                            this.sessionConfig.update(
                                blockSdkUserId = result.contract.sdkUserID,
                                blockAccessToken = result.contract.blockAccessToken,
                                blockUserAgeVerifiedType = result.contract.ageVerifiedType

                            )
                            // onSuccess waits for the Bucket sync callback; no sync runs when the
                            // login fails.
                            bucket.synchronization(this.blockConfig) {
                                callback.onSuccess()
                            }
                        }
                        is InteractDataResult.Failure -> {
                            Settings.pixel.error(SourceName) { "postLogin::Failure { result: $result }" }
                            // Passes the result's own message through, unlike the earlier
                            // branches, which load string resources.
                            callback.onFailure(
                                message = result.message
                            )
                        }
                    }
                }
            }
            else -> {
                // Already logged in, so the request is skipped and only the Bucket is resynced.
                bucket.synchronization(this.blockConfig) {
                    callback.onSuccess()
                }
            }
        }
    }


    /**
     * Clears storage first. The callback runs after the product connector finishes, or immediately
     * when the session type maps to no connector.
     */
    fun logout(callback: () -> Unit) {
        PrismFactory.clear(blockContext, blockSessionType)
        val productConnectorType = ProductConnectorType.from(this.blockConfig.blockSessionType)
        when {
            productConnectorType != null -> ProductConnector.logout(
                context = blockContext,
                connectorType = productConnectorType
            ) {
                callback()
            }
            else -> callback()
        }
    }

    /**
     * Same flow as logout, but asks the connector to clear its session instead of logging out.
     */
    fun clearSession(callback: () -> Unit) {
        PrismFactory.clear(blockContext, blockSessionType)
        val productConnectorType: ProductConnectorType? = ProductConnectorType.from(blockSessionType)
        when {
            productConnectorType != null -> ProductConnector.clearSession(
                context = blockContext,
                connectorType = productConnectorType
            ) {
                callback()
            }
            else -> {
                callback()
            }
        }
    }
}
