/*
 * Groups the user request objects into two holders, User and Login, and each holder is built
 * around one shared BehaviorContext. Each request object is created lazily on first access and
 * then reused for the life of its holder.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PostDeviceAdid
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PostVerifyAge
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PutMe
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.login.PutLogin

internal object UserDataBehavior {

    class User(
        private val behaviorContext: BehaviorContext,
    ) {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first accesses still yield a single
         * instance.
         */
        val putMe: PutMe by lazy {
            PutMe(behaviorContext)
        }
        val postVerifyAge: PostVerifyAge by lazy {
            PostVerifyAge(behaviorContext)
        }
        val postDeviceAdid: PostDeviceAdid by lazy {
            PostDeviceAdid(behaviorContext)
        }
    }

    class Login(
        private val behaviorContext: BehaviorContext,
    ) {
        val putLogin: PutLogin by lazy {
            PutLogin(behaviorContext)
        }
    }
}
