/*
 * Defines byte-array storage keyed by string, with read, write and remove.
 */
package com.obdefen.billpay.auth

/** 按 key 读写字节的存储接口；InMemorySecureStore 为调试用的内存实现。*/
interface SecureStore {
    fun read(key: String): ByteArray?
    fun write(key: String, data: ByteArray)
    fun remove(key: String)
}
