/*
 * Loads a video view by delegating to the view service, whose Single emits the view paired with a
 * VideoController. Context and View are type parameters, so this class names no concrete platform
 * types.
 */
package com.zenvitec.lib.covi.internal.domain.use_case

import com.zenvitec.lib.covi.internal.domain.model.LoadVideoViewParams
import com.zenvitec.lib.covi.internal.domain.model.VideoController
import com.zenvitec.lib.covi.internal.domain.service.VideoViewService
import io.reactivex.Single

internal class LoadVideoViewUseCase<Context, View>(val viewService: VideoViewService<Context, View>) {
    fun execute(loadVideoViewParams: LoadVideoViewParams<Context>): Single<Pair<View, VideoController>> {
        return viewService.loadView(loadVideoViewParams)
    }
}
