/*
 * Declares the chainable option vocabulary for an image request: every method returns a
 * RequestOptionBuilder, so calls can be strung together. The placeholder, error and fallback
 * images each have two overloads, one taking a drawable resource id and one taking a nullable
 * Drawable. The other members cover scaling, sizing, caching, priority, animation and
 * transformations.
 */
package ca.jalvabex.android.widgets.image.glide.compat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes

import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.RequestOptions

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

@OptionDSL
public interface RequestOptionDsl {
    public fun placeHolder(placeHolder: Drawable?): RequestOptionBuilder
    public fun placeHolder(@DrawableRes placeHolder: Int): RequestOptionBuilder
    public fun error(@DrawableRes error: Int): RequestOptionBuilder
    public fun error(error: Drawable?): RequestOptionBuilder
    public fun fallback(@DrawableRes fallback: Int): RequestOptionBuilder
    public fun fallback(fallback: Drawable?): RequestOptionBuilder
    public fun scaleType(scaleType: ScaleTypeEnum?): RequestOptionBuilder
    public fun transform(transformation: Transformation<Bitmap>): RequestOptionBuilder
    public fun timeout(timeoutMs: Int): RequestOptionBuilder
    /**
     * @param isSkipMemoryCache default false
     */
    public fun skipMemoryCache(isSkipMemoryCache: Boolean = false): RequestOptionBuilder
    public fun dontTransform(): RequestOptionBuilder
    /**
     * Only radius is required: margin defaults to 0 and corner type to ALL, so roundedCorners(8)
     * asks for all corners rounded by 8 with no margin.
     */
    public fun roundedCorners(
        radius: Int,
        margin: Int = 0,
        type: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ): RequestOptionBuilder
    public fun applyOptions(options: RequestOptions): RequestOptionBuilder
    public fun override(width: Int, height: Int): RequestOptionBuilder
    /**
     * Single-size form of the width-and-height overload above; how it maps one size onto both
     * dimensions is left to the implementing builder.
     */
    public fun override(size: Int): RequestOptionBuilder
    public fun sizeMultiplier(value: Float): RequestOptionBuilder
    public fun priority(priority: LoadPriority): RequestOptionBuilder
    public fun dontAnimate(): RequestOptionBuilder
    public fun diskCacheStrategy(diskCache: DiskCacheEnum): RequestOptionBuilder
    public fun disallowHardwareConfig(): RequestOptionBuilder
}
