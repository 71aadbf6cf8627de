/*
 * Single-method interface, so a lambda can supply the lifecycle owner that a presenter is given.
 */
package ca.jalvabex.android.mvp.iml

import androidx.lifecycle.LifecycleOwner

fun interface LifecycleOwnerDelegate {
    fun getLifecycleOwner(): LifecycleOwner
}
