/*
 * Finishes every live activity above the first stack entry of exactly class T whose signature key
 * passes the predicate, then runs appear.
 */
package ca.jalvabex.android.manager

import android.app.Activity

/**
 * 关闭目标页面上面的所有页面，如果上面没有页面，则不做处理
 */
inline fun <reified T: Activity> ActivityStackManager.finishAboveActivity(
        noinline predicate: (String?) -> Boolean = { true },
        appear: () -> Unit = {}
) {
    val index = activityStock.map { it.get() }
        .indexOfFirst {
            // Cleared references never match; activities without ActivitySignature pass null to
            // the predicate, which the default accepts.
            it != null && predicate(
                    when (it) {
                        is ActivitySignature -> {
                            val key: String? = it.getActivitySignatureKey()
                            key
                        }
                        else -> null
                    }
            ).and(
                    it.javaClass === T::class.java
            )
        }
    // With size 4 and a match at index 1, entries 2 and 3 are finished; a missing or topmost match
    // does nothing and skips appear.
    if (index >= 0 && index < activityStock.size - 1) {
        activityStock.drop(index + 1).mapNotNull { it.get() }.forEach {
            if (!it.isFinishing && !it.isDestroyed) {
                it.finish()
            }

        }
        appear.invoke()
    }


}
