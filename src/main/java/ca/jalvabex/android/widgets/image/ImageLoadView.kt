/*
 * Declares the image-loading contract as a family of load overloads over three sources: a byte
 * array, a url string or a File, each nullable. Every source comes in three lifecycle forms: with
 * a FragmentActivity, with a Fragment, or with neither. Each also comes in two styling forms:
 * separate placeholder and error drawable resource IDs that default to null, or a single Glide
 * RequestOptions. Only the url overloads accept headers, and loadThumbnail repeats the url forms
 * with a quality that defaults to THUMBNAIL_QUALITY, which is 85.
 */
package ca.jalvabex.android.widgets.image

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.widgets.image.glide.compat.THUMBNAIL_QUALITY
import com.bumptech.glide.request.RequestOptions
import java.io.File

/**
 * The source parameters differ only by type, so a call such as load(null) matches the String?,
 * ByteArray? and File? overloads alike and does not compile; pass a typed null such as null as
 * String?.
 */
interface ImageLoadView {

    fun load(
        activity: FragmentActivity,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        activity: FragmentActivity,
        bytes: ByteArray?,
        options: RequestOptions
    )

    /**
     * headers comes last with a null default, so placeholder and error can be given by position
     * while headers is usually passed by name.
     */
    fun load(
        activity: FragmentActivity,
        url: String?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null,
        headers: Map<String, String>? = null
    )

    fun load(
        activity: FragmentActivity,
        url: String?,
        options: RequestOptions,
        headers: Map<String, String>? = null
    )

    fun load(
        activity: FragmentActivity,
        file: File?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        activity: FragmentActivity,
        file: File?,
        options: RequestOptions
    )

    fun load(
        fragment: Fragment,
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        fragment: Fragment,
        bytes: ByteArray?,
        options: RequestOptions
    )

    fun load(
        fragment: Fragment,
        url: String?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null,
        headers: Map<String, String>? = null
    )

    fun load(
        fragment: Fragment,
        url: String?,
        options: RequestOptions,
        headers: Map<String, String>? = null
    )

    fun load(
        fragment: Fragment,
        file: File?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        fragment: Fragment,
        file: File?,
        options: RequestOptions
    )

    /**
     * These forms take no Activity or Fragment, so the call itself carries no lifecycle owner.
     */
    fun load(
        bytes: ByteArray?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        bytes: ByteArray?,
        options: RequestOptions
    )

    fun load(
        url: String?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null,
        headers: Map<String, String>? = null
    )

    fun load(
        url: String?,
        options: RequestOptions,
        headers: Map<String, String>? = null
    )

    fun load(
        file: File?,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun load(
        file: File?,
        options: RequestOptions
    )

    fun loadThumbnail(
        activity: FragmentActivity,
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    /**
     * options follows two defaulted parameters and has no default of its own, so callers either
     * give url, quality and headers by position or pass options by name, as in loadThumbnail(url,
     * options = opts).
     */
    fun loadThumbnail(
        activity: FragmentActivity,
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        options: RequestOptions
    )

    fun loadThumbnail(
        fragment: Fragment,
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun loadThumbnail(
        fragment: Fragment,
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        options: RequestOptions
    )

    fun loadThumbnail(
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        @DrawableRes placeHolder: Int? = null,
        @DrawableRes error: Int? = null
    )

    fun loadThumbnail(
        url: String?,
        quality: Int = THUMBNAIL_QUALITY,
        headers: Map<String, String>? = null,
        options: RequestOptions
    )

}
