/*
 * A concurrent map, so parts can register and look up from different threads; values are untyped
 * and must be cast.
 */
package com.zenvitec.dagger.base

/**
 * Process-wide registry of the SDK parts' component providers, looked up by a provider key (for
 * example "BuzzAdBenefit"), so that views and fragments created by the system can reach them.
 */
object Injection {
    @JvmStatic
    val providerMap: MutableMap<String, Any> = java.util.concurrent.ConcurrentHashMap()
}
