/*
 * Gives scope helpers that run a block depending on UserInfoHolder's login flag. When the user is
 * logged out, the suspend variants first bring up FTLoginUnifyManager's login flow on the main
 * thread. They wrap its success or cancel callback in a cancellable coroutine. The results are
 * Result<LoginStatus> values that the onLogin and onLogout extensions can be chained onto.
 */
package ca.jalvabex.android.login.ktx

import android.content.Context
import ca.jalvabex.android.login.FTLoginUnifyManager
import ca.jalvabex.android.login.obsever.FTLoginResultObserver
import ca.jalvabex.common.utils.UserInfoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * onLogin runs unconditionally with the wrapped status, a failed Result falling back to Login;
 * onLogout runs only when the status is Logout, a failed Result counting as Logout.
 */
fun <T : LoginStatus> Result<T>.onLogin(block: (loginStatus: LoginStatus) -> Unit): Result<T> {
    // Because the block gets the wrapped value, loginScope's logged-out result still runs it, with
    // Logout.
    block.invoke(getOrDefault(LoginStatus.Login))
    return this
}

fun <T : LoginStatus> Result<T>.onLogout(block: (loginStatus: LoginStatus) -> Unit): Result<T> {
    val status = getOrDefault(LoginStatus.Logout)
    // Example: after loginScope while logged out, status is Logout, so the block runs. After a
    // logged-in call, status is Login and it is skipped.
    if (status == LoginStatus.Logout) block.invoke(status)
    return this
}

/**
 * Login event
 * 非挂起函数，使用方法
 *
loginScope {
    println("login success")
}.onLogout {
    println("login out")
}
 * */
fun loginScope(action: () -> Unit): Result<LoginStatus> {
    // The login flag is read once, before anything else. The action runs synchronously and only
    // when the flag is true.
    return if (!UserInfoHolder.getmInstance().isLogin) {

        Result.success(LoginStatus.Logout)

    } else {

        action()
        Result.success(LoginStatus.Login)

    }
}

/**
 * Login event
 * 可取消的挂起函数，登录成功执行代码块，登录取消，不执行代码块
 * lifecycleScope.launch {
    context.autoLoginResumeScope{
        println("login success")
    }
 * */

suspend fun Context.autoLoginResumeScope(action: suspend () -> Unit){
    if (!UserInfoHolder.getmInstance().isLogin){
        // Main.immediate starts the login UI on the main thread without redispatching if the
        // caller is already there. The action then runs back in the caller's context.
        if (withContext(Dispatchers.Main.immediate) {
                suspendCancellableCoroutine<LoginStatus?> { continuation ->
                    FTLoginUnifyManager.getInstance().startLogin(this@autoLoginResumeScope, object : FTLoginResultObserver {
                        override fun loginSuccess() {
                            if (continuation.isActive) {
                                continuation.resume(LoginStatus.Login)
                            }
                        }

                        override fun loginCancel() {
                            if (continuation.isActive) {
                                // Cancel resumes with null, which fails the is-Login check below,
                                // so the action is skipped.
                                continuation.resume(null)
                            }
                        }
                    })
                }
            } is LoginStatus.Login) {
            action()
        }
    }else{
        action()
    }
}

/**
 * Login event
 * 可取消的挂起函数，已登录时执行代码块并返回null，未登录时拉起登录，登录成功返回LoginStatus.Login，登录取消，返回LoginStatus.Logout
 * lifecycleScope.launch {
context.autoLoginScope{
println("login success")
}?.onLogout {
println("login out")
}
 * */
suspend fun Context.autoLoginScope(action: suspend () -> Unit): Result<LoginStatus>? {
    // On the path that starts the login flow, action is not invoked. The caller only gets the
    // Result with Login or Logout.
    return if (!UserInfoHolder.getmInstance().isLogin){

        withContext(Dispatchers.Main.immediate) {
            suspendCancellableCoroutine<LoginStatus> { continuation ->
                FTLoginUnifyManager.getInstance().startLogin(this@autoLoginScope, object : FTLoginResultObserver {
                    override fun loginSuccess() {
                        if (continuation.isActive) {
                            continuation.resume(LoginStatus.Login)
                        }
                    }

                    override fun loginCancel() {
                        if (continuation.isActive) {
                            continuation.resume(LoginStatus.Logout)
                        }
                    }
                })
            }
        }.let {
            // The Result is always a success, so the fallback defaults in onLogin and onLogout
            // never apply to it.
            Result.success(it)
        }

    }else{

        action()
        // null tells the caller the user was already logged in and the action has run.
        null

    }
}
