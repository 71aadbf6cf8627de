/*
 * Runs a suspending request and turns any thrown Exception into an error response through
 * toResponse, so the caller receives a response object.
 */
package ca.jalvabex.common.base.mvvm.viewmodel

import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.base.toResponse
import java.util.concurrent.CancellationException

object RequestLauncher {

    suspend fun <T, E : ExtraData> launch(block: suspend () -> BaseResponse2<T, E>): BaseResponse2<T, E> {
        return try {
            block()
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine really stops instead of being reported as
            // an error.
            if (e is CancellationException) {
                throw e
            }
            e.toResponse()
        }
    }
}
