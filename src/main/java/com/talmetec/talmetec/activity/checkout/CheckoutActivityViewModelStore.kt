/*
 * Function object whose invoke reads the activity's store on each call, usable as a () ->
 * ViewModelStore lambda.
 */
package com.talmetec.talmetec.activity.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the activity's [ViewModelStore].
 */
class CheckoutActivityViewModelStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
