/*
 * Provides a property delegate that builds a fragment's ViewBinding lazily from requireView() and
 * clears it when the view lifecycle is destroyed. The constructor sets up a chain of observers: on
 * the fragment's onCreate it watches viewLifecycleOwnerLiveData and hooks each new view lifecycle.
 * Reading the property before the view exists or after it is gone makes requireView throw.
 */
package com.talmetec.talmetec.util.ktExt

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made by [setup] from the fragment's view on first read and dropped when that view is
 * destroyed, so a new view gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val setup: (View) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Clearing the binding makes the next read rebuild it from the new
                            // view instead of returning the destroyed one.
                            binding = null
                        }
                    })
                }
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: setup(thisRef.requireView()).also { binding = it }
}

fun <T : ViewBinding> Fragment.viewBinding(setup: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, setup)

fun <T : ViewBinding> Fragment.fragmentViewBinding(setup: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, setup)
