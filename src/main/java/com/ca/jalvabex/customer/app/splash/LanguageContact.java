/*
 * Contract for the language selection screen. The presenter takes the chosen language, may request
 * location permission and the location, and loads the search config with coordinates, address and
 * receive types and an active state. The view gets loading feedback, the loaded config, or an
 * error dialog that carries the request parameters.
 */
package com.ca.jalvabex.customer.app.splash;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.iml.IView;
import ca.jalvabex.common.entity.SearchConfigBeanV2;

import java.util.Map;

public interface LanguageContact {
    interface View extends IView {
        //显示加载进度
        void showLoading();

        /**
         * No-op by default, so a view only overrides it if it shows the selected language.
         */
        default void setSelectedLanguageType(String languageType) {
        }

        //加载配置信息成功
        void loadConfigSuccess(SearchConfigBeanV2 data);

        //展示失败弹窗
        void showLoadConfigErrorDialog(Map<String, Object> params);

        //销毁的loading
        void dismissLoadingDialog();


    }

    interface Presenter extends IPresenter<View> {

        void selectedLanguage(Context context, String language, FragmentManager fragmentManager);

        void getLocation(Context context, String language);

        void requestSearchConfig(Map<String, Object> input);

        void loadAppConfig(Context context, double latitude, double longitude, String addressType, String receiveType, int activeState);

        void requestLocationPermission(Context context, String language, FragmentManager fragmentManager);
    }
}
