package com.ca.jalvabex.customer.bean;

import android.content.Context;

/**
 * Click callbacks from a placeholder page; each method matches one kind of button.
 */
public interface PlaceholderListener {

    /**
     * 单个按钮点击回调
     */
    void commonBtnSure();

    /**
     * 去我的地址界面选择
     */
    void byOneSelf();

    /**
     * 去邀请好友
     */
    void inviteFriends();

    /**
     * 创建新的地址(去我的)
     */
    void addNewAddress();

    /**
     * 添加银行卡
     */
    void addBankCard();

    /**
     * 去主界面
     */
    void goToMain();

    /**
     * 去登陆界面
     */
    void goToLogin();

    /**
     * 切换语言
     */
    void toChangeLanguage();

    /**
     * 处理点击事件
     *
     * @param context 上下文
     */
    void onButtonClick(Context context);
}
