/*
 * Attaches the stored idToken header to requests whose endpoint allows auto-refresh while a user
 * is logged in, refreshing the token first when it is expired or close to expiry. After the
 * response arrives, a JSON code equal to the 1311 status triggers one more refresh and a single
 * retry with the new token. All refresh paths share one ReentrantLock and call
 * performRefreshCallSync, which blocks on a separate Retrofit client and stores new tokens through
 * LoginTokenManager. Refresh failures give back the original response instead of throwing, unless
 * that response was already closed for a retry.
 */
package com.ca.jalvabex.domain.logic.request

import ca.jalvabex.android.metrics.SentryMetricsV2
import ca.jalvabex.common.anotation.TokenAutoRefresh
import ca.jalvabex.common.monitor.EventListenerFactory2
import ca.jalvabex.common.monitor.HttpRequestSentryInterceptor2
import ca.jalvabex.common.net.observer.ApiStatusCode
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.datasource.user.UserApiService
import com.ca.jalvabex.datastore.BuildConfigDelegate
import com.ca.jalvabex.datastore.user.LoginTokenManager
import com.ca.jalvabex.domain.providers.FeatureMainProvider
import com.ca.jalvabex.spi.ServiceRegistry
import io.sentry.SentryLevel
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Token 自动刷新拦截器
 *
 * 功能：
 * 1. 请求前检查 Token 是否即将过期，如果是则主动刷新
 * 2. 当响应 code 为 1311 时，自动使用 refreshToken 刷新 idToken 后重试请求
 * 3. 使用锁机制确保同一时间只有一个线程在刷新 Token，避免重复刷新
 *
 * 工作流程：
 * 1. 拦截请求，添加当前的 idToken 到请求头
 * 2. 检查 Token 是否即将过期，如果是则主动刷新
 * 3. 如果响应 code 为 1311，尝试刷新 token
 * 4. 刷新成功后，使用新的 token 重试原请求
 * 5. 如果刷新失败，返回原始的响应
 */
object TokenRefreshInterceptor : Interceptor {

    private const val TAG = "TokenRefreshInterceptor"
    /**
     * Used as the Sentry module and event key for every event captured below.
     */
    private const val CASE_KEY = "TokenRefresh"
    
    // 用于同步刷新 Token 的锁
    private val refreshLock = ReentrantLock()

    /**
     * 刷新 Token 专用的 RetrofitService
     * 使用最小化的拦截器配置，避免触发 TokenRefreshInterceptor 本身导致循环
     */
    private val refreshService: UserApiService by lazy {
            // Built once, on the first refresh call; each interceptor runs in the order it is
            // added here.
            val client = OkHttpClient.Builder()
                .addInterceptor(CommonParamsInterceptor())
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(NetHostUrlInterceptor.get())
                .apply {
                    // Only the first FeatureMainProvider the service loader finds is used, and if
                    // none is found or it returns null, no env-tag interceptor is added.
                    ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                        .toList().toList().firstOrNull()?.getEnvTagFormatInterceptor()?.let {
                            addInterceptor(it)
                        }
                }
                .addInterceptor(HttpRequestSentryInterceptor2.get())
                .addInterceptor(SentryHttpInterceptor())
                .apply {
                    // Debug interceptors are added only when isDebug is true.
                    if(BuildConfigDelegate.isDebug()){
                        ServiceRegistry.findServiceLoader(FeatureMainProvider::class.java)
                            .toList().toList().firstOrNull()?.getDebugInterceptors()?.forEach { curIn ->
                                addInterceptor(curIn)
                            }
                    }
                }
                .eventListenerFactory(EventListenerFactory2())
                .build()

            // The Gson converter turns the refresh reply into the object whose code and data
            // fields performRefreshCallSync reads.
            val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(BuildConfigDelegate.BASE_URL_V2)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

            retrofit.create(UserApiService::class.java)
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 判断是否需要自动刷新 token
        if (!isAutoRefreshEnabled(originalRequest) || !UserInfoHolder.getmInstance().isLogin) {
            // Requests that opt out through the annotation, and requests made while logged out, go
            // on unchanged without an idToken header added here.
            return chain.proceed(originalRequest)
        }

        // Kept from before any refresh, so handleExpiredTokenRefresh can tell whether another
        // thread has since stored a different token.
        val idToken = LoginTokenManager.getIdToken()

        // The expired case is checked first and waits for the lock, while the near-expiry case
        // only refreshes if the lock is free.
        if (LoginTokenManager.isIdTokenExpired()) {

            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message("Token is expired wait for refresh before request")
            }

            // Its result is ignored: the request goes out with whatever token is stored afterward,
            // which may be none if tokens were cleared.
            handleExpiredTokenRefresh(idToken)
        } else if (LoginTokenManager.shouldRefreshIdToken()) {

            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message("Token will expire soon try to refresh")
            }

            // 即将过期则在请求前同步主动刷新
            handlePreemptiveRefresh()
        }

        // Read again because a refresh may have just replaced it; a blank value makes
        // buildNewRequest return the request as it is.
        val latestToken = LoginTokenManager.getIdToken()
        val requestWithToken = buildNewRequest(originalRequest, latestToken)

        // 执行请求
        val response = chain.proceed(requestWithToken)

        // 检查是否是 Token 过期错误
        if (!isTokenExpired(response)) {
            return response
        }
        // latestToken is passed on so the retry path can detect a token that another thread
        // replaced while this request was in flight.
        SentryMetricsV2.addBreadcrumb {
            level(SentryLevel.INFO)
            category("event")
            message("response code is 1311")
        }
        // 尝试刷新 Token
        return handleTokenRefresh(chain, requestWithToken, latestToken, response)
    }

    /**
     * 处理 Token 过期时的刷新
     */
    private fun handleExpiredTokenRefresh(originalIdToken: String?) {
        // If thread A refreshes while thread B waits here, B then sees a different, non-blank,
        // unexpired token and returns without a second network call.
        refreshLock.withLock {
            val currentToken = LoginTokenManager.getIdToken()
            if (currentToken != originalIdToken && !currentToken.isNullOrBlank()&&!LoginTokenManager.isIdTokenExpired()) {
                // 已经被其他线程刷新好
                SentryMetricsV2.addBreadcrumb {
                    level(SentryLevel.INFO)
                    category("event")
                    message("Token has been refreshed by another request")
                }
                return
            }
            // Also returns when the token is unchanged but no longer counts as expired, so a
            // refresh is only made while expiry still holds.
            if (!LoginTokenManager.isIdTokenExpired()){
                // 已经被其他线程刷新好
                SentryMetricsV2.addBreadcrumb {
                    level(SentryLevel.INFO)
                    category("event")
                    message("Token is no longer expired")
                }
                return
            }

            val refreshToken = LoginTokenManager.getRefreshToken()
            if (refreshToken.isNullOrBlank()) {
                // With no refresh token the stored tokens are cleared, and the request then
                // proceeds with whatever token remains stored.
                LoginTokenManager.clearTokens()
                return
            }

            performRefreshCallSync(refreshToken)
        }
    }

    /**
     * 处理主动刷新（Token 即将过期时）
     */
    private fun handlePreemptiveRefresh() {
        // tryLock does not wait; if another thread holds the lock, this request goes out at once
        // with the current, not yet expired token.
        if (refreshLock.tryLock()) {
            try {
                // Checked again under the lock, since a thread that held it just before may
                // already have refreshed.
                if (!LoginTokenManager.shouldRefreshIdToken()) {
                    return
                }
                val refreshToken = LoginTokenManager.getRefreshToken()
                if (refreshToken.isNullOrBlank()) {
                    return
                }
                performRefreshCallSync(refreshToken)
            } finally {
                // Unlock runs only on the branch where tryLock succeeded, so the lock is never
                // released by a thread that does not hold it.
                refreshLock.unlock()
            }
        }
        // 如果获取不到锁，说明其他线程已经在刷新，直接继续
    }

    /**
     * 处理 Token 刷新并重试请求
     */
    private fun handleTokenRefresh(
        chain: Interceptor.Chain,
        request: Request,
        originalIdToken: String?,
        errorResponse: Response
    ): Response {
        refreshLock.withLock {
            // Records whether errorResponse has been closed, which decides in the catch block
            // whether to return it or rethrow.
            var errorClosed = false
            try {
                // 双重检查：可能在等待锁的过程中，其他线程已经刷新了 token
                val currentToken = LoginTokenManager.getIdToken()
                // Unlike the expired path, expiry is not checked here: any different non-blank
                // token leads straight to a retry.
                if (currentToken != originalIdToken && !currentToken.isNullOrBlank()) {
                    SentryMetricsV2.addBreadcrumb {
                        level(SentryLevel.INFO)
                        category("event")
                        message("Token has been refreshed by another request")
                    }
                    // 其他线程已经刷新好了，使用新 token 重试
                    errorResponse.close()
                    errorClosed = true
                    // The retried response is returned as is and is never checked for 1311 again,
                    // so each request is retried at most once.
                    return chain.proceed(buildNewRequest(request, currentToken))
                }

                // 获取 refreshToken
                val refreshToken = LoginTokenManager.getRefreshToken()
                if (refreshToken.isNullOrBlank()) {
                    // 没有 refreshToken，无法刷新，返回原始错误
                    LoginTokenManager.clearTokens()
                    // The 1311 response is handed back unread, because isTokenExpired only peeked
                    // at its body.
                    return errorResponse
                }

                // 执行 Token 刷新
                val refreshSuccess = performRefreshCallSync(refreshToken)
                if (refreshSuccess) {
                    val newToken = LoginTokenManager.getIdToken()
                    if (!newToken.isNullOrBlank()) {
                        // 刷新成功，关闭旧响应并使用新 token 重试
                        errorResponse.close()
                        errorClosed = true

                        SentryMetricsV2.addBreadcrumb {
                            level(SentryLevel.INFO)
                            category("event")
                            message("token is refresh success")
                        }

                        return chain.proceed(buildNewRequest(request, newToken))
                    }
                }

                // 刷新失败，返回原始错误响应
                SentryMetricsV2.addBreadcrumb {
                    level(SentryLevel.INFO)
                    category("event")
                    message("token is refresh fail")
                }
                // Reached when the refresh reports false or leaves a blank idToken; the 1311
                // response is then returned to the caller.
                return errorResponse
            } catch (e: Exception) {
                SentryMetricsV2.captureEvent {
                    module(CASE_KEY)
                    eventKey("TokenRefresh")
                    throwable(e)
                }
                // A failure during the refresh returns the unclosed 1311 response; once it has
                // been closed for a retry, the failure is rethrown instead.
                if (errorClosed) throw e
                return errorResponse
            }
        }
    }

    /**
     * 检查响应是否表示 Token 过期（code 1311）
     */
    private fun isTokenExpired(response: Response): Boolean {
        try {
            // peekBody copies up to 1024 * 1024 = 1,048,576 bytes without using up the body, so
            // the caller can still read it in full. A larger body is cut off, its JSON parse
            // fails, and the check returns false.
            val source = response.peekBody(1024 * 1024)
            val json = JSONObject(source.string())
            // optInt gives 0 when "code" is missing, so such bodies match only if the 1311 status
            // value were 0.
            val code = json.optInt("code")
            
            return code == ApiStatusCode.LOGIN_ERROR_JAVA_1311.getApiStatusCode()
        } catch (e: Exception) {
            SentryMetricsV2.captureEvent {
                module(CASE_KEY)
                eventKey(CASE_KEY)
                throwable(e)
                message {
                    message("parse response failed")
                }
            }
            // Bodies that are not JSON, such as an empty body, are reported and treated as not
            // expired.
            return false
        }
    }

    /**
     * 同步执行 Token 刷新请求
     * @return 是否刷新成功
     */
    private fun performRefreshCallSync(refreshToken: String): Boolean  =  runBlocking{
        // runBlocking holds the OkHttp calling thread, and with it the refresh lock on the locked
        // paths, until the refresh call finishes.
        return@runBlocking try {

            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message("performRefreshCallSync")
            }

            val response = refreshService.requestRefreshToken(mutableMapOf("refreshToken" to refreshToken))

            // A null reply is reported and counts as failure, leaving the stored tokens untouched.
            if (response == null) {
                SentryMetricsV2.captureEvent {
                    module(CASE_KEY)
                    eventKey(CASE_KEY)
                    message {
                        message("performRefreshCallSync 失败，响应为空")
                    }
                }
                return@runBlocking false
            }

            // 检查是否需要重新登录
            if (response.code == ApiStatusCode.LOGIN_ERROR_JAVA.getApiStatusCode()) {
                LoginTokenManager.clearTokens()
                SentryMetricsV2.captureEvent {
                    module(CASE_KEY)
                    eventKey(CASE_KEY)
                    message {
                        message("refreshToken 过期")
                    }
                }
                return@runBlocking false
            }

            val newIdToken = response.data?.idToken
            val newRefreshToken = response.data?.refreshToken

            // Both new tokens must be non-blank; a reply carrying only one of them stores nothing.
            if (newIdToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
                SentryMetricsV2.captureEvent {
                    module(CASE_KEY)
                    eventKey(CASE_KEY)
                    message {
                        message("performRefreshCallSync 失败，新 Token 为空")
                    }
                }
                return@runBlocking false
            }

            // 只有当刷新时使用的 refreshToken 还未变化时才更新
            val updated = LoginTokenManager.setTokensIfRefreshTokenMatched(
                expectedRefreshToken = refreshToken,
                newIdToken = newIdToken,
                newRefreshToken = newRefreshToken
            )

            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message("performRefreshCallSync success")
            }
            // A successful call still returns false when the stored refresh token changed during
            // the call. In that case the 1311 path logs a failure and returns the error response.
            return@runBlocking updated
        } catch (e: Throwable) {
            SentryMetricsV2.captureEvent {
                module(CASE_KEY)
                eventKey(CASE_KEY)
                throwable(e)
            }
            false
        }
    }

    /**
     * 构建新的请求（替换 idToken 请求头）
     */
    private fun buildNewRequest(request: Request, newToken: String?): Request {
        // A null or blank token leaves the request exactly as it was, including any idToken header
        // it already carries.
        if (!newToken.isNullOrBlank()) {
            SentryMetricsV2.addBreadcrumb {
                level(SentryLevel.INFO)
                category("event")
                message("start buildNewRequest")
            }
            // header() replaces any existing idToken value rather than adding a second header.
            return request.newBuilder()
                .header("idToken", newToken)
                .build()
        }
        return request
    }

    /**
     * 检查接口是否启用了 Token 自动刷新
     */
    private fun isAutoRefreshEnabled(request: Request): Boolean {
        // Retrofit tags its requests with the Invocation, so requests without that tag, or methods
        // without TokenAutoRefresh, count as enabled.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val annotation = method?.getAnnotation(TokenAutoRefresh::class.java)
        return annotation?.enable ?: true // 默认启用
    }
}
