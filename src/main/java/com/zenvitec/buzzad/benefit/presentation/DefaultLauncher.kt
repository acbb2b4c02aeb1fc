package com.zenvitec.buzzad.benefit.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.browser.BuzzAdJavascriptInterface

/**
 * The SDK's own launcher: opens the landing URI with the app that handles it.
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
            context.startActivity(intent)
            listener?.onLaunched()
        } catch (e: Exception) {
            listener?.onLaunchFailed(e)
        }
    }
}
