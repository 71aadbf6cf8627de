/*
 * Lifecycle owner whose lifecycle ignores observers and always reports DESTROYED; presenters fall
 * back to it when no owner was set.
 */
package ca.jalvabex.android.mvp.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class EmptyLifecycleOwner : LifecycleOwner {
    /**
     * A new lifecycle is built on every access, but every instance behaves the same.
     */
    override val lifecycle: Lifecycle
        get() = EmptyLifecycle()

    class EmptyLifecycle : Lifecycle() {
        override fun addObserver(observer: LifecycleObserver) {
        }

        override fun removeObserver(observer: LifecycleObserver) {
        }

        override val currentState: State
            get() = State.DESTROYED
    }
}
