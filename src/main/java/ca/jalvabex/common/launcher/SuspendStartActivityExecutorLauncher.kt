package ca.jalvabex.common.launcher

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat

/**
 * Suspendable launcher for [ActivityResultContracts.StartActivityForResult] registered in [ActivityResultCaller].
 *
 * @param executor Run by suspendable launcher. Tasks that can change the status of [ActivityResultLauncher]
 * should run in this block, like launching or unregistering.
 */
internal interface SuspendStartActivityExecutorLauncher<I> {
    /**
     * Returns once the launched activity's result reaches the registered callback.
     */
    suspend fun launch(
        input: I,
        options: ActivityOptionsCompat? = null,
        executor: (ActivityResultLauncher<Intent>, I, ActivityOptionsCompat?) -> Unit
    ): ActivityResult
}
