/*
 * Builder helper that creates an empty LoginRequest and applies the caller's block to it.
 */
package com.ca.jalvabex.model.user

inline fun loginRequest(block:LoginRequest.() -> Unit):LoginRequest{
    return LoginRequest().apply {
        block()
    }
}
