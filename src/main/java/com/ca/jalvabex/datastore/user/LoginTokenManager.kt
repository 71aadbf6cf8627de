/*
 * Keeps the id token and refresh token in memory and in a preference cache, and moves tokens over
 * from an older JSON record. Only preloadToken does that move: it loads the cached pair into
 * memory, or, if no full pair is cached, saves the old record through setTokens and deletes it.
 * Getters fall back to the cache when memory is empty. Writers change memory and cache together
 * under the object's lock. setTokensIfRefreshTokenMatched saves a refresh result only if the
 * refresh token has not changed in the meantime.
 */
package com.ca.jalvabex.datastore.user

import ca.jalvabex.android.cache.CacheManager
import ca.jalvabex.android.cache.ICacheProxy
import ca.jalvabex.android.cache.sp.CacheUtils
import org.json.JSONObject

object LoginTokenManager {
    private const val TOKEN_CACHE_FILE = "TOKEN_CACHE"

    private const val USER_INFO_CACHE_FILE = "USER_INFO_CACHE"

    // for compat old version
    private const val JAVA_TOKENS = "JAVA_TOKENS"

    private const val ID_TOKEN = "ID_TOKEN"

    private const val REFRESH_TOKEN = "REFRESH_TOKEN"

    private val cacheEngine: ICacheProxy = CacheManager.getPreferenceCacheProxy(TOKEN_CACHE_FILE)

    /**
     * Null until preloadToken or a setter fills it. While it is null, the getters read the cache
     * directly.
     */
    @Volatile
    private var currentToken: TokenEntity? = null

    @Synchronized
    fun preloadToken() {
        val tokenEntity = getTokenCachedData()
        if (tokenEntity != null) {
            setLocalTokens(tokenEntity)
            return
        }
        val oldTokenEntity = getOldTokenCacheData()
        if (oldTokenEntity != null) {
            setTokens(oldTokenEntity.idToken, oldTokenEntity.refreshToken)
            clearOldCache()
        }
    }

    @Synchronized
    fun getIdToken(): String? {
        // A value found only in the cache is returned but is not copied into memory.
        return currentToken?.idToken
            ?: cacheEngine.getString(ID_TOKEN, null)
    }

    @Synchronized
    fun getRefreshToken(): String? {
        return currentToken?.refreshToken
            ?: cacheEngine.getString(REFRESH_TOKEN, null)
    }

    fun isIdTokenExpired(): Boolean {
        val token = getIdToken()
        // A missing or blank token counts as not expired. Only LoginTokenValidator judges a real
        // token.
        return if (token.isNullOrBlank()) {
            false
        } else {
            LoginTokenValidator.isExpired(token)
        }
    }

    /**
     * The default advance is 60 * 24 * 60 = 86,400 seconds, which is one day.
     */
    fun shouldRefreshIdToken(advanceSeconds: Long = DEFAULT_ADVANCE_SECONDS): Boolean {
        val token = getIdToken()
        return if (token.isNullOrBlank()) {
            false
        } else {
            LoginTokenValidator.needRefresh(token, advanceSeconds)
        }
    }

    @Synchronized
    fun setTokens(idToken: String?, refreshToken: String?) {
        // If either token is missing, everything is cleared, including the old record, so a half
        // pair is never stored.
        if (idToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            clearTokens()
            return
        }
        setLocalTokens(TokenEntity(idToken, refreshToken))
        cacheEngine.putString(ID_TOKEN, idToken)
        cacheEngine.putString(REFRESH_TOKEN, refreshToken)
    }

    /**
     * 只在当前 refreshToken 与 expectedRefreshToken 一致时写入 token。
     */
    @Synchronized
    fun setTokensIfRefreshTokenMatched(
        expectedRefreshToken: String,
        newIdToken: String?,
        newRefreshToken: String?
    ): Boolean {
        // Bad input returns false and changes nothing, unlike setTokens, which clears.
        if (expectedRefreshToken.isBlank() || newIdToken.isNullOrBlank() || newRefreshToken.isNullOrBlank()) {
            return false
        }

        // Example: two refreshes both start with R1. The first saves R2, so the second, still
        // expecting R1, gets false and R2 is kept.
        val currentRefreshToken = currentToken?.refreshToken
            ?: cacheEngine.getString(REFRESH_TOKEN, null)
        if (currentRefreshToken != expectedRefreshToken) {
            return false
        }

        val tokenEntity = TokenEntity(newIdToken, newRefreshToken)
        currentToken = tokenEntity
        cacheEngine.putString(ID_TOKEN, newIdToken)
        cacheEngine.putString(REFRESH_TOKEN, newRefreshToken)
        return true
    }

    @Synchronized
    private fun setLocalTokens(token: TokenEntity) {
        currentToken = token
    }

    @Synchronized
    fun clearTokens() {
        currentToken = null
        // This clears every key in TOKEN_CACHE, not only the two token keys.
        cacheEngine.clear()
        clearOldCache()
    }

    private fun clearOldCache() {
        // Only the JAVA_TOKENS entry is removed; other entries in USER_INFO_CACHE stay.
        CacheUtils.getCache(USER_INFO_CACHE_FILE).remove(JAVA_TOKENS)
    }

    private fun getTokenCachedData(): TokenEntity? {
        val idToken = cacheEngine.getString(ID_TOKEN, null)
        val refreshToken = cacheEngine.getString(REFRESH_TOKEN, null)
        if (idToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
            return null
        }
        return TokenEntity(idToken, refreshToken)
    }

    private fun getOldTokenCacheData(): TokenEntity? {
        return try {
            val tokenCache = CacheUtils.getCache(USER_INFO_CACHE_FILE)
            val tokens = tokenCache.getString(JAVA_TOKENS)
            if (tokens.isNullOrBlank()) {
                return null
            }
            val jsonObject = JSONObject(tokens)
            // With org.json, optString returns "" for a missing key, so the blank check below also
            // covers absent fields.
            val idToken = jsonObject.optString("ID_TOKEN")
            val refreshToken = jsonObject.optString("REFRESH_TOKEN")
            if (idToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
                null
            } else {
                TokenEntity(idToken, refreshToken)
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * token 内存存储实体，用于统一管理 idToken 与 refreshToken。
     */
    private data class TokenEntity(val idToken: String, val refreshToken: String)
}
