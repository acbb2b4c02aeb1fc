/*
 * Invoking it reads the user context from the preferences store afresh on each call; nothing is
 * cached here.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

import com.zenvitec.buzzad.benefit.core.usercontext.data.UserContextPreferences
import com.zenvitec.buzzad.benefit.core.usercontext.domain.model.UserContext

class GetUserContextUsecase(private val store: UserContextPreferences) {
    operator fun invoke(): UserContext = store.load()
}
