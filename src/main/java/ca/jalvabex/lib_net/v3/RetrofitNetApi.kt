package ca.jalvabex.lib_net.v3

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import ca.jalvabex.lib_net.DataResultObserver
import ca.jalvabex.lib_net.base.BaseResponse2
import ca.jalvabex.lib_net.base.ExtraData
import ca.jalvabex.lib_net.v3.configuration.NetConfigDsl
import ca.jalvabex.lib_net.v3.services.RetrofitServiceAdapter
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Entry point to the network library. initLibrary configures the clients, so it is expected to run
 * before the client properties or services are used.
 */
interface RetrofitNetApi {

    /**
     * 初始化
     */
    fun initLibrary(context: Application, block: NetConfigDsl.() -> Unit)

    /**
     * get okHttpClient instance
     */
    val okHttpClient: OkHttpClient

    /**
     * get retofit instance
     */
    val retrofitClient: Retrofit

    /**
     * get RetrofitService Adapter Factory
     */
    val serviceAdapterFactory: RetrofitServiceAdapter.Factory

    /**
     * Get the specified domain name based on the passed domainKey
     */
    fun getUrlDomain(domainKey: String): String

    /**
     * Dynamically add domain names
     */
    fun addUrlDomain(domainKey: String, url: String)

    /**
     * get Service
     */
    fun <T> getService(clazz: Class<T>): T

    /**
     * start your request fun
     */
    fun <D, E : ExtraData, R : BaseResponse2<D, E>> startHttpRequest(
        lifecycleOwner: LifecycleOwner? = null,
        requestObservable: Observable<R>,
        subscribeScheduler: Scheduler? = null,
        observerScheduler: Scheduler? = null,
        callback: DataResultObserver<R>? = null
    ): Disposable?

    /**
     *
     * @param block (Continuation<BaseResponse2<D, E>>) -> Any?
     * Supports directly writing flexible Retrofit declaration interface functions
     *
     * Initiate suspend, Continuation can be passed as a parameters
     * @return BaseResponse2<D, E>
     */
    suspend fun <D, E : ExtraData> startHttpRequest(
        block: suspend () -> BaseResponse2<D, E>
    ): BaseResponse2<D, E>

    /**
     * start your request fun With Activity or Fragment lifecycle observe
     */
    fun <D, E : ExtraData, R : BaseResponse2<D, E>> doHttpRequest(
        lifecycleOwner: LifecycleOwner? = null,
        requestObservable: Observable<R>,
        subscribeScheduler: Scheduler? = null,
        observerScheduler: Scheduler? = null,
        callback: DataResultObserver<R>? = null
    ): Disposable?

}
