/*
 * Collects Glide request options through the RequestOptionDsl calls into one RequestOptions object
 * that the builder holds for its whole life. Each setter forwards to that object and returns this.
 * Enum arguments are translated to the Glide constants of the same name. build returns the held
 * object itself, not a new one.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 *
 * Class  : RequestOptionBuilder <br>
 * Class description: Builder Parent Class Properties for RequestOption <br>
 *
 */
class RequestOptionBuilder : RequestOptionDsl {
    /**
     * Created once per builder; every setter below writes into this one object.
     */
    private val options = RequestOptions()

    fun build(): RequestOptions {
        return options
    }

    override fun error(error: Int): RequestOptionBuilder {
        options.error(error)
        return this
    }

    override fun error(error: Drawable?): RequestOptionBuilder {
        options.error(error)
        return this
    }

    override fun placeHolder(placeHolder: Int): RequestOptionBuilder {
        options.placeholder(placeHolder)
        return this
    }

    override fun placeHolder(placeHolder: Drawable?): RequestOptionBuilder {
        options.placeholder(placeHolder)
        return this
    }

    override fun override(width: Int, height: Int): RequestOptionBuilder {
        options.override(width, height)
        return this
    }

    /**
     * Uses size for both width and height, so override(200) decodes at 200 by 200.
     */
    override fun override(size: Int): RequestOptionBuilder {
        options.override(size)
        return this
    }

    override fun fallback(fallback: Drawable?): RequestOptionBuilder {
        options.fallback(fallback)
        return this
    }

    override fun fallback(fallback: Int): RequestOptionBuilder {
        options.fallback(fallback)
        return this
    }

    override fun skipMemoryCache(isSkipMemoryCache: Boolean): RequestOptionBuilder {
        options.skipMemoryCache(isSkipMemoryCache)
        return this
    }

    override fun diskCacheStrategy(diskCache: DiskCacheEnum): RequestOptionBuilder {
        options.diskCacheStrategy(
            when (diskCache) {
                DiskCacheEnum.ALL -> DiskCacheStrategy.ALL
                DiskCacheEnum.NONE -> DiskCacheStrategy.NONE
                DiskCacheEnum.DATA -> DiskCacheStrategy.DATA
                DiskCacheEnum.RESOURCE -> DiskCacheStrategy.RESOURCE
                DiskCacheEnum.AUTOMATIC -> DiskCacheStrategy.AUTOMATIC
            }
        )
        options.transform()
        return this
    }

    override fun scaleType(scaleType: ScaleTypeEnum?): RequestOptionBuilder {
        // A null scale type leaves the current options unchanged; each other value applies the
        // matching Glide transform.
        when (scaleType) {
            ScaleTypeEnum.CENTER_CROP -> options.centerCrop()
            ScaleTypeEnum.FIT_CENTER -> options.fitCenter()
            ScaleTypeEnum.CIRCLE_CROP -> options.circleCrop()
            ScaleTypeEnum.CENTER_INSIDE -> options.centerInside()
            null -> Unit
        }
        return this
    }

    override fun roundedCorners(
        radius: Int,
        margin: Int,
        type: RoundedCornersTransformation.CornerType
    ): RequestOptionBuilder {
        // Radius and margin go straight to RoundedCornersTransformation, along with the corner
        // type that picks which corners are rounded.
        options.transform(RoundedCornersTransformation(radius, margin, type))
        return this
    }

    override fun sizeMultiplier(value: Float): RequestOptionBuilder {
        options.sizeMultiplier(value)
        return this
    }

    override fun timeout(timeoutMs: Int): RequestOptionBuilder {
        options.timeout(timeoutMs)
        return this
    }

    override fun priority(priority: LoadPriority): RequestOptionBuilder {
        options.priority(
            when (priority) {
                LoadPriority.LOW -> Priority.LOW
                LoadPriority.HIGH -> Priority.HIGH
                LoadPriority.NORMAL -> Priority.NORMAL
                LoadPriority.IMMEDIATE -> Priority.IMMEDIATE
            }
        )
        return this
    }

    override fun disallowHardwareConfig(): RequestOptionBuilder {
        options.disallowHardwareConfig()
        return this
    }

    override fun dontAnimate(): RequestOptionBuilder {
        options.dontAnimate()
        return this
    }

    override fun dontTransform(): RequestOptionBuilder {
        options.dontTransform()
        return this
    }

    override fun transform(transformation: Transformation<Bitmap>): RequestOptionBuilder {
        options.transform(transformation)
        return this
    }

    override fun applyOptions(options: RequestOptions): RequestOptionBuilder {
        // Merges the given options into the held ones. The labelled this is needed because the
        // parameter shadows the field of the same name.
        options?.apply { this@RequestOptionBuilder.options.apply(this) }
        return this
    }
}
