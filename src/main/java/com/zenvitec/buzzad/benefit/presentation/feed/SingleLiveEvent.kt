/*
 * A MutableLiveData that delivers each set value at most once. setValue raises a pending flag, and
 * observe wraps each observer so it only receives the value if it atomically clears that flag.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T> {

    private val pending = AtomicBoolean(false)

    constructor() : super()

    constructor(value: T) : super(value)

    private fun dispatchIfPending(event: SingleLiveEvent<T>,  observer: Observer<in T>, t: T) {
        //Dispatch only if a value is pending
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(t)
        }
    }

    override fun setValue(value : T?) {
        // The flag is raised before super.setValue so it is already set when observers are
        // notified.
        pending.set(true)
        super.setValue(value)
    }

    /**
     * Emits a null value to observers.
     */
    fun call() {
        setValue(null)
    }

    override fun observe(owner : LifecycleOwner,observer : Observer<in T>) {
        val event = this
        // With several observers, only the first one dispatched clears the flag and receives the
        // value.
        super.observe(owner, Observer { t ->  dispatchIfPending(event, observer, t) })
    }
}
