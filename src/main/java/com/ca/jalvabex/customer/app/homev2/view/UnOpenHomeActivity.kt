/*
 * Shows the screen reached when the current city is not yet open for service. It clears the
 * activity stack, shows the current address and a three-column grid of popular cities, and offers
 * ways to pick another location. Each user choice, whether a city tap, an address-page result or a
 * location-permission request, goes to UnOpenHomePresenter, which answers through the
 * UnOpenHomeView callbacks. When a returned search config says the location is in a city, the page
 * opens the main screen and closes itself. An optional deep link travels in the intent and is
 * handed to the presenter during setup.
 */
package com.ca.jalvabex.customer.app.homev2.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.jalvabex.android.address.city.view.SelectCityActivity
import ca.jalvabex.android.analytics.AnalyticsManager
import ca.jalvabex.android.manager.ActivityStackManager
import ca.jalvabex.android.utils.toolbar.bang.NotchTools
import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.view.KTXSupportBaseActivity
import ca.jalvabex.common.entity.SearchConfigBeanV2
import ca.jalvabex.common.ktx.createIntent
import ca.jalvabex.common.ktx.IntentParcelableProperty
import ca.jalvabex.common.ktx.onNoDoubleClickListener
import com.ca.jalvabex.address.change.view.activity.AddressChangeActivity
import com.ca.jalvabex.address.change.view.activity.AddressChangePageSource
import com.ca.jalvabex.customer.R
import com.ca.jalvabex.customer.app.homev2.card.adapter.PopularCitiesAdapter
import com.ca.jalvabex.customer.app.homev2.presenter.UnOpenHomePresenter
import com.ca.jalvabex.customer.app.main.view.MainActivityV2
import com.ca.jalvabex.customer.app.p_address.common.logic.registerChangeAddressActivityResultLauncher
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.getCurrentAddress
import com.ca.jalvabex.customer.app.p_main.home.common.ktl.isHasLocationPermission
import com.ca.jalvabex.customer.dao.cities.CityEntity
import com.ca.jalvabex.customer.databinding.LayoutHomeErrorV2Binding
import com.ca.jalvabex.model.common.AppLinkEntity
import com.jalvabex.ca.map.model.LatLngCompat

/**
 * 城市未开通后跳转到该页面
 */
class UnOpenHomeActivity :
    KTXSupportBaseActivity<LayoutHomeErrorV2Binding, UnOpenHomePresenter>(), UnOpenHomeView {

    companion object {
        private const val LINK_DATA = "link_data"
        /**
         * Clears every tracked activity before starting this page, so it is left as the only
         * screen. The deep link, which may be null, goes along under LINK_DATA.
         */
        fun startUnOpenHomeActivity(context: Context, deepLinkEntity: AppLinkEntity? = null) {
            ActivityStackManager.getInstance().finishAllActivities()
            context.startActivity(Intent(context, UnOpenHomeActivity::class.java).createIntent(
                LINK_DATA to deepLinkEntity
            ))
        }
    }

    override fun createViewBinding(): LayoutHomeErrorV2Binding {
        return LayoutHomeErrorV2Binding.inflate(layoutInflater)
    }
    override fun createFactory(): IPresenter.Factory<UnOpenHomePresenter> {
        return IPresenter.Factory { UnOpenHomePresenter() }
    }

    /**
     * Created with no data at construction; rows arrive later through onUpdatePopularCities.
     */
    private val adapter = PopularCitiesAdapter(null)

    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity is started. The three callbacks send a chosen saved address,
     * search result or city to the matching presenter call, and this one launcher serves every
     * address and city picker on the page.
     */
    private val changeAddressActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerChangeAddressActivityResultLauncher(
            this,
            onSelectUserAddress = { _, userAddressModel ->
                supportPresenter.changeShippingAddress(userAddressModel)
            },
            onSelectSearchAddress = { _, searchModel ->
                supportPresenter.changeSearchAddress(searchModel)
            },
            onSelectCityAddress = { _, cityBean ->
                supportPresenter.changeCity(cityBean)
            }
        )

    /**
     * Read lazily from the intent extra written by startUnOpenHomeActivity, and null when no link
     * was passed.
     */
    private val deepLinkEntity: AppLinkEntity? by IntentParcelableProperty(LINK_DATA)

    override fun initView(savedInstanceState: Bundle?) {
        //沉浸式状态栏标题
        NotchTools.getFullScreenTools()
            .setStatusBar(this, mViewBinding.homeChangeAddressError, true)
        mViewBinding.homeChangeAddressError.setAddress(getCurrentAddress(this))

        // Without location permission, the tip text switches and the open-location button appears.
        // The try-another button's selected state flips along with them.
        if (isHasLocationPermission()) {
            mViewBinding.tvTipHomeError.text = getString(R.string.home_un_open_service_desc)
            mViewBinding.tvOpenLocation.visibility = View.GONE
            mViewBinding.tvTryAnotherHomeError.isSelected = true
        } else {
            mViewBinding.tvTipHomeError.text = getString(R.string.home_un_open_service_desc_no_location_permission)
            mViewBinding.tvOpenLocation.visibility = View.VISIBLE
            mViewBinding.tvTryAnotherHomeError.isSelected = false
        }

        //初始化RecyclerView
        initRecyclerView()

        //初始化点击事件
        initClickListener()

        // Back is intercepted so that it closes every tracked activity rather than only this one,
        // which matches the stack having been cleared on entry.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 关闭所有页面
                ActivityStackManager.getInstance().finishAllActivities()
            }
        })

        // Cached popular cities are requested here, while initData requests the network list.
        supportPresenter.preloadCachePopularCities()

        supportPresenter.dealDeepLink(this, deepLinkEntity)
    }

    private fun initRecyclerView(){
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                AnalyticsManager.getGrowingIOServer().event("PopularCityClick", null)
                supportPresenter.changeHotCity(it)
            }
        }

        mViewBinding.rvPopularCitiesHomeError.run {
            layoutManager = GridLayoutManager(this@UnOpenHomeActivity, 3, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // The qualified name is needed because inside run a bare adapter refers to the
            // RecyclerView's own property.
            adapter = this@UnOpenHomeActivity.adapter
        }
    }

    private fun initClickListener(){
        //地址栏点击
        mViewBinding.homeChangeAddressError.onNoDoubleClickListener {
            // The address bar and the try-another button open the same address page with the same
            // source. They differ only in the analytics event they send.
            AddressChangeActivity.startChangeAddressActivity(
                this@UnOpenHomeActivity,
                changeAddressActivityResultLauncher,
                AddressChangePageSource.HOME_UN_OPEN_SERVICE
            )
            AnalyticsManager.getGrowingIOServer().event("NoWeChatAddressClick", null)
        }
        //view all cities
        mViewBinding.tvViewCitiesHomeError.onNoDoubleClickListener {
            // Uses the shared launcher, so a city picked here comes back through
            // onSelectCityAddress.
            SelectCityActivity.startSelectCityActivity(this, changeAddressActivityResultLauncher)
            AnalyticsManager.getGrowingIOServer().event("AllCityClick", null)
        }
        //enter address
        mViewBinding.tvTryAnotherHomeError.onNoDoubleClickListener {
            AddressChangeActivity.startChangeAddressActivity(
                this@UnOpenHomeActivity,
                changeAddressActivityResultLauncher,
                AddressChangePageSource.HOME_UN_OPEN_SERVICE
            )
            AnalyticsManager.getGrowingIOServer().event("EnterAddressClick", null)
        }
        //open location
        mViewBinding.tvOpenLocation.onNoDoubleClickListener {
            supportPresenter.requestLocationPermission(this)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportPresenter.requestPopularCities()
    }

    /**
     * 更新常用城市列表
     */
    override fun onUpdatePopularCities(cityList: List<CityEntity>?) {
        // A null, empty or all-null list leaves the current rows untouched, so a failed refresh
        // does not blank the cities already shown.
        if (cityList?.filterNotNull().isNullOrEmpty().not()) {
            adapter.setNewData(cityList)
        }
    }

    override fun changeLocationAddress(lat: Double, lnt: Double) {
        supportPresenter.changeLocation(LatLngCompat.fromLngLat(lat, lnt))
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onRequestSearchConfigSuccess(config: SearchConfigBeanV2) {
        // An out-of-city config is ignored and the user stays here. An in-city config opens the
        // main screen without a deep link and finishes this page.
        if (!config.inCity()) {
            return
        }
        MainActivityV2.startMainActivity(this, null)
        finish()
    }

}
