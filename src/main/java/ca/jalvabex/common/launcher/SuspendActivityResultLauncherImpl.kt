/*
 * Base for the suspending result launchers: each subclass supplies the contract by implementing
 * createLauncher, which this constructor calls once to register. A launch stores the coroutine's
 * continuation, starts the launcher and suspends; the shared callback resumes that continuation
 * with the contract's output. Only one launch may be pending per instance, enforced by the null
 * check on the stored continuation. Cancellation and a failing launch both clear the slot so later
 * launches are not blocked.
 */
package ca.jalvabex.common.launcher

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Prevent multiple launch at a time.
 */
abstract class SuspendActivityResultLauncherImpl<I, O>(
    caller: ActivityResultCaller
) : SuspendLauncherImpl<I, O>() {

    /**
     * Non-null exactly while a launch awaits its result; also the guard against overlapping
     * launches.
     */
    private var continuation: CancellableContinuation<O>? = null
    /**
     * Clearing before resuming lets code run by the resumed coroutine launch again without failing
     * the check; a result with no pending launch is dropped.
     */
    private val callback = ActivityResultCallback<O> { o ->
        continuation?.let {
            continuation = null
            it.resume(o)
        }

    }
    /**
     * Runs in the base constructor, before subclass properties are assigned, so overrides must not
     * rely on their own fields at registration time.
     */
    private val launcher = createLauncher(caller, callback)

    abstract fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I>

    /**
     * With the interface defaults, options is null and complete does nothing.
     */
    override suspend fun launcher(
        input: I,
        options: ActivityOptionsCompat?,
        complete: () -> Unit
    ): O {
        // A second launch while one is pending fails here with IllegalStateException instead of
        // replacing the first continuation.
        check(continuation == null) { "SuspendActivityResultLauncher only supports one in-flight launch at a time." }
        return suspendCancellableCoroutine { cont ->
            continuation = cont
            cont.invokeOnCancellation {
                // Clears only when the slot still holds this continuation, so a newer launch's
                // continuation is never wiped.
                if (continuation === cont) {
                    continuation = null
                }
            }
            try {
                launcher.launch(input, options)
                // Runs after launch returns without throwing but before the result arrives, so it
                // marks the activity as started, not finished.
                complete()
            } catch (e: Throwable) {
                // A failed launch frees the slot; the rethrow then ends the suspended call with
                // that exception.
                if (continuation === cont) {
                    continuation = null
                }
                throw e
            }
        }
    }
}
