/*
 * Fragment helpers: keyboard hiding passed on to the host activity, a transaction wrapper, and
 * creation of a fragment with arguments by class name.
 */
package ca.jalvabex.common.ktx

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun Fragment.hideSoftKeyboard() {
    activity?.hideSoftKeyboard()
}

fun DialogFragment.hideSoftKeyboard() {
    activity?.hideSoftKeyboard(dialog?.currentFocus)
}

/**
 * Commits with commitAllowingStateLoss, so it does not throw after state is saved, but the change
 * can be lost on restore.
 */
inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    val transaction = beginTransaction()
    transaction.action()
    transaction.commitAllowingStateLoss()
}

/**
 * Reified T gives the class name to fragmentFactory, and params become a Bundle set as arguments
 * before return.
 */
inline fun <reified T : Fragment> FragmentManager.createFragment(
    vararg params: Pair<String, Any?>
): T {
    val bundle: Bundle = bundleOf(*params)
    return fragmentFactory.instantiate(
        T::class.java.classLoader,
        T::class.java.name
    ).apply {
        arguments = bundle
    } as T
}
