/*
 * Registers activity-result launchers for address creation and modification and sends the results
 * back to caller callbacks. Each launcher reads a UserAddressModel stored under
 * RESULT_DATA_ADDRESS and picks a callback by the result code, using the custom codes below
 * alongside Activity.RESULT_OK. A result with no Intent, or with no address in it, is dropped with
 * no callback. Both functions call registerForActivityResult, so they must run before the host
 * reaches STARTED, for example as a property initializer or in onCreate.
 */
package com.ca.jalvabex.address.change.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.ca.jalvabex.model.user.UserAddressModel

//删除
internal const val RESULT_CODE_DELETE_ADDRESS = 0x1116
//仅保存
internal const val RESULT_CODE_ONLY_SAVE = 0x1117
internal const val RESULT_DATA_ADDRESS = "address"

/**
 * @param onlySaveAddressBlock 仅保存
 * @param onSuccessBlock 新建成功/修改成功
 */
fun FragmentActivity.registerCreateAddressActivityResultLauncher(onlySaveAddressBlock:((context: Context, address: UserAddressModel)->Unit)? = null,
                                                                  onSuccessBlock:((context: Context, address: UserAddressModel)->Unit)? = null): ActivityResultLauncher<Intent> {
    // The Context given to either callback is this FragmentActivity. Every result code other than
    // RESULT_CODE_ONLY_SAVE, including RESULT_CANCELED and RESULT_CODE_DELETE_ADDRESS, goes to
    // onSuccessBlock as long as an address came back.
    return this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val intent = result.data ?: return@registerForActivityResult
        // From API 33 the typed getParcelableExtra is used; older versions fall back to the
        // untyped form.
        val address = if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(RESULT_DATA_ADDRESS, UserAddressModel::class.java)
        } else {
            intent.getParcelableExtra(RESULT_DATA_ADDRESS)
        } ?: return@registerForActivityResult
        if (resultCode == RESULT_CODE_ONLY_SAVE) {
            onlySaveAddressBlock?.invoke(this@registerCreateAddressActivityResultLauncher, address)
        } else {
            onSuccessBlock?.invoke(this@registerCreateAddressActivityResultLauncher, address)
        }
    }
}

/**
 * @param onlySaveAddressBlock 仅保存
 * @param onDeleteAddressBlock 删除地址
 * @param onSuccessBlock 新建成功/修改成功
 */
fun Fragment.registerModifyAddressActivityResultLauncher(onlySaveAddressBlock:((context: Context, address: UserAddressModel)->Unit)? = null,
                                                         onDeleteAddressBlock:((context: Context, address: UserAddressModel)->Unit)? = null,
                                                         onSuccessBlock:((context: Context, address: UserAddressModel)->Unit)? = null): ActivityResultLauncher<Intent> {
    return this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultCode = result.resultCode
        val intent = result.data ?: return@registerForActivityResult
        val address = if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(RESULT_DATA_ADDRESS, UserAddressModel::class.java)
        } else {
            intent.getParcelableExtra(RESULT_DATA_ADDRESS)
        } ?: return@registerForActivityResult
        // Unlike the create launcher, only the three listed codes reach a callback;
        // RESULT_CANCELED or any other code ends with nothing invoked. Each callback gets the
        // fragment's host activity from requireActivity as its Context.
        when(resultCode) {
            RESULT_CODE_ONLY_SAVE -> {
                onlySaveAddressBlock?.invoke(this.requireActivity(), address)
            }
            Activity.RESULT_OK -> {
                onSuccessBlock?.invoke(this.requireActivity(), address)
            }
            RESULT_CODE_DELETE_ADDRESS -> {
                onDeleteAddressBlock?.invoke(this.requireActivity(), address)
            }
        }
    }
}
