/*
 * A base for typed loaders that holds one engineer per instance and turns optional placeholder and
 * error drawable ids into RequestOptions.
 */
package ca.jalvabex.android.widgets.image.glide.compat.api

import androidx.annotation.DrawableRes

import ca.jalvabex.android.widgets.image.glide.compat.GlideLoaderEngineerImpl
import ca.jalvabex.android.widgets.image.glide.compat.requestOptionBuilder

import com.bumptech.glide.request.RequestOptions

abstract class GlideLoadBaseImpl<T> {

    val loaderEngineer = GlideLoaderEngineerImpl<T>()

    /**
     * A null id skips that setting, so requestOptions(null, null) builds options with neither. The
     * method is open so subclasses can replace it.
     */
    open fun requestOptions(@DrawableRes placeHolder: Int?, @DrawableRes error: Int?): RequestOptions {
        return requestOptionBuilder {
            placeHolder?.let { this.placeHolder(it) }
            error?.let { this.error(it) }
        }.build()
    }
}
