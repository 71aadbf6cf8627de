/*
 * Runs the shared work after a login. It uploads the device and passes getNewUserCoupons as the
 * upload's callback. That callback requests home red-packet data, but only when the stored home
 * page style is 1.
 */
package com.ca.jalvabex.customer.app.mainv2.utils;

import ca.jalvabex.common.cache.ApplicationMemory;
import ca.jalvabex.common.hybrid.redpackage.RedPacketManager;

import com.ca.jalvabex.customer.app.device.DeviceHelper;

/**
 * 功能描述：登录成功统一处理管理类
 */
public class LoginSuccessUtils {

    /**
     * 登录成功后的动作
     */
    public static void afterLoginSuccess() {
        DeviceHelper.INSTANCE.uploadDevice(LoginSuccessUtils::getNewUserCoupons);
    }

    /**
     * 获取新人红包数据
     */
    private static void getNewUserCoupons() {
        int homeStyle = ApplicationMemory.getInstance().getHomePageStyle(3);
        if (homeStyle == 1) {
            RedPacketManager.Companion.getInstance().requestHomeRedPacket(null, null);
        }
    }
}
