/*
 * Creates one preferences store when the module is built and gives it to every use case the module
 * provides, so reads, writes and clears all act on the same store.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.di

import android.content.Context
import com.zenvitec.buzzad.benefit.core.usercontext.data.UserContextPreferences
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase

/**
 * One store of the user context per module, shared by the use cases it hands out.
 */
class UserContextModule(context: Context) {
    private val store = UserContextPreferences(context)

    /**
     * Each call builds a new use case object; only the store is shared.
     */
    fun provideGetPointInfoUsecase() = GetUserContextUsecase(store)

    fun provideSetPointInfoUsecase() = SetPointInfoUsecase(store)

    fun provideClearUserContextUsecase() = ClearUserContextUsecase(store)
}
