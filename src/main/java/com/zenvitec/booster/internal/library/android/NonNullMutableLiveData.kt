/*
 * A MutableLiveData that starts with a value, and whose getValue asserts non-null instead of
 * returning a nullable T.
 */
package com.zenvitec.booster.internal.library.android

import androidx.lifecycle.MutableLiveData

class NonNullMutableLiveData<T: Any>(defaultValue: T) : MutableLiveData<T>() {
    init {
        value = defaultValue
    }

    override fun getValue(): T = super.getValue()!!
}
