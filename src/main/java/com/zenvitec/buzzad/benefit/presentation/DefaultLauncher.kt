/*
 * Opens an ad's landing page in BuzzAdBrowser and reports the outcome to the optional listener.
 */
package com.zenvitec.buzzad.benefit.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface

/**
 * The SDK's own launcher: opens the landing URI in the SDK's in-app browser with the given JS interfaces.
 */
class DefaultLauncher : Launcher() {
    override fun launch(
        context: Context,
        launchInfo: LaunchInfo,
        listener: LauncherEventListener?,
        interfaceList: List<Class<out BuzzAdJavascriptInterface>>?,
    ) {
        val intent = Intent(Intent.ACTION_VIEW, launchInfo.uri)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            // Any exception from opening becomes onLaunchFailed instead of being thrown.
            // onLaunched follows only when open returned normally.
            com.zenvitec.buzzad.browser.BuzzAdBrowser.getInstance(context).open(launchInfo.uri.toString(), interfaceList)
            listener?.onLaunched()
        } catch (e: Exception) {
            listener?.onLaunchFailed(e)
        }
    }
}
