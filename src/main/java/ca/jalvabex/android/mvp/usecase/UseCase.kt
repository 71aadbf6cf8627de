/*
 * Entry point for use cases; the callback may be omitted and then defaults to null.
 */
package ca.jalvabex.android.mvp.usecase

interface UseCase<R : Request, D> {

    fun execute(request: R, callback: OnUseCaseCallback<D>? = null)
}
