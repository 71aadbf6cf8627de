/*
 * An ImageView that reads Glide request settings from its XML attributes once, at construction,
 * and layers them under the options of every load call. The init block parses the styled
 * attributes into attrOptions and also records the raw scaleTypeCompat value. Each overload that
 * takes placeholder and error resource ids turns them into options and delegates to its
 * RequestOptions counterpart. That counterpart merges the options with attrOptions and hands the
 * view to GlideLoaderCompat.asDrawable(), using the view's context, a Fragment or a
 * FragmentActivity. The loadThumbnail paths also reset the view's own scale type for animated WebP
 * URLs.
 */
package ca.jalvabex.android.widgets.image

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderCompat
import ca.jalvabex.android.widgets.image.glide.compat.ScaleTypeEnum
import ca.jalvabex.android.widgets.image.glide.compat.createRequestOption
import ca.jalvabex.android.widgets.image.glide.compat.findDiskCacheEnum
import ca.jalvabex.android.widgets.image.glide.compat.findLoadPriorityEnum
import ca.jalvabex.android.widgets.image.glide.compat.findScaleTypeEnum
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder
import ca.jalvabex.android.widgets.image.glide.utils.isAnimatedWebpUrl
import com.bumptech.glide.request.RequestOptions
import jalvabex.app.android.image.R
import java.io.File

/**
 * 包装一层依赖的 implement
 */
open class GlideImageViewCompat @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SweetImageView(context, attrs, defStyleAttr), ImageLoadView {

    /**
     * Holds the raw int from the scaleTypeCompat attribute, defaulting to CENTER_CROP's value. It
     * must be declared above the init block: Kotlin runs initializers in text order, so a
     * declaration placed below init would overwrite the value that init writes.
     */
    private var scaleTypeCompat = ScaleTypeEnum.CENTER_CROP.value

    /**
     * Built once in init and reused as the base layer of every merge, so attribute values are
     * never re-read after construction.
     */
    private val attrOptions: RequestOptions

    init {
        // Both default-style arguments are 0 here, so the constructor's defStyleAttr plays no part
        // in resolving these attributes.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.GlideImageViewCompat, 0, 0)

        attrOptions = createRequestOptionByAttributes(typeArray)
        // Recycled only after every value has been copied into the options; the TypedArray must
        // not be touched afterwards.
        typeArray.recycle()
    }

    /**
     * Each setting is applied only when the attribute yields a usable value, so unset attributes
     * leave Glide's defaults in place, except skipMemoryCache, which is always written.
     */
    private fun createRequestOptionByAttributes(typeArray: TypedArray): RequestOptions {
        return createRequestOption {
            typeArray.getDrawable(R.styleable.GlideImageViewCompat_placeHolder)?.let {
                placeHolder(it)
            }
            typeArray.getDrawable(R.styleable.GlideImageViewCompat_error)?.let {
                error(it)
            }
            typeArray.getDrawable(R.styleable.GlideImageViewCompat_fallback)?.let {
                fallback(it)
            }

            // -1 stands in for an absent attribute; whenever findDiskCacheEnum returns null, no
            // disk cache strategy is set.
            typeArray.getInt(R.styleable.GlideImageViewCompat_diskCache, -1).let {
                findDiskCacheEnum(it)
            }?.let {
                diskCacheStrategy(it)
            }

            // Always applied, so an absent attribute explicitly sets false rather than leaving the
            // option untouched.
            skipMemoryCache(
                typeArray.getBoolean(R.styleable.GlideImageViewCompat_skipMemoryCache, false)
            )

            // Side effect inside the builder lambda: the field is assigned during init, before any
            // load or loadThumbnail call can read it.
            scaleTypeCompat = typeArray.getInt(
                R.styleable.GlideImageViewCompat_scaleTypeCompat,
                ScaleTypeEnum.CENTER_CROP.value
            )
            // An unmatched value adds no Glide scale type. createScaleTypeByAttributes still maps
            // that case to CENTER_CROP.
            findScaleTypeEnum(scaleTypeCompat)?.let {
                // 这里不使用  ImageView 方法，而是使用 Glide 设置方法
                scaleType(it)
            }

            // Only a true attribute disables animation; false or absent leaves the options
            // unchanged.
            if (typeArray.getBoolean(R.styleable.GlideImageViewCompat_ignoreAnimate, false)) {
                dontAnimate()
            }
            if (typeArray.getBoolean(R.styleable.GlideImageViewCompat_ignoreTransform, false)) {
                dontTransform()
            }

            // Same pattern as diskCache: an absent attribute or an unknown value sets no priority.
            typeArray.getInt(R.styleable.GlideImageViewCompat_priority, -1).let {
                findLoadPriorityEnum(it)
            }?.let {
                priority(it)
            }
        }
    }

    // 按 XML 配置的 scaleTypeCompat 设置 ImageView 自身的 scaleType
    private fun createScaleTypeByAttributes() {
        // Only CENTER_INSIDE and FIT_CENTER map through. Any other result, including null for an
        // unknown int, becomes CENTER_CROP, so an unrecognised attribute value yields CENTER_CROP
        // here.
        val scaleType = when (findScaleTypeEnum(scaleTypeCompat)) {
            ScaleTypeEnum.CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            ScaleTypeEnum.FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.CENTER_CROP
        }
        // Sets the view's own scale type, separate from the Glide-side scaleType stored in
        // attrOptions.
        setScaleType(scaleType)
    }

    private fun applyAnimatedWebpScaleTypeIfNeeded(url: String?) {
        // When the check is false, the view's scale type is left as it was. Only the loadThumbnail
        // overloads call this; plain load never does.
        if (url.isAnimatedWebpUrl()) {
            createScaleTypeByAttributes()
        }
    }

    /**
     * 将参数里指定，以及XML 里配置的合并。
     */
    private fun mergeRequestOptions(options: RequestOptions, attrOptions: RequestOptions): RequestOptions {
        // attrOptions is applied first and the caller's options second, so wherever applyOptions
        // lets a later call override an earlier one, the caller's settings win over XML ones.
        return requestOptionBuilder {
            applyOptions(attrOptions)
            applyOptions(options)
        }.build()
    }

    /**
     * Null ids are skipped, so the result carries only what the caller passed; XML settings are
     * added later when the delegated overload merges with attrOptions.
     */
    private fun createParamsOptions(@DrawableRes placeHolder: Int?, @DrawableRes error: Int?) = createRequestOption {
        placeHolder?.let {
            placeHolder(it)
        }
        error?.let {
            error(it)
        }
    }

    /**
     * Uses the view's own context, unlike the Fragment and FragmentActivity overloads below, which
     * pass that host to the loader instead.
     */
    override fun load(url: String?, options: RequestOptions, headers: Map<String, String>?) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(context, this, url, headers, mergeRequestOptions)
    }

    override fun load(fragment: Fragment, url: String?, options: RequestOptions, headers: Map<String, String>?) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(fragment, this, url, headers, mergeRequestOptions)
    }

    override fun load(
        activity: FragmentActivity,
        url: String?,
        options: RequestOptions,
        headers: Map<String, String>?
    ) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(activity, this, url, headers, mergeRequestOptions)
    }

    /**
     * Delegates rather than loading directly, so the merge with attrOptions happens exactly once,
     * in the options overload.
     */
    override fun load(url: String?, placeHolder: Int?, error: Int?, headers: Map<String, String>?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        return load(url, mergeRequestOptions, headers)
    }

    override fun load(
        fragment: Fragment,
        url: String?,
        placeHolder: Int?,
        error: Int?,
        headers: Map<String, String>?
    ) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(fragment, url, mergeRequestOptions, headers)
    }

    override fun load(
        activity: FragmentActivity,
        url: String?,
        placeHolder: Int?,
        error: Int?,
        headers: Map<String, String>?
    ) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(activity, url, mergeRequestOptions, headers)
    }

    /**
     * File overloads follow the same pattern as the URL ones but carry no headers.
     */
    override fun load(file: File?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(file, mergeRequestOptions)
    }

    override fun load(fragment: Fragment, file: File?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(fragment, file, mergeRequestOptions)
    }

    override fun load(activity: FragmentActivity, file: File?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(activity, file, mergeRequestOptions)
    }

    /**
     * A null file is passed through unchanged; handling it is left to GlideLoaderCompat.
     */
    override fun load(file: File?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(context, this, file, mergeRequestOptions)
    }

    override fun load(fragment: Fragment, file: File?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(fragment, this, file, mergeRequestOptions)
    }

    override fun load(activity: FragmentActivity, file: File?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(activity, this, file, mergeRequestOptions)
    }

    /**
     * Byte-array overloads mirror the File ones: build options from the ids, then merge once in
     * the options overload.
     */
    override fun load(bytes: ByteArray?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(bytes, mergeRequestOptions)
    }

    override fun load(fragment: Fragment, bytes: ByteArray?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(fragment, bytes, mergeRequestOptions)
    }

    override fun load(activity: FragmentActivity, bytes: ByteArray?, placeHolder: Int?, error: Int?) {
        val mergeRequestOptions = createParamsOptions(placeHolder, error)
        load(activity, bytes, mergeRequestOptions)
    }

    override fun load(bytes: ByteArray?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(context, this, bytes, mergeRequestOptions)
    }

    override fun load(fragment: Fragment, bytes: ByteArray?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(fragment, this, bytes, mergeRequestOptions)
    }

    override fun load(activity: FragmentActivity, bytes: ByteArray?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        GlideLoaderCompat.asDrawable().load(activity, this, bytes, mergeRequestOptions)
    }

    /**
     * The merge is computed before the scale type adjustment, and both happen before the request
     * starts, so the view's scale type is already set when loading begins.
     */
    override fun loadThumbnail(url: String?, quality: Int, headers: Map<String, String>?, options: RequestOptions) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        applyAnimatedWebpScaleTypeIfNeeded(url)

        GlideLoaderCompat.asDrawable().loadThumbnail(context, this, url, quality, headers, mergeRequestOptions)
    }

    override fun loadThumbnail(
        fragment: Fragment,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        options: RequestOptions
    ) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        // Same order as the context overload: merge, adjust scale type for animated WebP, then
        // start the thumbnail request.
        applyAnimatedWebpScaleTypeIfNeeded(url)

        GlideLoaderCompat.asDrawable().loadThumbnail(
            fragment,
            this,
            url,
            quality,
            headers,
            mergeRequestOptions
        )
    }

    override fun loadThumbnail(
        activity: FragmentActivity,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        options: RequestOptions
    ) {
        val mergeRequestOptions: RequestOptions = mergeRequestOptions(options, attrOptions)
        // Identical sequence for the FragmentActivity host.
        applyAnimatedWebpScaleTypeIfNeeded(url)

        GlideLoaderCompat.asDrawable().loadThumbnail(
            activity,
            this,
            url,
            quality,
            headers,
            mergeRequestOptions
        )
    }

    override fun loadThumbnail(
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        placeHolder: Int?,
        error: Int?
    ) {
        // The options built from the ids go through the options overload, which performs the
        // attrOptions merge and the animated WebP check.
        loadThumbnail(url, quality, headers, createParamsOptions(placeHolder, error))
    }

    override fun loadThumbnail(
        fragment: Fragment,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        placeHolder: Int?,
        error: Int?
    ) {
        // Fragment variant of the same delegation; quality and headers pass through untouched.
        loadThumbnail(fragment, url, quality, headers, createParamsOptions(placeHolder, error))
    }

    override fun loadThumbnail(
        activity: FragmentActivity,
        url: String?,
        quality: Int,
        headers: Map<String, String>?,
        placeHolder: Int?,
        error: Int?
    ) {
        // FragmentActivity variant; like the others, it adds nothing beyond the placeholder and
        // error options.
        loadThumbnail(activity, url, quality, headers, createParamsOptions(placeHolder, error))
    }
}
