/*
 * Invoking it erases every stored user context key through the preferences store.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

import com.zenvitec.buzzad.benefit.core.usercontext.data.UserContextPreferences

class ClearUserContextUsecase(private val store: UserContextPreferences) {
    operator fun invoke() = store.clear()
}
