package com.zenvitec.buzzad.benefit

/** A new process: the ad SDK's singletons are gone, the app's storage stays. */
fun forgetSdkInstances() {
    BuzzAdBenefit::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    BuzzAdBenefitBase.instance = null
}
