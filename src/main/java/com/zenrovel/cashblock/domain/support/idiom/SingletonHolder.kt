/*
 * Creates one value lazily with no argument: the first instance() call runs the creator under the
 * lock and stores the result, and every later call returns that stored value.
 */
package com.zenrovel.cashblock.domain.support.idiom

open class SingletonHolder<T>(creator: () -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: (() -> T)? = creator

    fun instance(): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        // Reads instance again inside the lock, since another thread may have created it between
        // the unlocked check and taking the monitor.
        return synchronized(this) {
            when (val instance2 = instance) {
                null -> checkNotNull(creator).let { creator ->
                    creator().also {
                        instance = it
                        this.creator = null
                    }
                }
                else -> instance2
            }
        }
    }
}
