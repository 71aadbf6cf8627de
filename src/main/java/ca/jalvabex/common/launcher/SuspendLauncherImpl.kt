/*
 * Base implementation of the launch call that throws UnsupportedOperationException, so every
 * usable subclass overrides launcher.
 */
package ca.jalvabex.common.launcher

import androidx.core.app.ActivityOptionsCompat

abstract class SuspendLauncherImpl<I, O> : SuspendLauncher<I, O> {
    override suspend fun launcher(
        input: I,
        options: ActivityOptionsCompat?,
        complete: () -> Unit
    ): O {
        throw UnsupportedOperationException("Not yet implemented")
    }
}
