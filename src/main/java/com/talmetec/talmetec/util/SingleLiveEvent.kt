package com.talmetec.talmetec.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigate, show a message, finish): each value set is delivered once, so an observer
 * that comes back (a rotated screen) is not sent the last event again. [call] (also [fire]) sends an event without a
 * value. [TalmetecLiveData] is its other name.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val observers = HashSet<Observer<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = Observer<T> { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
        observers.add(once)
        super.observe(owner, once)
    }

    /** Drops an observer (LiveData calls this when its owner ends). */
    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
        super.removeObserver(observer)
    }

    /** How many observers are registered through [observe]. */
    fun getObserverCount(): Int = observers.size

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    @MainThread
    fun call() {
        value = null
    }

    @MainThread
    fun fire() = call()
}
