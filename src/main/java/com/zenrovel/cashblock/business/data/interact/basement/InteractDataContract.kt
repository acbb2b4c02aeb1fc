/*
 * Gives data interactors an IBlockConfig and Context for behavior calls and converts the calls'
 * outcomes. behaviorContext builds a fresh BehaviorContext on each read, carrying a verifier that
 * reads from the config and posts events on the shared interactEventBus. sendResponse then maps a
 * BehaviorResult into an InteractDataResult and hands it to the callback.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.basement.entity.BlockDataBehaviorVerifier

abstract class InteractDataContract(
    private val blockContext: Context,
    private val blockConfig: IBlockConfig,
) {
    /**
     * Looked up on first use, so the bus instance is only fetched once a verifier action or
     * subclass needs it.
     */
    internal val interactEventBus: InteractEventBus by lazy {
        InteractEventBus.instance(blockContext)
    }

    /**
     * Read once at construction, so later changes to blockSessionType are not seen here, unlike
     * the verifier's sessionType getter.
     */
    val behaviorBlockServiceId: String = blockConfig.blockSessionType.value

    /**
     * Getters read the config on every access, so later session changes reach the verifier.
     * Service-closed and unauthorized clear the session first and post their event from the
     * clearBlockSession callback, while forbidden and inspection post directly.
     */
    private val blockDataBehaviorVerifier = object : BlockDataBehaviorVerifier() {
        override val sessionType: BlockSessionType
            get() = blockConfig.blockSessionType
        override val appId: String
            get() = blockConfig.appId
        override val appSecret: String
            get() = blockConfig.appSecret
        override val token: String
            get() = blockConfig.accessToken
        override val metaData: String
            get() = blockConfig.metaData

        override fun actionForbidden() = interactEventBus.postForbidden()
        override fun actionServiceClosed() {
            blockConfig.clearBlockSession { interactEventBus.postServiceClosed() }
        }

        override fun actionUnauthorized() {
            blockConfig.clearBlockSession { interactEventBus.postUnauthorized() }
        }

        override fun actionInspection() = interactEventBus.postInspection()
    }

    val behaviorContext: BehaviorContext
        get() = BehaviorContext(
            context = blockContext,
            appId = blockConfig.appId,
            behaviorVerifier = blockDataBehaviorVerifier
        )

    /**
     * A result that is neither Success nor Failure invokes no callback.
     */
    fun <T> sendResponse(result: BehaviorResult<T>, response: ((result: InteractDataResult<T>) -> Unit)) {
        if (result is BehaviorResult.Success) {
            response(this.sendSuccess(result))
        } else if (result is BehaviorResult.Failure) {
            response(this.sendFailure(result))
        }
    }

    fun <T> sendSuccess(success: BehaviorResult.Success<T>): InteractDataResult.Success<T> = InteractDataResult.postSuccess<T>(success = success.contract)

    /**
     * T is free because a failure carries no payload, and the status code, error code and message
     * are copied across unchanged.
     */
    fun <T, R> sendFailure(failure: BehaviorResult.Failure<R>): InteractDataResult.Failure<T> = InteractDataResult.postFailure<T>(
        status = failure.statusCode,
        error = failure.errorCode,
        message = failure.message
    )

}
