/*
 * Returns Retrofit's own implementation of the interface, with nothing wrapped around it.
 */
package ca.jalvabex.lib_net.v3.services

import retrofit2.Retrofit

class RetrofitServiceAdapterImpl : RetrofitServiceAdapter {

    override fun <T> create(retrofit: Retrofit, clazz: Class<T>): T {
        return retrofit.create(clazz)
    }
}
