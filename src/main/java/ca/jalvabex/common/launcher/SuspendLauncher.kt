/*
 * Declares the suspending launch call used by the launchers, with defaults of no options and a
 * no-op completion hook.
 */
package ca.jalvabex.common.launcher

import androidx.core.app.ActivityOptionsCompat

interface SuspendLauncher<I, O> {
    suspend fun launcher(
        input: I,
        options: ActivityOptionsCompat? = null,
        complete: () -> Unit = {}
    ): O
}
