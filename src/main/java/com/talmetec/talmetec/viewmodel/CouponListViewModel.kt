/*
 * Loads the signed-in user's coupons from CouponService and decides which ones to surface, keeping
 * what has already been shown in SimplePreferences. Each request method checks the loading flag
 * and the current user, then launches a coroutine on the IO dispatcher whose response goes through
 * CouponDataSourceHelper into onCouponListLoaded or onExpiredCouponsLoaded, which post the chosen
 * coupons to LiveData. Request failures go to the StateLiveData fields through a
 * CoroutineExceptionHandler. The loading flag changes only through setLoading, so callers decide
 * when requests are suppressed.
 */
package com.talmetec.talmetec.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talmetec.talmetec.app.TalmetecApplication
import com.talmetec.talmetec.model.coupon.Coupon
import com.talmetec.talmetec.model.coupon.CouponList
import com.talmetec.talmetec.model.coupon.CouponPopupRemind
import com.talmetec.talmetec.network.services.CouponService
import com.talmetec.talmetec.pagelist.coupon.CouponDataSourceHelper
import com.talmetec.talmetec.service.LocaleManager
import com.talmetec.talmetec.util.SimplePreferences
import com.talmetec.talmetec.util.ktExt.DateHelper
import com.talmetec.talmetec.viewmodel.livedata.StateLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponListViewModel : BaseViewModel3() {

    private val couponService: CouponService =
        retrofit.create(CouponService::class.java)
    /**
     * Receives errors from requestCouponList and requestIsNeedShow188PopUpDialog; the
     * expired-coupon request posts its errors to expiredCouponListLiveData instead.
     */
    private val couponListLiveData = StateLiveData<CouponList?>()
    private val expiredCouponListLiveData = StateLiveData<CouponList?>()

    private val couponsLiveData: MutableLiveData<List<Coupon>> = MutableLiveData()
    private val availableCouponsLiveData: MutableLiveData<List<Coupon>> = MutableLiveData()
    private val popupRemindLiveData = MutableLiveData<CouponPopupRemind?>()

    /**
     * Used only by onExpiredCouponsLoaded; the other methods fetch their own instance from the app
     * component.
     */
    private var simplePreferences: SimplePreferences =
        TalmetecApplication.getInstance().appComponent.provideSimplePreferences()
    private val dataSourceHelper: CouponDataSourceHelper = CouponDataSourceHelper()
    private var loading = false

    /**
     * Expects the list sorted by expiry (see requestCouponListByExpired): it skips unavailable
     * coupons and stops at the first available one that is not expiring soon. A null list posts
     * nothing at all.
     */
    private fun onExpiredCouponsLoaded(list: List<Coupon>?) {
        if (list != null) {
            val new = ArrayList<Coupon>()
            for (item in list) {
                if (!item.isAvailable) {
                    continue
                }
                if (!this.isExpiringSoon(item.expiredAt)) {
                    break
                }
                new.add(item)
            }
            if (new.size == 0) {
                this.couponsLiveData.postValue(ArrayList())
            } else {
                val localStr = simplePreferences.getShownExpiredCoupons()
                // Builds "#id1#id2#" so it can be compared whole with the stored string and split
                // back into ids.
                var remoteStr = "#"
                for (item in new) {
                    remoteStr = "$remoteStr${item.id}#"
                }
                when {
                    TextUtils.isEmpty(localStr) -> {
                        this.couponsLiveData.postValue(new)
                        simplePreferences.setShownExpiredCoupons(remoteStr)
                    }
                    // Example: stored "#A#" and soon-expiring A, B give remote "#A#B#"; B is
                    // unseen, so [B, A] is posted and "#B#A#" saved. On the next load nothing is
                    // unseen, so an empty list is posted even though the strings still differ.
                    localStr != remoteStr -> {
                        val localSet = localStr.split("#")
                        val notShowList = ArrayList<Coupon>()
                        for (item in new) {
                            if (!localSet.contains(item.id)) {
                                notShowList.add(item)
                            }
                        }
                        if (notShowList.isEmpty()) {
                            this.couponsLiveData.postValue(ArrayList())
                            return
                        }
                        // Unseen coupons come first, then the already-seen ones are appended, and
                        // all of them are saved as shown.
                        for (item in new) {
                            if (!notShowList.contains(item)) {
                                notShowList.add(item)
                            }
                        }
                        this.couponsLiveData.postValue(notShowList)
                        var saveStr = "#"
                        for (item in notShowList) {
                            saveStr = "$saveStr${item.id}#"
                        }
                        simplePreferences.setShownExpiredCoupons(saveStr)
                    }
                    else -> this.couponsLiveData.postValue(ArrayList())
                }
            }
        }
    }

    /**
     * Null dates never count; any day count of 3 or less does.
     */
    private fun isExpiringSoon(date: String?): Boolean {
        if (date == null) {
            return false
        }
        val daysUntil = DateHelper.getDaysUntil(date)
        return daysUntil <= 3
    }

    /**
     * Keeps "id#count" entries joined by commas in preferences. Old entries are bumped by one and
     * dropped once they have reached 5; available coupons newer than the last remembered id are
     * added with count 1. Coupons from this response whose id has an entry are posted.
     */
    private fun onCouponListLoaded(couponList: CouponList) {

        val App = TalmetecApplication.getInstance()
        val simplePreferences = App.appComponent.provideSimplePreferences()
        val localStr = simplePreferences.getVoucherCount()
        // e.g. "121214#5,1414141413#2,14141411#3"
        var voucherStr = ""
        var localId = simplePreferences.getLastCouponId()

        // bump the stored count of each coupon, dropping those that reached five
        if (localStr.isNotEmpty()) {
            localStr.split(",").forEach { item ->
                if (item.contains("#")) {
                    val ids = item.split("#")
                    val id = ids[0]
                    // A count that is not a number throws NumberFormatException, which reaches the
                    // request's error handler.
                    var times: Int = Integer.parseInt(ids[1])
                    // Example: stored "A#4,B#5" becomes "A#5"; B is dropped.
                    if (times < 5) {
                        times += 1
                        voucherStr += "$id#$times,"
                    }
                }
            }
        }
        if (voucherStr.isNotEmpty()) {
            // Drops the trailing comma so the result can be appended after listStr, whose entries
            // each end with a comma.
            voucherStr = voucherStr.substring(0, voucherStr.length - 1)
        }

        var newId = ""
        var listStr = ""
        couponList.list?.let { coupons ->
            var index = 0
            // stop at the coupon remembered from the previous load
            for (item in coupons) {
                // The list is sorted by creation time, so everything before the remembered id is
                // new since the last load.
                if (item.id.equals(localId)) {
                    break
                }
                // The first coupon in the response becomes the next remembered id, even when it is
                // unavailable.
                if (index == 0) {
                    newId = item.id ?: ""
                }
                // only available coupon
                if (item.isAvailable) {
                    listStr += "${item.id}#1,"
                }
                index++
            }
        }

        if (newId.isNotEmpty()) {
            localId = newId
        }

        listStr += voucherStr
        if (listStr.isNotEmpty()) {
            val coupons = ArrayList<Coupon>()
            couponList.list?.forEach {
                // Matching on "id#" at the start or ",id#" elsewhere keeps one id from matching
                // another that merely ends with it, e.g. "2" against "12#1".
                if (listStr.startsWith("${it.id}#") ||
                        listStr.contains(",${it.id}#")
                ) {
                    coupons.add(it)
                }
            }
            // When entries exist but none belongs to this response, nothing is posted and
            // observers keep their previous value.
            if (coupons.isNotEmpty()) {
                availableCouponsLiveData.postValue(coupons)
            }
            simplePreferences.setLastCouponId(localId)

        } else {
            availableCouponsLiveData.postValue(ArrayList())
        }

        // Saved even when empty, which clears all stored counts.
        simplePreferences.setVoucherCount(listStr)

    }

    /**
     * Removes the coupon's entry from the stored counts. The rebuilt string keeps a trailing
     * comma; parsing skips the empty item after it because it has no "#".
     */
    fun removeCouponCount(coupon: Coupon) {
        val App = TalmetecApplication.getInstance()
        val simplePreferences = App.appComponent.provideSimplePreferences()
        val localStr = simplePreferences.getVoucherCount()
        // e.g. "121214#5,1414141413#2,14141411#3"
        if (localStr.isNotEmpty()) {
            var voucherStr = ""
            localStr.split(",").forEach { item ->
                if (item.contains("#")) {
                    val ids = item.split("#")
                    val id: String = ids[0]
                    val times: Int = Integer.parseInt(ids[1])
                    if (id != coupon.id) {
                        voucherStr += "$id#$times,"
                    }
                }
            }
            simplePreferences.setVoucherCount(voucherStr)
        }
    }


    fun getPopupRemindLiveData(): MutableLiveData<CouponPopupRemind?> {
        return popupRemindLiveData
    }

    fun getCoupons(): MutableLiveData<List<Coupon>> {
        return couponsLiveData
    }

    fun getAvailableCoupons(): MutableLiveData<List<Coupon>> {
        return availableCouponsLiveData
    }

    /**
     * Read-only view of the flag that setLoading controls; none of the request methods set it
     * themselves.
     */
    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Silently does nothing while loading or when there is no user or user id. Requests only page
     * 1, sorted by creation time, which onCouponListLoaded relies on.
     */
    fun requestCouponList(available: Boolean) {
        if (loading) {
            return
        }
        val User = TalmetecApplication.getInstance().serviceManager.userService.user
            ?: return
        val userId = User.id ?: return
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            couponListLiveData.postError(throwable)
        }
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val locale = LocaleManager.getLocaleString()
            val couponWrapper =
                couponService.couponList(locale, userId, available, 1, "created_at")
            val couponList = dataSourceHelper.processData(couponWrapper)
            onCouponListLoaded(couponList)
        }
    }

    /**
     * Sorted by expiry time so onExpiredCouponsLoaded can stop at the first coupon that is not
     * expiring soon.
     */
    fun requestCouponListByExpired(available: Boolean) {
        if (loading) {
            return
        }
        val User = TalmetecApplication.getInstance().serviceManager.userService.user
            ?: return
        val userId = User.id ?: return
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            expiredCouponListLiveData.postError(throwable)
        }
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val locale = LocaleManager.getLocaleString()
            val couponWrapper =
                couponService.couponList(locale, userId, available, 1, "expired_at")
            val couponList = dataSourceHelper.processData(couponWrapper)
            onExpiredCouponsLoaded(couponList.list)
        }
    }

    /**
     * The user id is only checked, not sent; the remind result is posted as returned, and failures
     * go to couponListLiveData.
     */
    fun requestIsNeedShow188PopUpDialog() {
        if (loading) {
            return
        }
        val User = TalmetecApplication.getInstance().serviceManager.userService.user
            ?: return
        User.id ?: return
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            couponListLiveData.postError(throwable)
        }
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            getPopupRemindLiveData().postValue(couponService.newUser188CouponRemind().get())
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }
}
