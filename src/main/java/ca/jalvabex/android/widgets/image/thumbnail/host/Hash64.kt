package ca.jalvabex.android.widgets.image.thumbnail.host

/**
 * 64-bit FNV-1a hashing
 */
internal object Hash64 {
    /**
     * 64-bit prime number
     */
    private const val PRIME = 0x00000100000001B3L

    /**
     * 64-bit offset number
     */
    private val OFFSET = 0xCBF29CE484222325uL.toLong()

    /**
     * 使用 FNV-1a 算法对一个字符串进行哈希运算
     */
    fun fnv1a64(input: String): Long {
        var hash = OFFSET
        input.forEach {
            // Only the low 16 bits of each UTF-16 char are mixed in, not UTF-8 bytes.
            hash = hash xor it.code.toLong()
            // Multiplication wraps on overflow as FNV-1a expects.
            hash *= PRIME
        }
        return hash
    }
}
