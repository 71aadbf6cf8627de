/*
 * Holds a login status as a state flow that starts at Login. It registers an observer with the
 * login subscription on construction, and that observer maps login and logout events to login()
 * and logout(). The two checks only read the current flow value.
 */
package ca.jalvabex.android.login.ktx

import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class LoginAuthManager {

    /**
     * The initial Login is set without any check of the real session, so isLoggedIn() is true
     * until a logout event arrives.
     */
    private val _loginStatus by lazy { MutableStateFlow<LoginStatus>(LoginStatus.Login) }
    val loginStatus: StateFlow<LoginStatus> = _loginStatus.asStateFlow()


    private val loginObserver = object : LoginObserver {
        override fun onLoginIn(paramMap: Map<String, String>?) {
            login()
        }

        override fun onLoginOut() {
            logout()
        }
    }

    init {
        LoginSubscription.getInstance().registerLoginObserver(loginObserver)
    }

    fun login() {
        // tryEmit on a MutableStateFlow sets the value and always returns true. Emitting the value
        // it already holds does not notify collectors.
        _loginStatus.tryEmit(LoginStatus.Login)
    }

    fun logout() {
        _loginStatus.tryEmit(LoginStatus.Logout)
    }

    fun isLoggedIn(): Boolean {
        return loginStatus.value == LoginStatus.Login
    }

    fun isLoggedOut(): Boolean {
        return loginStatus.value == LoginStatus.Logout
    }


}
