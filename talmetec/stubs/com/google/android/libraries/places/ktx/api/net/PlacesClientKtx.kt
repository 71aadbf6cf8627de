// Stand-in for Google Places' Kotlin extensions (com.google.maps.android:places-ktx; see ../../../api/Places.java):
// the search, awaited.
package com.google.android.libraries.places.ktx.api.net

import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the Task settles, then resumes with its response or throws its exception. The
 * listeners are added without an executor, so the Tasks library calls them on the main thread.
 * Cancelling the coroutine doesn't stop the Task, and a late resume on the cancelled continuation
 * is ignored.
 */
suspend fun PlacesClient.awaitFindAutocompletePredictions(
    request: FindAutocompletePredictionsRequest
): FindAutocompletePredictionsResponse = suspendCancellableCoroutine { continuation ->
    findAutocompletePredictions(request)
        .addOnSuccessListener { continuation.resume(it) }
        .addOnFailureListener { continuation.resumeWithException(it) }
}
