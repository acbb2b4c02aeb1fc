/*
 * Wraps a LiveData in a MediatorLiveData that passes on a source value only when it differs, by
 * equals, from the last one passed on.
 */
package com.zenvitec.booster.internal.library.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val result = MediatorLiveData<T>()

    result.addSource(this, object : Observer<T> {
        private var lastValue: T? = null
        // Kept separate from lastValue because T can be nullable, so a null lastValue can't mean
        // that nothing has been seen yet.
        private var initialized = false

        override fun onChanged(value: T) {
            // The first value is always forwarded, later ones only when they differ
            val wasInitialized = initialized
            if (!wasInitialized) {
                initialized = true
            }
            if (!wasInitialized || value != lastValue) {
                lastValue = value
                result.postValue(value)
            }
        }
    })
    return result
}
