/*
 * Suspends a coroutine until a started activity returns, while letting the caller decide how the
 * registered launcher is used. The launch call stores its continuation, then hands the launcher,
 * input and options to the caller's executor, which may launch, unregister or do nothing. The
 * shared callback resumes the stored continuation with the ActivityResult and clears it. The
 * launcher is registered at construction, so the instance must be built while the caller can still
 * register.
 */
package ca.jalvabex.common.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class StartActivityExecutorLauncher<I>(
    private val caller: ActivityResultCaller
) : SuspendStartActivityExecutorLauncher<I> {
    /**
     * If the executor never launches, no result arrives and the coroutine stays suspended until it
     * is cancelled.
     */
    override suspend fun launch(
        input: I,
        options: ActivityOptionsCompat?,
        executor: (ActivityResultLauncher<Intent>, I, ActivityOptionsCompat?) -> Unit
    ): ActivityResult = suspendCancellableCoroutine { cont ->
        continuation = cont
        // The continuation is stored before this call so a result delivered while the executor
        // runs still finds it.
        executor(launcher, input, options)
        // Cancellation drops the stored continuation, so a late result reaches the callback and is
        // ignored.
        cont.invokeOnCancellation {
            continuation = null
        }
    }

    /**
     * Holds the coroutine waiting in launch; null means no result is expected.
     */
    private var continuation: CancellableContinuation<ActivityResult>? = null
    /**
     * Resumes at most once per stored continuation, then clears it so a later result is not
     * delivered twice.
     */
    private val callback = ActivityResultCallback<ActivityResult> { result ->
        continuation?.resume(result)
        continuation = null
    }
    /**
     * Initialised after continuation and callback in declaration order, so the callback exists
     * when registration takes it.
     */
    private val launcher = createLauncher(caller, callback)

    private fun createLauncher(
        caller: ActivityResultCaller,
        callback: ActivityResultCallback<ActivityResult>
    ): ActivityResultLauncher<Intent> {
        return caller.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            callback
        )
    }
}
