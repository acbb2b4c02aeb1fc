/*
 * Builds one shared value from a Context on first request and returns that same value afterwards.
 * It uses double-checked locking: a volatile read returns quickly once the value is set, and
 * otherwise a synchronized block creates it exactly once.
 */
package com.zenrovel.cashblock.domain.support.idiom

import android.content.Context

open class SingletonContextHolder<T>(creator: (Context) -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: ((Context) -> T)? = creator

    fun instance(context: Context): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        return synchronized(this) {
            when (val instance2 = instance) {
                null -> checkNotNull(creator).let { creator ->
                    creator(context.applicationContext).also {
                        instance = it
                        this.creator = null
                    }
                }
                else -> instance2
            }
        }
    }
}
