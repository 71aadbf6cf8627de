/*
 * Wraps a Retrofit service interface in a JDK dynamic proxy. The proxy forwards each call to a
 * Retrofit service that is created for that call. Methods declared to return Observable are
 * deferred, so the real call happens only when something subscribes. Calls that return any other
 * type are forwarded and run at once.
 */
package ca.jalvabex.lib_net.v3.services

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import retrofit2.Retrofit

class RetrofitServiceAdapterImplV2 : RetrofitServiceAdapter {

    override fun <T> create(retrofit: Retrofit, clazz: Class<T>): T {
        val proxyInstance = Proxy.newProxyInstance(clazz.classLoader, arrayOf(clazz),
            object : InvocationHandler {
                override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any {
                    // Observable calls are created lazily and subscribed on the io scheduler
                    if (method.returnType == Observable::class.java) {
                        // The deferred supplier runs on the single scheduler, and the Observable
                        // that the service returns is then subscribed on io.
                        return Observable.defer {
                            // getRetrofitService runs for every invocation, so each call makes a
                            // new service through retrofit.create. A null args array, as for a
                            // method with no parameters, becomes an empty array.
                            val invoke = method.invoke(getRetrofitService(retrofit, clazz), *(args ?: arrayOf()))
                            (invoke as Observable<*>).subscribeOn(Schedulers.io())
                        }.subscribeOn(Schedulers.single())
                    } else {
                        return method.invoke(getRetrofitService(retrofit, clazz), *(args ?: arrayOf()))
                    }
                }
            }
        )
        @Suppress("UNCHECKED_CAST")
        return proxyInstance as T
    }

    private fun <T> getRetrofitService(retrofit: Retrofit, service: Class<T>): T {
        return retrofit.create(service)
    }
}
