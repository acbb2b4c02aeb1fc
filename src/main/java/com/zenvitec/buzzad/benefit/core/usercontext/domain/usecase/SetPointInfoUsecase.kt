/*
 * Invoking it saves the given provider and point together, replacing any point account stored
 * before.
 */
package com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase

import com.zenvitec.buzzad.benefit.core.usercontext.data.UserContextPreferences
import com.zenvitec.buzzad.benefit.core.usercontext.domain.model.PointInfo

class SetPointInfoUsecase(private val store: UserContextPreferences) {
    operator fun invoke(pointInfo: PointInfo) = store.savePointInfo(pointInfo)
}
