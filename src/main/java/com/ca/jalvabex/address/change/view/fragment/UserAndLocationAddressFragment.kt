/*
 * Shows one list that stacks a location prompt, the user's saved addresses and nearby addresses,
 * each fed by its own sub-adapter. The presenter pushes data through the three display methods,
 * and each method fills one sub-adapter. A target city arriving from the activity-scoped ViewModel
 * triggers the user-address query and is cached, so a later login can repeat that query. Picking a
 * saved address finishes the host activity with a result, and picking a nearby address goes to
 * finishWithResult. Returning from the system location or app-permission screens re-queries nearby
 * addresses only if access is now actually granted.
 */
package com.ca.jalvabex.address.change.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import ca.jalvabex.android.address.databinding.AddressChangeUserLocationFragmentLayoutBinding
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.login.obsever.LoginObserver
import ca.jalvabex.android.login.obsever.LoginSubscription
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.cache.ApplicationMemory
import com.ca.jalvabex.address.change.UserAndLocationAddressContact
import com.ca.jalvabex.address.change.presenter.UserAndLocationAddressPresenter
import com.ca.jalvabex.address.change.utils.PermissionUtil
import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity
import com.ca.jalvabex.address.change.view.adapter.AddressItemDecoration
import com.ca.jalvabex.address.change.view.adapter.NearbyAddressSubAdapter
import com.ca.jalvabex.address.change.view.adapter.RelocationAdapter
import com.ca.jalvabex.address.change.view.adapter.UserAddressSubAdapter
import com.ca.jalvabex.address.change.viewmodel.ChangeAddressViewModel
import com.ca.jalvabex.address.create.delegate.AddressLocationDelegate
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.UserLocationTypeModel
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 用户我的地址和定位地址列表Fragment
 */
class UserAndLocationAddressFragment :
    SearchAddressLogicFragment<AddressChangeUserLocationFragmentLayoutBinding, UserAndLocationAddressContact.View, UserAndLocationAddressPresenter>(),
    UserAndLocationAddressContact.View {
    companion object {
        /**
         * Takes no arguments, so the new fragment starts with no bundle and reads all its state
         * from the ViewModel and ApplicationMemory.
         */
        fun createFragment(): UserAndLocationAddressFragment {
            return UserAndLocationAddressFragment()
        }
    }

    /**
     * Scoped to the host activity rather than the fragment, so it sees target-city values set
     * elsewhere in that activity. It is lazy because requireActivity only works once the fragment
     * is attached.
     */
    private val changeAddressViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ChangeAddressViewModel::class.java)
    }
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): AddressChangeUserLocationFragmentLayoutBinding {
        // Passes false because the fragment manager inserts the returned view itself.
        return AddressChangeUserLocationFragmentLayoutBinding.inflate(inflater, container, false)
    }

    override fun createFactory(): IPresenter.Factory<UserAndLocationAddressPresenter> {
        return IPresenter.Factory { UserAndLocationAddressPresenter() }
    }

    /**
     * Holds the last target city received, as coordinates plus a string. It stays null until the
     * LiveData first emits, and until then a login triggers no query.
     */
    private var targetCityCache: Pair<LatLngCompat, String>? = null

    //附近地址列表
    private val nearbyAddressAdapter = NearbyAddressSubAdapter().also {
        it.setOnNearbyAddressClickListener(object :
            NearbyAddressSubAdapter.OnNearbyAddressClickListener {
            override fun onNearbyAddressClick(address: AddressSearchModel) {
                // Logs the analytics event before handing the address to the fragment's own click
                // handler.
                AnalyticsManager.getGrowingIOServer().event("ChooseNearbyAddressClick", null)
                this@UserAndLocationAddressFragment.onNearbyAddressClick(address)
            }

        })
    }

    //提示开启定位
    private val relocationAdapter = RelocationAdapter().also {
        it.setOnRelocationClickListener(object : RelocationAdapter.OnRelocationClickListener {
            override fun onRequestLocationPermission() {
                supportPresenter.requestLocationPermission(requireActivity())
            }

        })
    }

    //用户地址
    private val userAddressAdapter = UserAddressSubAdapter().also {
        it.setOnUserAddressClickListener(object : UserAddressSubAdapter.OnUserAddressClickListener {
            override fun onAddressItemClick(address: UserAddressModel) {
                selectUserAddressResult(address)
            }

        })
    }

    /**
     * Declared inner so the callbacks can reach this fragment's presenter, cache and adapters.
     */
    private inner class LoginObserverImpl : LoginObserver {
        /**
         * Repeats the user-address query for the cached city, because the saved-address list
         * depends on who is logged in.
         */
        override fun onLoginIn(params: Map<String?, String?>?) {
            //登录后正常逻辑
            targetCityCache?.let { cache ->
                supportPresenter.queryUserAddressList(cache.first, cache.second)
            }
        }

        /**
         * Only the user-address section is cleared. Nearby and relocation items stay as they are.
         */
        override fun onLoginOut() {
            //用户登出后清空用户地址列表
            userAddressAdapter.clearAllAddress()
        }
    }

    private val loginObserverImpl = LoginObserverImpl()

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initView, so login callbacks stop once the view is gone
        // and start again when a new view is created.
        LoginSubscription.getInstance().unregisterLoginObserver(loginObserverImpl)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            addressListView.run {
                layoutManager = LinearLayoutManager(requireContext())
                // Setting isolateViewTypes to false makes the three sub-adapters share one
                // view-type space, so their item view types must not collide. The order of the
                // adapters sets the order on screen: the prompt first, then saved addresses, then
                // nearby addresses.
                addItemDecoration(AddressItemDecoration())
                //包含三个部分: "定位失败提示"、"地址列表"、"用户地址"
                val config =
                    ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
                adapter = ConcatAdapter(
                    config,
                    relocationAdapter,
                    userAddressAdapter,
                    nearbyAddressAdapter
                )
            }
        }

        //监听登录状态变化
        LoginSubscription.getInstance().registerLoginObserver(loginObserverImpl)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // On every emission, the city is cached before querying so that a later login can reuse
        // it.
        changeAddressViewModel.targetCityLatLngLiveData.observe(this) {
            targetCityCache = it
            supportPresenter.queryUserAddressList(it.first, it.second)
        }

        // The location label is set only when a cached address with a businessAddress exists.
        // Otherwise the presenter keeps its default.
        ApplicationMemory.getInstance().getAddress()?.run {
            businessAddress?.let {
                supportPresenter.setLocationViewAddressName(it)
            }
        }

        // Nearby addresses are loaded once at startup from the coordinates kept in
        // ApplicationMemory, independent of the target city.
        supportPresenter.queryNearbyAddresses(
            ApplicationMemory.getInstance().getAddressLatitude(),
            ApplicationMemory.getInstance().getAddressLongitude(),
            false
        )
    }

    /**
     * 显示地址列表视图
     */
    override fun displayNearbyAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?) {
        nearbyAddressAdapter.setAddressModelList(addressTypeModels)
    }

    /**
     * 显示用户地址数据变更
     */
    override fun displayUserAddressView(addressTypeModels: List<UserLocationTypeModel<*>>?) {
        userAddressAdapter.setUserAddressData(addressTypeModels)
    }

    /**
     * 显示定位文案
     */
    override fun displayRelocationView(addressTypeModels: List<UserLocationTypeModel<*>>?) {
        // The presenter decides the list contents. An empty or null list lets the adapter hide the
        // location prompt as it sees fit.
        relocationAdapter.setLocationStatusList(addressTypeModels)
    }

    /**
     * 附近地址选中
     */
    override fun onNearbyAddressClick(address: AddressSearchModel) {
        finishWithResult(address)
    }

    /**
     * Registered as a field initializer because registerForActivityResult has to run before the
     * fragment reaches STARTED. Registering later would throw.
     */
    private val startLocationServerSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data: Intent? = result.data
            // The result code is ignored on purpose, since the settings screen does not report a
            // useful one. Only the real state of the location service decides whether to re-query.
            if (PermissionUtil.isOpenedLocationServer(requireActivity())) {
                supportPresenter.queryNearbyAddressesAndPermission(requireActivity())
            }
        }

    /**
     * 请求开启定位服务
     */
    override fun startLocationServiceSetting() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startLocationServerSettingLauncher.launch(intent)
    }

    /**
     * Works like the settings launcher above, but it waits for the permission grant instead of the
     * location service.
     */
    private val startAppLocationPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            context?.let { context ->
                if (PermissionUtil.isHavePermissions(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    && PermissionUtil.isHavePermissions(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                ) {
                    supportPresenter.queryNearbyAddressesAndPermission(requireActivity())
                }
            }

        }

    /**
     * 请求开启App定位权限
     */
    override fun startAppLocationPermissionSetting() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The package URI makes the details screen open on this app's own entry.
            data = Uri.fromParts("package", requireActivity().packageName, null)
        }
        startAppLocationPermissionLauncher.launch(intent)
    }

    /**
     * 选中用户地址
     */
    private fun selectUserAddressResult(userAddress: UserAddressModel) {
        AnalyticsManager.getGrowingIOServer().event("ChooseMyAddressClick", null)
        activity?.let {
            val intent = Intent()
            // The caller of the activity reads the selected UserAddressModel under this key.
            intent.putExtra("key_select_address", userAddress)
            // Nothing happens when the fragment is detached, so no result is set then.
            it.setResult(Activity.RESULT_OK, intent)
            it.finish()
        }
    }

    override fun getLocationDelegate(): AddressLocationDelegate? {
        // Returns null when the host is not an AddressChangeActivity, leaving callers without a
        // location delegate.
        return (activity as? AddressChangeActivity)?.getLocationDelegate()
    }

    override fun getContext(): Context? {
        // Defers to Fragment's context, which is null whenever the fragment is not attached.
        return super.getContext()
    }
}
