/*
 * Opens an ad's landing page from a context and the LaunchInfo that names it; callers may also
 * pass a listener for the launch outcome and JavaScript interface classes for the page.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.content.Context
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface
import java.io.Serializable

/**
 * Opens an ad's landing page. It is Serializable so it can travel in an Intent to the screens
 * that launch ads.
 */
abstract class Launcher : Serializable {
    fun launch(context: Context, launchInfo: LaunchInfo) {
        launch(context, launchInfo, null, null)
    }

    /**
     * By default this does nothing; subclasses override it to do the opening.
     */
    open fun launch(
        context: Context,
        launchInfo: LaunchInfo,
        listener: LauncherEventListener?,
        interfaceList: List<Class<out BuzzAdJavascriptInterface>>?,
    ) {
    }

    interface LauncherEventListener {
        fun onLaunched()

        fun onLaunchFailed(error: Throwable)
    }
}
