/*
 * A use case tied to a LifecycleOwner. It registers itself as an observer when constructed and
 * calls the overridable destroy once the owner is destroyed. It also derives a Context from the
 * owner and falls back to the stack manager's top activity.
 */
package ca.jalvabex.common.base.usecase

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.android.manager.ActivityStackManager
import java.lang.reflect.Field

/**
 * @Description: [lifecycleOwner] 可以是Activity、Fragment、View
 */
open class LifecycleCaseCompat(
    val lifecycleOwner: LifecycleOwner?,
) : UseCase(), DefaultLifecycleObserver {

    init {
        lifecycleOwner?.lifecycle?.addObserver(this)
    }


    /**
     * Activity and other Context owners are used directly, and a Fragment supplies its context;
     * any other owner goes through reflect. A null result on any path falls back to the top
     * activity.
     */
    val context: Context?
        get() = when {
            lifecycleOwner is Activity -> lifecycleOwner as Activity?
            lifecycleOwner is Context -> lifecycleOwner
            lifecycleOwner is Fragment -> (lifecycleOwner as Fragment).context
            else -> reflect(lifecycleOwner)
        } ?: ActivityStackManager.getInstance().stackTopActivity


    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        destroy()
    }

    open fun destroy() {

    }


    private fun reflect(obj: LifecycleOwner?): Context? {
        if (obj == null) {
            return null
        }
        val c: Class<*> = obj.javaClass
        try {
            // getDeclaredField searches only the owner's own class, not its superclasses. A
            // missing field, or a value that is null or not a Fragment, throws and yields null.
            val field: Field = c.getDeclaredField(
                // owners that wrap a Fragment keep it in mFragment
                "mFragment"
            )
            field.setAccessible(true)
            return (field.get(obj) as Fragment).getContext()
        } catch (e: Exception) {
            return null
        }
    }

}
