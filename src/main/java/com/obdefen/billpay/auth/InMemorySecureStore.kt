/*
 * Stores byte arrays in a HashMap under string keys; data lives only as long as this instance.
 */
package com.obdefen.billpay.auth

/** 调试 / demo：仅保留在 VM 内存里。绝不用于生产。 */
class InMemorySecureStore : SecureStore {
    private val map = HashMap<String, ByteArray>()
    override fun read(key: String): ByteArray? = map[key]
    override fun write(key: String, data: ByteArray) { map[key] = data }
    override fun remove(key: String) { map.remove(key) }
}
