/*
 * Declares the contract for opening a link. The three skipActivity overloads take nullable,
 * string-typed inputs. The startSkipActivity and startSkipActivityForResult overloads take a
 * non-null link, an Int shipping type and an optional app id, and each comes in a Context, a
 * Fragment and a FragmentActivity variant.
 */
package com.ca.jalvabex.domain.logic.route

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface LinkSkipActionInterface {

    fun skipActivity(context: Context?, link: String?)

    fun skipActivity(context: Context?, link: String?, deliveryType: String?)

    fun skipActivity(
        context: Context?,
        link: String?,
        packageName: String?,
        onlyGooglePlay: String?,
        deliveryType: String?
    )

    /**
     * Overriding functions inherit the defaults shippingType = 1 and appId = null, because Kotlin
     * does not let an override restate them.
     */
    fun startSkipActivity(context: Context, link: String, shippingType: Int = 1, appId: String? = null)

    fun startSkipActivity(fragment: Fragment, link: String, shippingType: Int = 1, appId: String? = null)

    fun startSkipActivity(activity: FragmentActivity, link: String, shippingType: Int = 1, appId: String? = null)

    /**
     * requestCode has no default. Callers that skip the launcher default must therefore pass
     * requestCode by name.
     */
    fun startSkipActivityForResult(context: Context, link: String, launcher: ActivityResultLauncher<Intent>? = null, requestCode: Int, shippingType: Int = 1, appId: String? = null)

    fun startSkipActivityForResult(fragment: Fragment, link: String, launcher: ActivityResultLauncher<Intent>? = null, requestCode: Int, shippingType: Int = 1, appId: String? = null)

    fun startSkipActivityForResult(activity: FragmentActivity, link: String, launcher: ActivityResultLauncher<Intent>? = null, requestCode: Int, shippingType: Int = 1, appId: String? = null)
}
