/*
 * Helpers shared by the test classes: dropping the ad SDK's singletons, starting a logged-in SDK,
 * polling with the main looper idled, and clicking only views a user could tap. waitFor is the
 * wait every async check builds on, and startSdkWithUser combines the other helpers in the order
 * init needs.
 */
package com.zenvitec.buzzad.benefit

import android.app.Application
import android.os.Looper
import android.view.View
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListener
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrl
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.standin.AdServerStandIn
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A new process: the ad SDK's singletons are gone, the app's storage stays. */
fun forgetSdkInstances() {
    // BuzzAdBenefit's instance field is private, so it is opened through reflection; passing null
    // as the target works because the field is static.
    BuzzAdBenefit::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    BuzzAdBenefitBase.instance = null
}

/** A fresh ad SDK against the stand-in server, with [userId] logged in; returns once the session answered. */
fun startSdkWithUser(app: Application, appId: String, userId: String) {
    ServerUrlSettings.set(ServerDomain.BASE, ServerUrl(AdServerStandIn.get().url() + "/benefit"))
    // The singletons are dropped before init, so init builds a new graph for this appId.
    forgetSdkInstances()
    BuzzAdBenefit.init(app, BuzzAdBenefitConfig.Builder(appId).build())
    var answered = false
    BuzzAdBenefit.setUserProfile(UserProfile.Builder().userId(userId).build(), object : SessionReadyListener {
        override fun onSuccess() { answered = true }
        // A failure also ends the wait, so the caller cannot tell which answer came.
        override fun onFailure(e: Throwable) { answered = true }
    })
    waitFor { answered }
}

/** Idles the main looper until [done] holds, for at most 10 s, and asserts that it does. */
fun waitFor(done: () -> Boolean) {
    // A 10 s wall-clock deadline; the final assert reports a timeout as a failed test.
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        // Sleeping lets background threads progress, and idle then runs what they posted to the
        // paused main looper; without it, main-thread callbacks would never run and done would
        // stay false.
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    assertTrue(done())
}

/** Clicks as a user would: only a view that is shown with a size (a test's click works on a 0x0 view). */
fun View.tap() {
    assertTrue("${resources.getResourceEntryName(id)} shown with a size", isShown && width > 0 && height > 0)
    // performClick is reached only after the assertion passes.
    performClick()
}
