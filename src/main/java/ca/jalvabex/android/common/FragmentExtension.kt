/*
 * Extensions that commit a fragment transaction built in a lambda, and that create a typed
 * fragment through the manager's factory with its arguments bundled from key-value pairs.
 */
package ca.jalvabex.android.common

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

////
/// [FragmentManager]
//
fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
  // The commit tolerates losing the change if the host's state is already saved.
  beginTransaction().apply(action).commitAllowingStateLoss()
}


@Suppress("UNCHECKED_CAST")
inline fun <reified T : Fragment> FragmentManager.createFragment(vararg params: Pair<String, Any?>): T {
  // The factory instantiates by class name, so T needs a constructor the factory can call.
  return fragmentFactory.instantiate(T::class.java.classLoader, T::class.java.name).apply {
    arguments = bundleOf(*params)
  } as T
}
