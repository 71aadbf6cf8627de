/*
 * Extends the address search presenter with two address sources: the logged-in user's saved list
 * and addresses near the device. A nearby lookup first checks that the location service is on,
 * then requests fine and coarse location permission, then starts the view's location delegate, and
 * only queries with the coordinates it returns. Each state along that path is shown by replacing
 * the view's relocation header with a single title row through setLocationViewAddressName. Those
 * states are service off, locating, location failure and empty or failed results. Both use cases
 * are created lazily on the repository inherited from the parent presenter.
 */
package com.ca.jalvabex.address.change.presenter

import android.Manifest
import androidx.fragment.app.FragmentActivity
import ca.jalvabex.android.common.isNullOrEmptyOrBlank
import ca.jalvabex.common.base.BaseApplication
import ca.jalvabex.common.ktx.ktxExecute2
import ca.jalvabex.common.ktx.showDoubleButtonDialog
import ca.jalvabex.common.utils.UserInfoHolder
import com.ca.jalvabex.address.change.UserAndLocationAddressContact
import com.ca.jalvabex.address.change.utils.PermissionUtil
import com.ca.jalvabex.domain.adress.QueryNearbyAddressRequest
import com.ca.jalvabex.domain.adress.QueryNearbyAddressUseCase
import com.ca.jalvabex.domain.adress.QueryUserAddressListUseCase
import com.ca.jalvabex.domain.adress.request.QueryUserAddressListRequest
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserLocationAddressTypeModelDelegate
import com.ca.jalvabex.model.address.UserLocationTypeModel
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.permission.FTPermissionManager
import com.jalvabex.ca.permission.dialog.OnGoSettingDialogListener
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener
import com.jalvabex.ca.permission.model.LocationData
import com.jalvabex.ca.permission.model.PermissionData

open class UserAndLocationAddressPresenter: SearchAddressLogicPresenter<UserAndLocationAddressContact.View>(),
    UserAndLocationAddressContact.Presenter {

    private val queryUserAddressCase: QueryUserAddressListUseCase by lazy {
        QueryUserAddressListUseCase(getLifecycleOwnerCompat(), repository)
    }

    private val queryNearbyAddress: QueryNearbyAddressUseCase by lazy {
        QueryNearbyAddressUseCase(getLifecycleOwnerCompat(), repository)
    }

    override fun queryUserAddressList(latLng: LatLngCompat?, countryCode: String?) {
        // Guests get no request at all, so displayUserAddressView is not called and the view keeps
        // whatever it showed before.
        if (!UserInfoHolder.getmInstance().isLogin){
            return
        }
        queryUserAddressCase.ktxExecute2 {
            // A null latLng sends both coordinates as null; countryCode is passed through
            // unchanged.
            request = QueryUserAddressListRequest(latLng?.latitude, latLng?.longitude, countryCode)
            onSuccess {
                // Null data reaches the view as null, the same value both error branches send, so
                // the view has a single empty-state path.
                view?.displayUserAddressView(it?.data)
            }
            //业务失败处理
            businessError { _, _, _ ->
                view?.displayUserAddressView(null)
            }
            //网络请求失败
            apiError { _, _, _ ->
                view?.displayUserAddressView(null)
            }
        }
    }

    /**
     * Silent variant: it passes false, so no content string is given to the permission manager.
     * Unlike requestLocationPermission(activity), it only shows the service-off text and opens no
     * settings dialog when the service is off.
     */
    override fun queryNearbyAddressesAndPermission(activity: FragmentActivity) {
        if (!PermissionUtil.isOpenedLocationServer(activity)) {
            setLocationViewAddressName(view?.getContext()?.getString(
                ca.jalvabex.android.address.R.string.address_change_location_service_off))
            return
        }
        requestLocationPermission(
            activity, false,
            object : OnRequestPermissionListener {
                //定位权限允许
                override fun onSuccess(data: PermissionData) {
                    super.onSuccess(data)
                    loadLocationWithQuery()
                }

                // A denied permission shows the same service-off text as a disabled location
                // service.
                override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                    super.onFailed(data, code, msg)
                    setLocationViewAddressName(
                        view?.getContext()?.getString(
                            ca.jalvabex.android.address.R.string.address_change_location_service_off
                        )
                    )
                }
            }
        )
    }

    private fun loadLocationWithQuery(){
        // The locating text stays in the header until the success or failure callback replaces it.
        setLocationViewAddressName(view?.getContext()?.getString(ca.jalvabex.android.address.R.string.address_change_locating))
        // Only the coordinates are forwarded, so isReplaceRelocationAddress takes the default
        // declared on the contract interface.
        view?.getLocationDelegate()?.startLocation({lat, lng->
            queryNearbyAddresses(lat, lng)
        }, {//定位失败
            setLocationViewAddressName(view?.getContext()?.getString(ca.jalvabex.android.address.R.string.address_change_reopen_mes))
        })
    }

    override fun queryNearbyAddresses(lat: Double, lng: Double, isReplaceRelocationAddress: Boolean) {
        queryNearbyAddress.ktxExecute2 {
            request = QueryNearbyAddressRequest(lat, lng)
            onSuccess {
                // An empty list is mapped to null, so missing and empty results both take the
                // reopen-message branch.
                val data = it?.data?.takeIf { it.isNotEmpty() }
                if (data == null){
                    //若查询不到地址，仍然展示默认dialog界面
                    val context = view?.getContext()
                    val f = context?.getString(ca.jalvabex.android.address.R.string.address_change_reopen_mes)
                    setLocationViewAddressName(f)
                    return@onSuccess
                }
                // When asked, the first real address is selected for the user before the list
                // itself is handed to the view.
                if (isReplaceRelocationAddress){
                    autoSelectFirstNearbyAddress(data)
                }
                view?.displayNearbyAddressView(data)
            }
            //业务失败都展示重新定位
            businessError { _, _, _ ->
                setLocationViewAddressName(view?.getContext()?.getString(ca.jalvabex.android.address.R.string.address_change_reopen_mes))
            }
            apiError { _, _, _ ->
                setLocationViewAddressName(view?.getContext()?.getString(ca.jalvabex.android.address.R.string.address_change_reopen_mes))
            }
        }
    }

    /**
     * Filtering on the data type skips rows such as titles, so the cast below only ever sees an
     * AddressSearchModel. Its businessAddress becomes the header text, and a blank value leaves
     * the header unchanged.
     */
    private fun findFirstNearbyAddress(addressList: List<UserLocationTypeModel<*>>){
        //获取第一条地址更新头部显示内容信息
        addressList.firstOrNull {
            it.data is AddressSearchModel
        }?.data?.run {
            setLocationViewAddressName((this as AddressSearchModel).businessAddress)
        }
    }

    /**
     * This acts as if the user tapped the first AddressSearchModel row. If the list holds none,
     * nothing happens.
     */
    private fun autoSelectFirstNearbyAddress(addressList: List<UserLocationTypeModel<*>>){
        //自动选中第一条附近地址
        addressList.firstOrNull {
            it.data is AddressSearchModel
        }?.data?.run {
            view?.onNearbyAddressClick(this as AddressSearchModel)
        }
    }

    private fun ofRelocationTitle(title: String? = null): UserLocationTypeModel<String?>{
        return UserLocationAddressTypeModelDelegate.ofRelocationTitle(title)
    }

    override fun setLocationViewAddressName(addressName: String?) {
        //如果设置的内容为空，则不显示title内容，显示原title
        addressName.takeIf {
            !it.isNullOrEmptyOrBlank()
        }?.let {
            // The header list is replaced by a new one-element list holding one relocation title
            // row built from the text.
            view?.displayRelocationView(mutableListOf(ofRelocationTitle(it)))
        }
    }

    /**
     * User-triggered variant: when the service is off, it shows the service-off text plus a dialog
     * whose allow button opens the system location settings, then returns without requesting
     * permission.
     */
    override fun requestLocationPermission(activity: FragmentActivity) {
        if (!PermissionUtil.isOpenedLocationServer(activity)) {
            setLocationViewAddressName(view?.getContext()?.getString(
                ca.jalvabex.android.address.R.string.address_change_location_service_off))
            //去打开定位服务
            displayPermissionSettingDialog(activity) {
                view?.startLocationServiceSetting()
            }
            return
        }

        // If either location permission is missing, the service-off text is shown first. The
        // request below runs either way, with true so the manager receives the dialog content
        // string.
        if (!(PermissionUtil.isHavePermissions(BaseApplication.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION)
            && PermissionUtil.isHavePermissions(BaseApplication.getApplication(), Manifest.permission.ACCESS_COARSE_LOCATION))
        ) {
            setLocationViewAddressName(view?.getContext()?.getString(
                ca.jalvabex.android.address.R.string.address_change_location_service_off))
        }
        requestLocationPermission(
            activity, true,
            object : OnRequestPermissionListener {
                //定位权限允许
                override fun onSuccess(data: PermissionData) {
                    super.onSuccess(data)
                    loadLocationWithQuery()
                }

                // A denial here leaves the header at the text set above.
                override fun onFailed(data: PermissionData, code: Int, msg: String?) {
                    super.onFailed(data, code, msg)
                }
            }
        )
    }

    private fun displayPermissionSettingDialog(activity: FragmentActivity, openBlock: ()-> Unit){
        // The dialog is built from string resources. The left button only dismisses it, while the
        // right button dismisses it and then runs openBlock.
        val dialogView = activity.getString(ca.jalvabex.android.address.R.string.address_location_permission_dialog_content).showDoubleButtonDialog(
            context = activity,
            title = activity.getString(ca.jalvabex.android.address.R.string.address_location_permission_prompt_layout_title),
            leftButton = activity.getString(ca.jalvabex.android.address.R.string.address_location_permission_dialog_disallow),
            rightButton = activity.getString(ca.jalvabex.android.address.R.string.address_location_permission_dialog_allow),
            leftClickBlock = { _, dialog ->
                dialog.dismiss()
            },
            rightClickBlock = { _, dialog ->
                dialog.dismiss()
                openBlock()
            }
        )
        dialogView.showDialog()
    }

    /**
     * 地址权限申请
     * @param activity FragmentActivity
     * @param isShowGoSettingsDialog Boolean
     * @param listener OnRequestPermissionListener
     * @param goSettingDialogListener OnGoSettingDialogListener?
     */
    private fun requestLocationPermission(
        activity: FragmentActivity,
        isShowGoSettingsDialog: Boolean,
        listener: OnRequestPermissionListener,
        goSettingDialogListener: OnGoSettingDialogListener? = null
    ) {
        // A fresh FTPermissionManager is created for each request and asks for both fine and
        // coarse location through the activity's fragment manager. The content string is sent only
        // when isShowGoSettingsDialog is true. goSettingDialogListener defaults to null, and
        // neither caller here supplies one.
        val permissionManager = FTPermissionManager()
        permissionManager.request(
            activity.supportFragmentManager,
            LocationData(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                if (isShowGoSettingsDialog) {
                    activity.getString(ca.jalvabex.android.address.R.string.address_location_permission_dialog_content)
                } else {
                    null
                }
            ),
            listener = listener,
            goSettingsListener = goSettingDialogListener
        )
    }
}
