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

/**
 * Each default block puts its result under the same "KEY_MAIN_INTENT_DATA" key and restarts
 * MainActivityV2, so the main screen tells the three kinds of change apart by which MainIntentBean
 * factory built the payload, not by the key.
 */
object ChangeAddressActivityLauncher {
    //替换地址
    val defaultSelectUserAddressBlock: (context: Context, data: UserAddressModel) -> Unit = { context, shippingAddress ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeShippingAddress(shippingAddress))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * Same flow as the user-address default, but it carries a search result that may not be a
     * saved address.
     */
    val defaultSelectSearchAddressBlock: (context: Context, data: AddressSearchModel) -> Unit = { context, addressSearchModel ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeSearchAddress(addressSearchModel))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * Picking only a city still goes through MainActivityV2, with a city-level payload.
     */
    val defaultSelectCityAddressBlock: (context: Context, data: CityBean) -> Unit = { context, cityBean ->
        val bundle = Bundle()
        bundle.putParcelable("KEY_MAIN_INTENT_DATA",MainIntentBean.changeCity(cityBean))
        MainActivityV2.startMainActivity(context, bundle)
    }

    /**
     * Leaving a block out keeps the default jump back to MainActivityV2. Passing a block replaces
     * that behaviour completely for that kind of selection.
     */
    fun registerChangeAddressActivityResultLauncherCompat(
        fragment: Fragment,
        onSelectUserAddress:((context: Context, data: UserAddressModel) -> Unit) = defaultSelectUserAddressBlock,
        onSelectSearchAddress:((context: Context, data: AddressSearchModel) -> Unit) = defaultSelectSearchAddressBlock,
        onSelectCityAddress:(((context: Context, data: CityBean) -> Unit)) = defaultSelectCityAddressBlock): ActivityResultLauncher<Intent>{
       return registerChangeAddressActivityResultLauncher(fragment, onSelectUserAddress, onSelectSearchAddress, onSelectCityAddress)
    }

    /**
     * Mirrors the Fragment overload, with the host activity as the owner.
     */
    fun registerChangeAddressActivityResultLauncherCompat(
        activity: FragmentActivity,
        onSelectUserAddress:((context: Context, data: UserAddressModel) -> Unit) = defaultSelectUserAddressBlock,
        onSelectSearchAddress:((context: Context, data: AddressSearchModel) -> Unit) = defaultSelectSearchAddressBlock,
        onSelectCityAddress:(((context: Context, data: CityBean) -> Unit)) = defaultSelectCityAddressBlock): ActivityResultLauncher<Intent>{
       return registerChangeAddressActivityResultLauncher(activity, onSelectUserAddress, onSelectSearchAddress, onSelectCityAddress)
    }


    /**
     * Both blocks default to null, so a caller that passes neither is not told about a save or a
     * success.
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
     * Delete gets its own block, since the address it receives no longer exists as a saved entry.
     */
    fun registerModifyAddressActivityResultLauncherCompat(
        activity: FragmentActivity,
        onlySaveAddressBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null,
        onDeleteAddressBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock: ((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        // The blocks are passed by name so that the three blocks, which share one type, cannot be
        // swapped by position.
        return registerModifyAddressActivityResultLauncher(activity, onlySaveAddressBlock = onlySaveAddressBlock, onDeleteAddressBlock = onDeleteAddressBlock, onSuccessBlock = onSuccessBlock)
    }

    /**
     * Mirrors the activity overload, with the fragment as the owner.
     */
    fun registerModifyAddressActivityResultLauncherCompat(
        fragment: Fragment,
        onlySaveAddressBlock:((context: Context, data: UserAddressModel) -> Unit)? = null,
        onDeleteAddressBlock:((context: Context, data: UserAddressModel) -> Unit)? = null,
        onSuccessBlock:((context: Context, data: UserAddressModel) -> Unit)? = null): ActivityResultLauncher<Intent>{
        return registerModifyAddressActivityResultLauncher(fragment, onlySaveAddressBlock = onlySaveAddressBlock, onDeleteAddressBlock = onDeleteAddressBlock, onSuccessBlock = onSuccessBlock)
    }

}
