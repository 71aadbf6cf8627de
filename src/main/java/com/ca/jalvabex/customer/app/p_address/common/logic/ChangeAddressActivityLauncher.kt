/*
 * Builds Activity Result launchers for the address screens and sends each picked, created,
 * modified or deleted address to caller-supplied callbacks. The top-level register functions wrap
 * StartActivityForResult for either a Fragment or a FragmentActivity. Each one reads a Parcelable
 * from the result Intent and picks a callback by result code, or by the runtime type of the
 * Parcelable. ChangeAddressActivityLauncher holds default selection blocks that reopen
 * MainActivityV2 with a MainIntentBean. Its Compat overloads only forward to the top-level
 * functions. As with any registerForActivityResult call, these must run before the owner reaches
 * STARTED, and the caller keeps the returned launcher to start the screen.
 */
package com.ca.jalvabex.customer.app.p_address.common.logic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.user.UserAddressModel
import android.app.Activity
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Forwarding overloads plus the shared default selection blocks. It is a Kotlin object, so the
 * three blocks are single instances that are reused by every launcher that falls back to them.
 */
object ChangeAddressActivityLauncher {
    //替换地址
    val defaultSelectUserAddressBlock: (context: Context, data: UserAddressModel) -> Unit = { context, shippingAddress ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeShippingAddress(shippingAddress))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * Same route as the saved-address block, but the search result goes through
     * MainIntentBean.changeSearchAddress.
     */
    val defaultSelectSearchAddressBlock: (context: Context, data: AddressSearchModel) -> Unit = { context, addressSearchModel ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeSearchAddress(addressSearchModel))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * Same route again, with the city wrapped by MainIntentBean.changeCity.
     */
    val defaultSelectCityAddressBlock: (context: Context, data: CityBean) -> Unit = { context, cityBean ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeCity(cityBean))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * The parameters are nullable, but the elvis fallbacks below mean a null argument still gets
     * the default block. The top-level function works differently: there a null skips that result
     * type.
     */
    fun registerChangeAddressActivityResultLauncherCompat(
        fragment: Fragment,
        onSelectUserAddress:((context: Context, data: UserAddressModel) -> Unit)? = defaultSelectUserAddressBlock,
        onSelectSearchAddress:((context: Context, data: AddressSearchModel) -> Unit)? = defaultSelectSearchAddressBlock,
        onSelectCityAddress:(((context: Context, data: CityBean) -> Unit))? = defaultSelectCityAddressBlock): ActivityResultLauncher<Intent>{
       // For example, passing onSelectCityAddress = null here still restarts MainActivityV2 when a
       // CityBean comes back.
       return registerChangeAddressActivityResultLauncher(fragment, onSelectUserAddress ?: defaultSelectUserAddressBlock,
           onSelectSearchAddress ?: defaultSelectSearchAddressBlock, onSelectCityAddress ?: defaultSelectCityAddressBlock)
    }

    /**
     * Activity version of the overload above, with the same null-to-default mapping.
     */
    fun registerChangeAddressActivityResultLauncherCompat(
        activity: FragmentActivity,
        onSelectUserAddress:((context: Context, data: UserAddressModel) -> Unit)? = defaultSelectUserAddressBlock,
        onSelectSearchAddress:((context: Context, data: AddressSearchModel) -> Unit)? = defaultSelectSearchAddressBlock,
        onSelectCityAddress:(((context: Context, data: CityBean) -> Unit))? = defaultSelectCityAddressBlock): ActivityResultLauncher<Intent>{
       return registerChangeAddressActivityResultLauncher(activity, onSelectUserAddress ?: defaultSelectUserAddressBlock,
           onSelectSearchAddress ?: defaultSelectSearchAddressBlock, onSelectCityAddress ?: defaultSelectCityAddressBlock)
    }


    /**
     * Unlike the change-address overloads, nulls pass through unchanged, so an omitted block means
     * that outcome is silently dropped.
     */
    fun registerCreateAddressActivityResultLauncherCompat(
        activity: FragmentActivity,
        onlySaveAddressBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        return registerCreateAddressActivityResultLauncher(activity, onlySaveAddressBlock, onSuccessBlock)
    }

    fun registerCreateAddressActivityResultLauncherCompat(
        fragment: Fragment,
        onlySaveAddressBlock:((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock:((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        return registerCreateAddressActivityResultLauncher(fragment, onlySaveAddressBlock, onSuccessBlock)
    }


    /**
     * Named arguments keep the three same-typed callbacks from being swapped. All three share the
     * signature (Context, UserAddressModel) -> Unit, so a positional mix-up would still compile.
     */
    fun registerModifyAddressActivityResultLauncherCompat(
        activity: FragmentActivity,
        onlySaveAddressBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null,
        onDeleteAddressBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        return registerModifyAddressActivityResultLauncher(activity, onlySaveAddressBlock = onlySaveAddressBlock, onDeleteAddressBlock = onDeleteAddressBlock, onSuccessBlock = onSuccessBlock)
    }

    fun registerModifyAddressActivityResultLauncherCompat(
        fragment: Fragment,
        onlySaveAddressBlock:((context: Context, data: UserAddressModel) -> Unit)? = null,
        onDeleteAddressBlock:((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock:((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        return registerModifyAddressActivityResultLauncher(fragment, onlySaveAddressBlock = onlySaveAddressBlock, onDeleteAddressBlock = onDeleteAddressBlock, onSuccessBlock = onSuccessBlock)
    }

}

/**
 * The launcher reads "key_select_address" only when the result code is RESULT_OK. A cancelled
 * result, or any other code, never reaches a callback.
 */
fun registerChangeAddressActivityResultLauncher(
    fragment: Fragment,
    onSelectUserAddress: ((Context, UserAddressModel) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectUserAddressBlock,
    onSelectSearchAddress: ((Context, AddressSearchModel) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectSearchAddressBlock,
    onSelectCityAddress: ((Context, CityBean) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectCityAddressBlock
): ActivityResultLauncher<Intent> {
    // Registration hooks into the fragment's lifecycle. The callback runs only after the fragment
    // is recreated or resumed with the result.
    return fragment.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val resultCode = it.resultCode
        val data = it.data
        if (resultCode == Activity.RESULT_OK) {
            // On API 33 and higher, the typed getter is asked for the base Parcelable class so
            // that any of the three model types can be read. The concrete type is sorted out by
            // the when below.
            val addressModel: Parcelable? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(
                        "key_select_address",
                        Parcelable::class.java
                    )
                } else {
                    // Before API 33, only the untyped getter exists, so the deprecation warning is
                    // suppressed rather than branched away.
                    @Suppress("DEPRECATION") data?.getParcelableExtra("key_select_address")
                }
            // This dispatches on runtime type: a CityBean under "key_select_address" takes the
            // third branch. A null, a missing extra or any other Parcelable type matches no
            // branch, so nothing happens.
            when (addressModel) {
                is UserAddressModel -> {
                    if (onSelectUserAddress != null) {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when the result arrives.
                        onSelectUserAddress(
                            fragment.requireContext(),
                            addressModel
                        )
                    }
                }
                is AddressSearchModel -> {
                    if (onSelectSearchAddress != null) {
                        onSelectSearchAddress(
                            fragment.requireContext(),
                            addressModel
                        )
                    }
                }
                is CityBean -> {
                    if (onSelectCityAddress != null) {
                        onSelectCityAddress(
                            fragment.requireContext(),
                            addressModel
                        )
                    }
                }
            }

        }
    }
}

/**
 * Activity variant of the function above. It passes the activity itself as the Context, so it does
 * not depend on a fragment being attached.
 */
fun registerChangeAddressActivityResultLauncher(
    activity: FragmentActivity,
    onSelectUserAddress: ((Context, UserAddressModel) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectUserAddressBlock,
    onSelectSearchAddress: ((Context, AddressSearchModel) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectSearchAddressBlock,
    onSelectCityAddress: ((Context, CityBean) -> Unit)? = ChangeAddressActivityLauncher.defaultSelectCityAddressBlock
): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val resultCode = it.resultCode
        val data = it.data
        // Only RESULT_OK is acted on, just as in the fragment version.
        if (resultCode == Activity.RESULT_OK) {
            val addressModel: Parcelable? =
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra(
                        "key_select_address",
                        Parcelable::class.java
                    )
                } else {
                    @Suppress("DEPRECATION") data?.getParcelableExtra("key_select_address")
                }
            when (addressModel) {
                is UserAddressModel -> {
                    if (onSelectUserAddress != null) {
                        onSelectUserAddress(
                            activity,
                            addressModel
                        )
                    }
                }
                is AddressSearchModel -> {
                    if (onSelectSearchAddress != null) {
                        onSelectSearchAddress(
                            activity,
                            addressModel
                        )
                    }
                }
                is CityBean -> {
                    if (onSelectCityAddress != null) {
                        onSelectCityAddress(
                            activity,
                            addressModel
                        )
                    }
                }
            }
        }
    }
}

/**
 * Reads a UserAddressModel under "address". Without one, no callback runs, whatever the result
 * code.
 */
fun registerCreateAddressActivityResultLauncher(
    activity: FragmentActivity,
    onlySaveAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onSuccessBlock: ((Context, UserAddressModel) -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        val data = it.data
        // The typed getter here asks for UserAddressModel directly, so on API 33 and higher an
        // extra of another type comes back as null.
        val address: UserAddressModel? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(
                    "address",
                    UserAddressModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") data?.getParcelableExtra(
                    "address"
                )
            }
        // Only two cases are checked: 4375 versus everything else. So RESULT_CANCELED with an
        // address attached still reaches onSuccessBlock.
        address?.let { model ->
            // 4375: the address was only saved
            if (resultCode == 4375) {
                onlySaveAddressBlock?.invoke(activity, model)
            } else {
                // Any code other than 4375 lands here, including RESULT_OK.
                onSuccessBlock?.invoke(activity, model)
            }
        }
    }
}

/**
 * Fragment variant. Its callbacks get the host activity from requireActivity, which throws if the
 * fragment has been detached.
 */
fun registerCreateAddressActivityResultLauncher(
    fragment: Fragment,
    onlySaveAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onSuccessBlock: ((Context, UserAddressModel) -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        val data = it.data
        val address: UserAddressModel? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(
                    "address",
                    UserAddressModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") data?.getParcelableExtra(
                    "address"
                )
            }
        address?.let { model ->
            // 4375: the address was only saved
            if (resultCode == 4375) {
                onlySaveAddressBlock?.invoke(fragment.requireActivity(), model)
            } else {
                onSuccessBlock?.invoke(fragment.requireActivity(), model)
            }
        }
    }
}

/**
 * This splits results into three outcomes. RESULT_OK goes to success, while the two custom codes
 * go to delete and only-save.
 */
fun registerModifyAddressActivityResultLauncher(
    activity: FragmentActivity,
    onlySaveAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onDeleteAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onSuccessBlock: ((Context, UserAddressModel) -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        val data = it.data
        // As in the create launchers, a missing or null "address" extra ends handling before the
        // result code is looked at.
        val address: UserAddressModel? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(
                    "address",
                    UserAddressModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") data?.getParcelableExtra(
                    "address"
                )
            }
        address?.let { model ->
            // 4374: the address was deleted, 4375: the address was only saved
            when (resultCode) {
                // Any code not listed below, such as RESULT_CANCELED, matches no branch and is
                // ignored.
                Activity.RESULT_OK -> {
                    onSuccessBlock?.invoke(activity, model)
                }
                4374 -> {
                    onDeleteAddressBlock?.invoke(activity, model)
                    // This labelled return leaves the registration lambda. Nothing follows the
                    // when, so the outcome is the same as falling through.
                    return@registerForActivityResult
                }
                4375 -> {
                    onlySaveAddressBlock?.invoke(activity, model)
                    return@registerForActivityResult
                }
            }
        }
    }
}

/**
 * Fragment variant of the modify launcher, with the same code mapping and no early returns. The
 * Context it passes is requireActivity, not the fragment's context.
 */
fun registerModifyAddressActivityResultLauncher(
    fragment: Fragment,
    onlySaveAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onDeleteAddressBlock: ((Context, UserAddressModel) -> Unit)? = null,
    onSuccessBlock: ((Context, UserAddressModel) -> Unit)? = null
): ActivityResultLauncher<Intent> {
    return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val resultCode = it.resultCode
        val data = it.data
        val address: UserAddressModel? =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra(
                    "address",
                    UserAddressModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") data?.getParcelableExtra(
                    "address"
                )
            }
        address?.let { model ->
            // 4374: the address was deleted, 4375: the address was only saved
            when (resultCode) {
                Activity.RESULT_OK -> {
                    onSuccessBlock?.invoke(fragment.requireActivity(), model)
                }
                4374 -> {
                    // requireActivity is resolved only when the result arrives, so the fragment
                    // must still be attached at that point.
                    onDeleteAddressBlock?.invoke(fragment.requireActivity(), model)
                }
                4375 -> {
                    onlySaveAddressBlock?.invoke(fragment.requireActivity(), model)
                }
            }
        }
    }
}
