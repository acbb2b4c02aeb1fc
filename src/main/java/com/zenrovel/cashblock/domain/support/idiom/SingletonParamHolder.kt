/*
 * Creates one value lazily from an argument, using the same double-checked locking as the other
 * holders. Only the argument of the first call that creates the value is used. Later calls return
 * the stored value and ignore their argument.
 */
package com.zenrovel.cashblock.domain.support.idiom

open class SingletonParamHolder<T, A>(creator: (A) -> T) {

    @Volatile
    private var instance: T? = null

    private var creator: ((A) -> T)? = creator

    fun create(arg: A): T {
        val checkInstance = instance
        if (checkInstance != null) {
            return checkInstance
        }

        return synchronized(this) {
            when (val instance2 = instance) {
                null -> checkNotNull(creator).let { creator ->
                    creator(arg).also {
                        instance = it
                        // Dropping the creator once it has run lets anything it captured be
                        // released.
                        this.creator = null
                    }
                }
                else -> instance2
            }
        }
    }
}
