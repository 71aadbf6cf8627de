/*
 * Turns the callback-based startLogin into a suspend call that returns true when login succeeds
 * and false when it is cancelled.
 */
package ca.jalvabex.android.login.ktx

import android.content.Context
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun FTLoginUnifyManager.suspendStartLogin(
        context: Context
): Boolean {
    return suspendCancellableCoroutine { continuation ->
        startLogin(context, object : FTLoginResultObserver{
            override fun loginSuccess() {
                // If the coroutine was cancelled or already resumed, a late or repeated callback
                // is dropped here. Resuming twice would throw.
                if (continuation.isActive) {
                    continuation.resume(true)
                }
            }

            override fun loginCancel() {
                if (continuation.isActive) {
                    continuation.resume(false)
                }
            }
        })
    }
}
