/*
 * Each start method reads its own remote-config flag to choose between a Flutter page and a native
 * activity. The Flutter branch passes order data to FTFlutterUtil.initIntent as a map of strings.
 * The native branch hands the same data to the native activity's starter. Both contact paths fall
 * back to "CA" and "+1" when the contact has no country name or code.
 */
package com.ca.jalvabex.customer.app.orderdetail

import androidx.fragment.app.FragmentActivity

import ca.jalvabex.app.ft_flutter_util.FTFlutterUtil

import com.ca.jalvabex.customer.app.address_v2.view.SelectAddressListActivity
import com.ca.jalvabex.customer.app.orderdetail.view.OrderModifyContactInfoActivity
import com.ca.jalvabex.domain.logic.route.FlutterRoutePageEnums
import com.ca.jalvabex.model.order.detail.ModifyOrderContactPageModel
import com.ca.jalvabex.model.order.detail.OrderDetailBean
import com.ca.jalvabex.remote_config.sync.RemoteConfigSync

/**
 * 仅提供修改联系者信息与修改配送信息 原生页面跳转至 Flutter 处理路由工具类
 */
object OrderDetailRouteDelegate {

    //    远程配置 key - 修改联系人信息
    private const val REMOTE_CONFIG_KEY_MODIFY_CONTACT = "modify_contact_info_config"

    //    远程配置 key - 修改配送信息
    private const val REMOTE_CONFIG_KEY_MODIFY_ADDRESS = "modify_delivery_info_config"

    /**
     * When the key has a value, only the exact string "1" selects Flutter, and any other value
     * such as "0" selects the native page. A missing value (null) also selects Flutter.
     */
    private fun isOpenFlutterPage(key: String): Boolean {
        val switch = RemoteConfigSync.getStringProperty(key)
        return if (switch != null) switch == "1" else true
    }

    /**
     * 修改联系人信息
     */
    fun startModifyContactInfoActivity(activity: FragmentActivity, data: OrderDetailBean, businessType: Int) {
        // Without contact info, neither page opens and the method returns silently.
        val info = data.contactInfo ?: return
        // 如果当前打开修改联系人信息需要打开 Flutter 页面
        if (isOpenFlutterPage(REMOTE_CONFIG_KEY_MODIFY_CONTACT)) {
            // The Flutter route takes every argument as a string. Null name and mobile therefore
            // become empty strings, and businessType is converted with toString.
            activity.startActivity(FTFlutterUtil.initIntent(activity, FlutterRoutePageEnums.ORDER_MODIFY_CONTACT.path,
              mutableMapOf(
                        "orderSn" to data.getSn(),
                        "name" to (info.contactName ?: ""),
                        "mobile" to (info.mobile ?: ""),
                        "mobileCountryName" to (info.countryName ?: "CA"),
                        "mobileCountryCode" to (info.countryCode ?: "+1"),
                        "businessType" to businessType.toString(),
                    )
                )
            )
        } else {
//            如果当前打开修改联系人信息是使用原生页面
            OrderModifyContactInfoActivity.startModifyContactActivity(
              activity,
              ModifyOrderContactPageModel(
                              data.getSn(),
                              false,
                              info.contactName,
                              info.mobile,
                              info.countryName ?: "CA",
                              info.countryCode ?: "+1",
                        businessType
                    ),
              100
            )
        }
    }

    /**
     * 修改配送信息
     */
    fun startModifyAddressActivity(activity: FragmentActivity, data: OrderDetailBean) {
//        如果当前打开修改配送信息需要打开 Flutter 页面
        if (isOpenFlutterPage(REMOTE_CONFIG_KEY_MODIFY_ADDRESS)) {
            // Here a null restaurantId becomes an empty string, while the native starter below
            // receives restaurantId unchanged and may get null. Shipping type and status are
            // passed as strings on both paths.
            activity.startActivity(FTFlutterUtil.initIntent(activity, FlutterRoutePageEnums.ORDER_MODIFY_ADDRESS.path,
              mutableMapOf(
                        "orderSn" to data.getSn(),
                        "restaurantId" to (data.restaurantId ?: ""),
                        "shippingType" to data.getShippingType().toString(),
                        "status" to data.getStatus().toString(),
                    )
                )
            )
        } else {
//            如果当前打开修改配送信息是使用原生页面
            SelectAddressListActivity.startModifyDeliveryInfoActivity(
              activity,
              data.getSn(),
              data.getShippingType().toString(),
              data.getStatus().toString(),
              data.restaurantId,
              "",
              4355
            )
        }
    }
}
