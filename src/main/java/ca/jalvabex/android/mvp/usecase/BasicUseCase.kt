/*
 * Stores the caller's callback, replacing any earlier one, then runs the subclass's
 * single-argument execute, which reads the callback back through getUseCaseCallback.
 */
package ca.jalvabex.android.mvp.usecase

abstract class BasicUseCase<R : Request, D> : UseCase<R, D> {

    private var callback: OnUseCaseCallback<D>? = null

    override fun execute(request: R, callback: OnUseCaseCallback<D>?) {
        this.callback = callback
        execute(request)
    }

    abstract fun execute(request: R)

    open fun getUseCaseCallback(): OnUseCaseCallback<D>? {
        return this.callback
    }
}
