/*
 * Koin module that registers one shared LoginAuthManager instance for injection.
 */
package com.ca.jalvabex.user

import ca.jalvabex.android.login.ktx.LoginAuthManager
import org.koin.dsl.module

val userModule = module {
    single {
        LoginAuthManager()
    }
}
