/*
 * Picks one adapter when it is constructed and forwards every create call to that adapter.
 */
package ca.jalvabex.lib_net.v3.services

import retrofit2.Retrofit

class RetrofitServiceAdapterFactory(type: Int = 0) : RetrofitServiceAdapter.Factory {

    /**
     * A type of 0, the default, selects the plain adapter; any other value selects the proxying V2
     * adapter.
     */
    private val adapter: RetrofitServiceAdapter = if (type == 0) {
        RetrofitServiceAdapterImpl()
    } else {
        RetrofitServiceAdapterImplV2()
    }

    override fun <T> create(retrofit: Retrofit, clazz: Class<T>): T {
        return adapter.create(retrofit, clazz)
    }
}
