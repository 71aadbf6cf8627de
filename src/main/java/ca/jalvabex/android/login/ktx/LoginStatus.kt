/*
 * Two singleton states, Login and Logout, compared with == or is.
 */
package ca.jalvabex.android.login.ktx

sealed class LoginStatus {
    data object Login : LoginStatus()
    data object Logout : LoginStatus()
}
