/*
 * Turns a Retrofit service interface into a usable implementation; Factory declares the same
 * create signature.
 */
package ca.jalvabex.lib_net.v3.services

import retrofit2.Retrofit

interface RetrofitServiceAdapter {

    fun <T> create(retrofit: Retrofit, clazz: Class<T>): T

    interface Factory {
        fun <T> create(retrofit: Retrofit, clazz: Class<T>): T
    }
}
