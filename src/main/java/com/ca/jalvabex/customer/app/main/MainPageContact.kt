/*
 * Defines the contract between the main page presenter and its view. The Presenter receives
 * activity events and forwards them to fragments through the FragmentManager it is given. It also
 * changes the delivery location from several kinds of input and loads tab bar, red point, rating,
 * configuration, honor, tracker and unread-count data. The View receives those results as
 * callbacks and shows or hides a loading state.
 */
package com.ca.jalvabex.customer.app.main

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import ca.jalvabex.common.base.iml.IPresenter
import ca.jalvabex.common.base.iml.IView
import ca.jalvabex.common.entity.SearchConfigBeanV2

import com.ca.jalvabex.customer.app.mainv2.model.MainIntentBean
import com.ca.jalvabex.customer.dao.cities.CityEntity
import com.ca.jalvabex.model.address.AddressSearchModel
import com.ca.jalvabex.model.address.CityBean
import com.ca.jalvabex.model.common.AppModuleEnums
import com.ca.jalvabex.model.common.HomeTabBean
import com.ca.jalvabex.model.common.TabEnums
import com.ca.jalvabex.model.order.evaluate.AppRateBean
import com.ca.jalvabex.model.user.UserAddressModel
import com.jalvabex.ca.map.model.LatLngCompat

interface MainPageContact {
    interface Presenter : IPresenter<View> {
        /**
         * delay defaults to 200 when the caller gives none.
         */
        fun dealDeepLink(activity: FragmentActivity, intentBean: MainIntentBean, delay: Long = 200)
        fun dispatchMainTabBarChanged(manager: FragmentManager, tab: AppModuleEnums)
        fun dispatchRefreshHomePage(manager: FragmentManager)
        /**
         * preTab is the tab being left and directTab the tab being selected.
         */
        fun dispatchTabBarSelect(manager: FragmentManager, preTab: TabEnums, directTab: TabEnums)
        fun dispatchAccountChanged(manager: FragmentManager)
        fun dispatchOrderListChanged(manager: FragmentManager)
        /**
         * These dispatch methods pass activity callbacks on to the fragments reached through the
         * given FragmentManager.
         */
        fun dispatchOnActivityResult(fragmentManager: FragmentManager, requestCode: Int, resultCode: Int, data: Intent?)
        fun dispatchOnPostResume(fragmentManager: FragmentManager)
        fun dispatchOnRequestPermissionsResult(fragmentManager: FragmentManager, requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
        fun dispatchOnTrimMemory(fragmentManager: FragmentManager, level: Int)
        fun dispatchOnUserLeaveHint(fragmentManager: FragmentManager)
        /**
         * Each location-change method has an optional successBlock that receives the
         * SearchConfigBeanV2 for the new location; callers may pass null.
         */
        fun changeShippingAddress(userAddressModel: UserAddressModel, successBlock: ((bean: SearchConfigBeanV2) -> Unit)? = null)
        fun changeCity(cityBean: CityBean, successBlock: ((bean: SearchConfigBeanV2) -> Unit)? = null)
        fun changeHotCity(cityEntity: CityEntity, successBlock: ((bean: SearchConfigBeanV2) -> Unit)? = null)
        fun changeLocation(location: LatLngCompat, successBlock: ((bean: SearchConfigBeanV2) -> Unit)? = null)
        fun changeSearchAddress(searchModel: AddressSearchModel, successBlock: ((bean: SearchConfigBeanV2) -> Unit)? = null)
        fun loadTabBarData(context: Context)
        /**
         * Lets the presenter intercept a tab selection for the given tab.
         */
        fun handleTabBarSelectIntercept(context: Context,tab: TabEnums)
        fun queryAppRateDialog()
        fun loadRedPoints()
        fun queryApplicationConfiguration()
        fun queryUserHonorInfo()
        fun queryTrackerParams()
        fun queryLocalLifeImUnReadNum()
        fun handlePageAnalytics()
    }

    interface View : IView {
        /**
         * isNotify defaults to false when the tab bar data is delivered.
         */
        fun onLoadTabBarDataSuccess(tabBarData: List<HomeTabBean>, isNotify: Boolean = false)
        /**
         * The order tab and the mine tab each get their own red point count.
         */
        fun onLoadOrderRedPointsSuccess(count: Int)
        fun onLoadMineRedPointsSuccess(count: Int)
        fun showAppRateDialog(appRateBean: AppRateBean)
        fun onRequestSearchConfigSuccess(config: SearchConfigBeanV2)
        fun onQueryLocalLifeImUnReadNumSuccess(count: Int)
        fun showLoading()
        fun hideLoading()
    }
}
