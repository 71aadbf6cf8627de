/*
 * Builds a new bitmap the size of the source and paints the source through a rounded-rectangle
 * path, so pixels outside that path stay transparent. The CornerType flags decide the path's
 * corner radii. equals, hashCode and updateDiskCacheKey all cover radius, margin and corner type,
 * so Glide caches differently set-up instances apart.
 */
package com.talmetec.talmetec.util

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners of an image: [radius] in pixels, the image inset by [margin] pixels,
 * only the corners [cornerType] names rounded (all of them unless told).
 */
class RoundedCornersTransformation @JvmOverloads constructor(
    private val radius: Int,
    private val margin: Int,
    private val cornerType: CornerType = CornerType.ALL,
) : BitmapTransformation() {

    /**
     * Each constant says which of the four corners are rounded, in the clockwise order that
     * transform reads them.
     */
    enum class CornerType(val topLeft: Boolean, val topRight: Boolean, val bottomRight: Boolean, val bottomLeft: Boolean) {
        ALL(true, true, true, true),
        TOP(true, true, false, false),
        TOP_LEFT(true, false, false, false),
        LEFT(true, false, false, true),
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result has the source's width and height, so the shader below maps each source pixel
        // to the same position in the result.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = radius.toFloat()
        fun corner(rounded: Boolean) = if (rounded) floatArrayOf(r, r) else floatArrayOf(0f, 0f)
        // Eight floats in the order addRoundRect expects: an x and a y radius for top-left,
        // top-right, bottom-right, then bottom-left. TOP with radius 10 gives
        // [10,10,10,10,0,0,0,0].
        val radii = corner(cornerType.topLeft) + corner(cornerType.topRight) +
            corner(cornerType.bottomRight) + corner(cornerType.bottomLeft)
        // The margin insets every side. A 100×80 image with margin 4 draws into (4, 4, 96, 76),
        // which leaves a transparent 4-pixel border.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        val path = Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }
        Canvas(result).apply {
            drawPath(path, paint)
            setBitmap(null)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // Three ints take twelve bytes, so the key covers every field that equals compares.
        messageDigest.update(ByteBuffer.allocate(12).putInt(radius).putInt(margin).putInt(cornerType.ordinal).array())
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin &&
            other.cornerType == cornerType

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + margin * 100 + cornerType.ordinal

    companion object {
        private const val ID = "com.talmetec.talmetec.util.RoundedCornersTransformation"
    }
}
