/*
 * Typed key-value storage used for the stored user profile; a read names the class to rebuild.
 */
package com.zenvitec.buzzad.benefit.core.io

/**
 * Key-value store of the SDK's own small values (session, user profile, flags); values of any
 * class Gson can write are kept.
 */
interface DataStore {
    fun <T> get(key: String, type: Class<T>): T?

    /** Returns whether the value was written. */
    fun set(key: String, value: Any?): Boolean

    fun delete(key: String)
}
