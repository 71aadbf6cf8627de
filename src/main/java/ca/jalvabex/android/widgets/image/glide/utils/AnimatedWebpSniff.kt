/*
 * Decides whether WebP data is animated by inspecting a prefix taken from a file, a byte array or
 * an Android resource stream. Every path bounds the prefix and calls isAnimatedWebpFromPrefix,
 * which requires the RIFF/WEBP header, then tries the first chunk's VP8X flags, then a walk over
 * chunk headers, and finally a raw search for ANIM or ANMF. Read and open failures count as not
 * animated.
 */
package ca.jalvabex.android.widgets.image.glide.utils

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.InputStream

/**
 * 基于魔数/简化 RIFF-Chunk 的动态 WebP 判定：
 * - 前 12 字节：RIFF + size + WEBP
 * - VP8X 块 flags：检查 0x02 位（Animation）
 * - 否则扫描块头的 fourCC：**ANIM** / **ANMF**（容错解析）
 * - 兜底：前缀内子串 **ANIM** / **ANMF**（避免罕见变体漏判）
 * 注意：上述标志位均未设置且无 ANIM/ANMF 的文件，一律按静态处理。
 */
object AnimatedWebpSniff {

    /** 至少读够 VP8X 所在的 RIFF 前缀再判定 flags */
    private const val MIN_PROBE_BYTES = 512
    /** 探测缓冲区大小上限 */
    private const val MAX_PROBE_BYTES = 32 * 1024

    fun isAnimatedWebpFile(file: File?): Boolean {
        if (file == null) return false
        return runCatching {
            file.inputStream().use { s ->
                val buf = ByteArray(MAX_PROBE_BYTES)
                // Reads at least 512 bytes when available, more if one read returns more, up to 32
                // KB; fewer than 12 bytes cannot hold the header.
                val n = readPrefix(s, buf, MIN_PROBE_BYTES)
                if (n < 12) false else isAnimatedWebpFromPrefix(buf, 0, n)
            }
        }.getOrElse { false }
    }

    /**
     * 用于无文件只有 ByteArray 的场景
     */
    fun isAnimatedWebpBytes(bytes: ByteArray?): Boolean {
        if (bytes == null || bytes.size < 12) return false
        return isAnimatedWebpFromPrefix(bytes, 0, minOf(bytes.size, MAX_PROBE_BYTES))
    }

    /**
     * 按资源 id 通过 `android.resource://` 打开 `InputStream` 进行探测。
     */
    fun isAnimatedWebpResource(context: Context, resId: Int): Boolean {
        if (resId == 0) return false
        val uri = Uri.parse("android.resource://${context.packageName}/$resId")
        return runCatching {
            // A null stream or any exception yields false.
            context.contentResolver.openInputStream(uri)?.use { s ->
                val buf = ByteArray(MAX_PROBE_BYTES)
                val n = readPrefix(s, buf, MIN_PROBE_BYTES)
                if (n < 12) false else isAnimatedWebpFromPrefix(buf, 0, n)
            } ?: false
        }.getOrElse { false }
    }

    /**
     * Stops at minBytes, end of stream or a full buffer; a stream giving 100 bytes per read stops
     * after six reads at 600. Returns the count actually read.
     */
    private fun readPrefix(input: InputStream, buf: ByteArray, minBytes: Int): Int {
        val target = minOf(minBytes, buf.size)
        var r = 0
        while (r < buf.size) {
            val len = input.read(buf, r, buf.size - r)
            if (len <= 0) break
            r += len
            if (r >= target) break
        }
        return r
    }

    private fun isAnimatedWebpFromPrefix(buf: ByteArray, offset: Int, length: Int): Boolean {
        if (length < 12 || !isRiffWebp(buf, offset)) return false
        if (isAnimatedWebpByVp8xFastPath(buf, offset, length)) return true
        if (scanWebpChunks(buf, offset + 12, offset + length)) return true
        return containsAnimationFourCc(buf, offset, length)
    }
    private fun isAnimatedWebpByVp8xFastPath(buf: ByteArray, offset: Int, length: Int): Boolean {
        // 21 bytes cover the 12-byte header, the VP8X chunk header and its flags byte.
        if (length < offset + 12 + 9) return false
        if (buf[offset + 12] != 'V'.code.toByte() || buf[offset + 13] != 'P'.code.toByte() ||
            buf[offset + 14] != '8'.code.toByte() || buf[offset + 15] != 'X'.code.toByte()
        ) return false
        val flags = buf[offset + 12 + 8].toInt()
        return (flags and 0x02) != 0
    }

    private fun containsAnimationFourCc(buf: ByteArray, offset: Int, length: Int): Boolean {
        // Subtracting 3 keeps buf[i + 3] inside both the prefix and the 4096-byte window.
        val end = minOf(length, offset + 4096) - 3
        for (i in offset + 12 until end) {
            if (buf[i] == 'A'.code.toByte() && buf[i + 1] == 'N'.code.toByte()) {
                if (buf[i + 2] == 'I'.code.toByte() && buf[i + 3] == 'M'.code.toByte()) return true
                if (buf[i + 2] == 'M'.code.toByte() && buf[i + 3] == 'F'.code.toByte()) return true
            }
        }
        return false
    }

    private fun isRiffWebp(buf: ByteArray, o: Int): Boolean {
        if (o + 12 > buf.size) return false
        return buf[o] == 'R'.code.toByte() && buf[o + 1] == 'I'.code.toByte() &&
            buf[o + 2] == 'F'.code.toByte() && buf[o + 3] == 'F'.code.toByte() &&
            buf[o + 8] == 'W'.code.toByte() && buf[o + 9] == 'E'.code.toByte() &&
            buf[o + 10] == 'B'.code.toByte() && buf[o + 11] == 'P'.code.toByte()
    }

    /**
     * Masking with 0xff stops sign extension: bytes 0A 00 00 00 give 10, while a last byte of 0x80
     * or more gives a negative Int.
     */
    private fun readLe32(buf: ByteArray, o: Int): Int =
        (buf[o].toInt() and 0xff) or
            ((buf[o + 1].toInt() and 0xff) shl 8) or
            ((buf[o + 2].toInt() and 0xff) shl 16) or
            ((buf[o + 3].toInt() and 0xff) shl 24)

    private fun scanWebpChunks(buf: ByteArray, start: Int, end: Int): Boolean {
        var pos = start
        while (pos + 8 <= end) {
            val fourCc = String(buf, pos, 4, Charsets.US_ASCII)
            val chunkSize = readLe32(buf, pos + 4)
            // A negative size ends the walk; the raw ANIM/ANMF search in the caller still runs.
            if (chunkSize < 0) return false
            when (fourCc) {
                "VP8X" -> {
                    // 标准结构：8 字节块头 + 1 字节 flags。
                    if (chunkSize >= 1 && pos + 8 < end) {
                        val f = buf[pos + 8].toInt()
                        if ((f and 0x02) != 0) return true
                    }
                }
                "ANIM", "ANMF" -> return true
                else -> { /* 别的块，按 size 跳过 */ }
            }
            // A chunk running past the prefix cannot be skipped, so the walk stops; this also
            // stops the next addition from overflowing.
            if (chunkSize > end - pos - 8) break
            // Odd sizes get one padding byte, so sizes 9 and 10 both advance pos by 18.
            pos += 8 + chunkSize + (chunkSize and 1)
        }
        return false
    }
}
