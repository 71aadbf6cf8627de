/*
 * Function object whose invoke reads the activity's default factory at call time, usable wherever
 * a () -> ViewModelProvider.Factory lambda is expected.
 */
package com.talmetec.talmetec.activity.checkout

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the activity's default [ViewModelProvider.Factory].
 */
class CheckoutActivityViewModelFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
