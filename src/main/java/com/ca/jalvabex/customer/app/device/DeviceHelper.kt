package com.ca.jalvabex.customer.app.device

import android.content.Context

import ca.jalvabex.android.json.JsonParseUtils
import ca.jalvabex.android.push.PushManager
import ca.jalvabex.android.utils.AppUtil
import ca.jalvabex.android.utils.DeviceUtil
import ca.jalvabex.common.cache.ApplicationMemory
import ca.jalvabex.common.utils.UserInfoHolder
import ca.jalvabex.common.net.observer.IgnoreBizResultObserver
import ca.jalvabex.lib_net.FTRetrofitClientV3

import com.ca.jalvabex.customer.app.device.bizfriend.BizFriendBean
import com.ca.jalvabex.customer.app.device.bizfriend.BizFriendEnum
import com.ca.jalvabex.customer.app.device.bizfriend.DealMoonAppEnum
import com.ca.jalvabex.customer.app.device.bizfriend.PaymentAppEnum
import com.ca.jalvabex.customer.app.device.bizfriend.SocialAppEnum
import com.ca.jalvabex.customer.base.BuildConfigCompat
import com.ca.jalvabex.customer.base.FTApplication
import com.ca.jalvabex.customer.manager.MapBoxManager
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository
import com.ca.jalvabex.domain.DeviceUtils
import com.ca.jalvabex.domain.EncryptCallback

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object DeviceHelper {

    /**
     * Nothing happens for logged-out users, and the listener is never called in that case.
     */
    fun uploadDevice(listener: DeviceUploadListener?) {
        if (UserInfoHolder.getmInstance().isLogin) {
            MapBoxManager.getMyLocation(object : MapBoxManager.MapBoxLocationCompletedListener() {
                override fun onLocationSuccess(lat: Double, lon: Double) {
                    pushDevice(lat.toString(), lon.toString(), listener)
                }

                // Upload still goes ahead without coordinates when location fails, passing null
                // for both latitude and longitude.
                override fun onLocationFailed() {
                    pushDevice(null, null, listener)
                }
            })
        }
    }

    /**
     * The device payload is built and encrypted by DeviceUtils; the encrypted string comes back
     * through the callback and only then is uploaded.
     */
    fun pushDevice(lat: String?, lon: String?, listener: DeviceUploadListener?) {
        val builder: DeviceUtils.Builder = DeviceUtils.Builder()
            .setContext(FTApplication.getApp())
            .setLat(lat)
            .setLng(lon)
            .setUserId(UserInfoHolder.getmInstance().userId)
            .setPubKey(
                if (BuildConfigCompat.isBetaPlatform()) "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClMkRhPDFlWGxmcmfJMCdV2pLMleUaZOBvkeHiC6PDd95psm1aTG+YiEbKjSDM+F9bcd8LAIdi1va2PBfbL+sFY7Q4QI2UoUo31OTUloKSghWPLTjj9jtw8ac6F8Tybuj4QOrQauYBEPMVta3HPz64C+lTr8UGtDWRhGV9QxQqiQIDAQAB" else "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMtK2EuC7yc6amZBCxZSzyH9NLDcYKkCTexoT8HNaY52H0EI6qhzFDx4ZvOT1xq9+ZvVwn8gVEpPSHijQRZVVUpth1IvmJzmF9nXm7EUtk/cGl20Mz+xLfLVM/aitId82xhJznYAQIKMWyzkqt3TL1sUmlAqDmGSgi/UdmTQRaDQIDAQAB"
            )
            .setRegistrationId(PushManager.instance.getJPushRegistrationId())
            .setCallback(object : EncryptCallback {
                override fun result(s: String) {
                    uploadDevice(s, listener)
                }
            })
        // The upload is asynchronous: the listener is notified only after the encrypted string is
        // sent and the request completes.
        DeviceUtils.pushDevice(builder)
    }

    /**
     * The request runs on the io scheduler and delivers results on the main thread, so onCompleted
     * runs on the main thread.
     */
    private fun uploadDevice(encrypted: String, listener: DeviceUploadListener?) {
        val repository = CommonApiRepository()
        FTRetrofitClientV3.doHttpRequest(
            null,
            repository.deviceUpload(encrypted),
            Schedulers.io(),
            AndroidSchedulers.mainThread(),

            object : IgnoreBizResultObserver() {
                // super.onComplete() runs first so the base observer's completion handling is
                // kept. The listener is not called on error.
                override fun onComplete() {
                    super.onComplete()
                    listener?.onCompleted()
                }
            }
        )
    }

    interface DeviceUploadListener {
        fun onCompleted()
    }

    /**
     * Any exception while building or encrypting becomes an empty string, so subscribers never see
     * an error from this step. Nothing runs until subscription.
     */
    fun getUploadInstalledListObserver(): Observable<String> {
        return Observable.fromCallable {
            try {
                return@fromCallable getUploadInstalledListSuspend()
            } catch (e: Exception) {
                return@fromCallable ""
            }
        }
    }

    /**
     * Categories are appended in a fixed order: payment, biz friends, social, then deal apps.
     * Names are unique within each category but may repeat across categories.
     */
    private fun getUploadInstalledListSuspend(): String {
        val installedList: MutableList<String> = ArrayList()

        installedList.addAll(getPaymentAppsInstalledList())
        installedList.addAll(getBizFriendsInstalledList())
        installedList.addAll(getSocialAppsInstalledList())
        installedList.addAll(getDealMoonAppsInstalledList())

        return getCheckBizFriendRequest(installedList)
    }

    private fun getCheckBizFriendRequest(installedList: List<String>): String {
        val bean = BizFriendBean()
        bean.settId(UserInfoHolder.getmInstance().userId)
        bean.setDeviceId(DeviceUtils.getUuid(FTApplication.getApp()))
        bean.setCountry(ApplicationMemory.getInstance().getNation())
        bean.setAndroidId(DeviceUtil.getAndroidId(FTApplication.getApp()))
        bean.setInstalledList(installedList)

        val json = JsonParseUtils.parseObjectToJson(bean)
        // This uses the same platform-dependent key as pushDevice, so a key change must be made in
        // both places.
        val pk = if (BuildConfigCompat.isBetaPlatform()) "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClMkRhPDFlWGxmcmfJMCdV2pLMleUaZOBvkeHiC6PDd95psm1aTG+YiEbKjSDM+F9bcd8LAIdi1va2PBfbL+sFY7Q4QI2UoUo31OTUloKSghWPLTjj9jtw8ac6F8Tybuj4QOrQauYBEPMVta3HPz64C+lTr8UGtDWRhGV9QxQqiQIDAQAB" else "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMtK2EuC7yc6amZBCxZSzyH9NLDcYKkCTexoT8HNaY52H0EI6qhzFDx4ZvOT1xq9+ZvVwn8gVEpPSHijQRZVVUpth1IvmJzmF9nXm7EUtk/cGl20Mz+xLfLVM/aitId82xhJznYAQIKMWyzkqt3TL1sUmlAqDmGSgi/UdmTQRaDQIDAQAB"

        // The JSON contains the user id, device uuid, country, Android id and the installed names,
        // and is only returned in encrypted form.
        return DeviceUtils.encryptSuspend(json, pk)
    }

    /**
     * Retrieves a list of installed business-friend applications.
     *
     * Iterates through all available business-friend applications and checks
     * whether each application is installed on the device.
     * For each installed app, its name is added to the result list.
     *
     * @return List of installed business-friend application names.
     *         The list contains unique entries to prevent duplicate app names.
     */

    private fun getBizFriendsInstalledList(): List<String> {
        val installedList: MutableList<String> = ArrayList()
        for (entry in BizFriendEnum.entries) {
            if (AppUtil.isInstalled(FTApplication.getApp(), entry.packageName)) {
                val appName = entry.appName
                // A name is added once even if several entries share it. With 3 entries and 2
                // installed under the same name, the list holds 1 item.
                if (!installedList.contains(appName)) installedList.add(appName)
            }
        }
        return installedList
    }

    /**
     * Retrieves a list of installed payment applications.
     *
     * Iterates through all defined payment applications and checks
     * whether each application is installed on the device.
     * For each installed app, its name is added to the result list.
     *
     * @return List of installed payment application names.
     *         The list contains unique entries to prevent duplicate app names.
     */

    private fun getPaymentAppsInstalledList(): List<String> {
        val installedList: MutableList<String> = ArrayList()
        for (entry in PaymentAppEnum.entries) {
            if (AppUtil.isInstalled(FTApplication.getApp(), entry.packageName)) {
                val appName = entry.appName
                // Skip duplicates when different package names map to the same app name.
                if (!installedList.contains(appName)) installedList.add(appName)
            }
        }
        return installedList
    }

    /**
     * Retrieves a list of installed social applications.
     *
     * Iterates through all defined social applications and checks
     * whether each application is installed on the device.
     * For each installed app, its name is added to the result list.
     *
     * @return List of installed social application names.
     *         The list contains unique entries to prevent duplicate app names.
     */
    private fun getSocialAppsInstalledList(): List<String> {
        val installedList: MutableList<String> = ArrayList()
        for (entry in SocialAppEnum.entries) {
            if (AppUtil.isInstalled(FTApplication.getApp(), entry.packageName)) {
                val appName = entry.appName
                // Skip duplicates when different package names map to the same app name.
                if (!installedList.contains(appName)) installedList.add(appName)
            }
        }
        return installedList
    }

    /**
     * Retrieves a list of installed deals applications.
     *
     * Iterates through all defined deals applications and checks whether each application is
     * installed on the device. For each installed app, its name is added to the result list.
     *
     * @return List of installed deal application names. The list contains unique entries to
     * prevent duplicate app names.
     */
    private fun getDealMoonAppsInstalledList(): List<String> {
        val installedList: MutableList<String> = ArrayList()
        for (entry in DealMoonAppEnum.entries) {
            if (AppUtil.isInstalled(FTApplication.getApp(), entry.packageName)) {
                val appName = entry.appName
                // Skip duplicates when different package names map to the same app name.
                if (!installedList.contains(appName)) installedList.add(appName)
            }
        }
        return installedList
    }
}
