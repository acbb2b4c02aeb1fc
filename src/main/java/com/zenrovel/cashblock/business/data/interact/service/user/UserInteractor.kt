/*
 * Exposes the user login and profile server calls as two InteractDataContract subclasses grouped
 * in one object. Each method hands its arguments to a matching UserDataBehavior object and passes
 * that behavior's callback result through the inherited sendResponse. Callers therefore only ever
 * receive InteractDataResult values.
 */
package com.zenrovel.cashblock.business.data.interact.service.user

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.user.UserDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataResult
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.user.entity.UserLogin
import com.zenrovel.cashblock.domain.model.user.entity.UserProfile

object UserInteractor {
    class Login(blockContext: Context, blockConfig: IBlockConfig) : InteractDataContract(
        blockContext = blockContext,
        blockConfig = blockConfig
    ) {
        /**
         * Built on first use rather than at construction, then reused for every later call on this
         * instance.
         */
        private val behavior: UserDataBehavior.Login by lazy {
            UserDataBehavior.Login(behaviorContext)
        }

        /**
         * Flattens the profile into the plain arguments the behavior takes: gender as its value
         * and birth year as text, so a birthYear of 1990 is sent as "1990".
         */
        fun putLogin(profile: UserProfile, deviceAdid: String = "", response: (InteractDataResult<UserLogin>) -> Unit) {
            this.behavior.putLogin(
                profile.userId,
                deviceAdid,
                profile.gender.value,
                profile.birthYear.toString()
            ) {
                this.sendResponse(it, response)
            }
        }
    }

    class User(blockContext: Context, blockConfig: IBlockConfig) : InteractDataContract(
        blockContext = blockContext,
        blockConfig = blockConfig
    ) {
        private val behavior: UserDataBehavior.User by lazy {
            UserDataBehavior.User(behaviorContext)
        }

        fun postDeviceAdid(deviceAdid: String, response: (InteractDataResult<Unit>) -> Unit) {
            this.behavior.postDeviceAdid(deviceAdid) {
                this.sendResponse(it, response)
            }
        }

        fun postVerifyAge(birthDate: String, response: (InteractDataResult<Unit>) -> Unit) {
            this.behavior.postVerifyAge(
                birthDate
            ) {
                this.sendResponse(it, response)
            }
        }

        /**
         * Both fields are optional and default to null. They are passed on unchanged, so the
         * behavior decides which of them the request carries.
         */
        fun putMe(gender: Int? = null, birthDate: String? = null, response: (InteractDataResult<Unit>) -> Unit) {
            this.behavior.putMe(gender, birthDate) {
                this.sendResponse(it, response)
            }
        }
    }
}
