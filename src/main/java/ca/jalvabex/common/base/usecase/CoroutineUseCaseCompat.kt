/*
 * A use case whose suspending execute maps a request to a result.
 */
package ca.jalvabex.common.base.usecase

/**
 * @Description: 协程替代观察者模式（1对多）
 */
abstract class CoroutineUseCaseCompat<R, D> : UseCase() {

    abstract suspend fun execute(request: R): D
}
