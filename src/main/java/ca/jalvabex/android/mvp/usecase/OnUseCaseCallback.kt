/*
 * Result listener; onComplete has an empty default, so implementers may leave it out.
 */
package ca.jalvabex.android.mvp.usecase

interface OnUseCaseCallback<D> {

    fun success(result: D)

    fun onFailed(code: Int, msg: String?, throwable: Throwable?)

    fun onComplete() {}
}
