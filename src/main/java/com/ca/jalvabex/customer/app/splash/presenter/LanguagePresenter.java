/*
 * Takes the language screen from a chosen language to fetched app configuration. selectedLanguage
 * logs a breadcrumb and asks for coarse and fine location permission. The listener's onComplete
 * calls getLocation, which reads a position and hands it to loadAppConfig. loadAppConfig builds
 * the query map, and requestSearchConfig runs the use case created in attachView, so attachView
 * must come first. LoadAppConfigObserver sends results back through loadAppConfigSuccess or
 * loadAppConfigFail; the failure path hands the view the same query map.
 */
package com.ca.jalvabex.customer.app.splash.presenter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import ca.jalvabex.common.base.presenter.BasePresenter;
import ca.jalvabex.common.entity.SearchConfigBeanV2;
import ca.jalvabex.common.net.observer.BizResultObserver;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.address_v2.cache.AddressCacheUtils;
import com.ca.jalvabex.customer.app.splash.LanguageContact;
import com.ca.jalvabex.customer.app.splash.datamanager.SplashDataManager;
import com.ca.jalvabex.customer.app.splash.usecase.AppSplashLoadConfigCaseV2;
import com.ca.jalvabex.customer.manager.MapBoxManager;
import com.ca.jalvabex.model.common.LocationStateEnum;
import com.jalvabex.ca.permission.FTPermissionManager;
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener;
import com.jalvabex.ca.permission.model.LocationData;
import com.jalvabex.ca.permission.model.PermissionData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LanguagePresenter extends BasePresenter<LanguageContact.View> implements LanguageContact.Presenter {

    private AppSplashLoadConfigCaseV2 searchConfigUseCaseV2;

    @Override
    public void attachView(LanguageContact.View view) {
        super.attachView(view);
        searchConfigUseCaseV2 = new AppSplashLoadConfigCaseV2(getLifecycleOwnerCompat());
    }

    @Override
    public void requestLocationPermission(Context context, String language, FragmentManager fragmentManager) {
        if (getView() == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        MapBoxManager.addBreadCrumbs("location_start", map);
        new FTPermissionManager().request(fragmentManager,
                new LocationData(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, null),
                new OnRequestPermissionListener() {
                    // Nothing happens here; location loading is started from onComplete instead.
                    @Override
                    public void onSuccess(PermissionData data) {
                    }

                    @Override
                    public void onFailed(PermissionData data, int errorType, String errorMsg) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("error", errorMsg);
                        map.put("time", System.currentTimeMillis());
                        MapBoxManager.addBreadCrumbs("location_permission_error", map);
                            }

                    @Override
                    public void onComplete(PermissionData data) {
                        // The language argument is passed along, but getLocation does not use it.
                        getLocation(context, language);
                    }
                }, null);
    }

    @Override
    public void getLocation(Context context, String language) {
        // Requires an attached view, because getView() is dereferenced directly here.
        getView().showLoading();
        getLocationFromMapBox((lat, lng) -> {
            // Starts from the ENUM_3 state. A position where either coordinate is non-zero is
            // cached under the ENUM_8 state, and that state is reported instead. For example, lat
            // 0 and lng 0 count as no fix and are not cached, while lat 0 and lng 12.5 are cached.
            int locationStatus = LocationStateEnum.LOCATION_STATUS_ENUM_3.getState();
            if (lat != 0 || lng != 0) {
                AddressCacheUtils.getInstance().putAddress(LocationStateEnum.LOCATION_STATUS_ENUM_8.getState(), lat, lng);
                locationStatus = LocationStateEnum.LOCATION_STATUS_ENUM_8.getState();
            }
            // City name and id are passed empty, so loadAppConfig leaves them out of the query.
            loadAppConfig(context, lat, lng, "", "", locationStatus);
        });
    }

    @Override
    public void loadAppConfig(Context context, double lat, double lng, String cityName, String cityId, int locationStatus) {
        getView().showLoading();
        Map<String, Object> queryMap = new HashMap<>();
        // Always asks the server to match the user, and always sends lat and lng, even when both
        // are 0.
        queryMap.put("matchUser", SplashDataManager.MATCH_USER);
        queryMap.put("lat", lat);
        queryMap.put("lng", lng);
        // The optional city fields are added only when non-empty, so both null and "" are skipped.
        if (!TextUtils.isEmpty(cityName)) queryMap.put("cityName", cityName);
        if (!TextUtils.isEmpty(cityId)) queryMap.put("cityId", cityId);
        queryMap.put(AddressCacheUtils.PARAM_KEY_LOCATION_STATE, locationStatus);
        requestSearchConfig(queryMap);
    }

    @Override
    public void requestSearchConfig(Map<String, Object> queryMap) {
        // Each request gets a fresh observer that keeps its own query map, so a failure reports
        // exactly the parameters that were sent.
        searchConfigUseCaseV2.execute(queryMap, new LoadAppConfigObserver(this, queryMap));
    }

    private void loadAppConfigSuccess(SearchConfigBeanV2 searchConfigBeanV2) {
        // Drops results that arrive after the view has detached.
        if (getView() == null) {
            return;
        }
        getView().dismissLoadingDialog();
        getView().loadConfigSuccess(searchConfigBeanV2);
    }

    private void loadAppConfigFail(Map<String, Object> queryMap) {
        if (getView() == null) {
            return;
        }
        getView().dismissLoadingDialog();
        getView().showLoadConfigErrorDialog(queryMap);

        // Besides the retry dialog, the failure is recorded as a timed breadcrumb and as a
        // reported event.
        Map<String, Object> map = new HashMap<>();
        map.put("time", System.currentTimeMillis());
        MapBoxManager.addBreadCrumbs("location_finish_failed", map);
        MapBoxManager.sendSentryEvent("location_failed", "重试弹窗");
    }

    /**
     * Holds the presenter weakly and the query map strongly. A success with a null payload is
     * treated like an error and goes to loadAppConfigFail.
     */
    public static class LoadAppConfigObserver extends BizResultObserver<SearchConfigBeanV2, ExtraData> {
        private WeakReference<LanguagePresenter> wr;
        private Map<String, Object> queryMap;

        public LoadAppConfigObserver(LanguagePresenter presenter, Map<String, Object> queryMap) {
            wr = new WeakReference<>(presenter);
            this.queryMap = queryMap;
        }

        @Override
        protected void onBusinessError(int code, String errMsg, BaseResponse2<SearchConfigBeanV2, ExtraData> result) {
            if (wr != null && wr.get() != null) {
                wr.get().loadAppConfigFail(this.queryMap);
            }
        }

        @Override
        protected void success(BaseResponse2<SearchConfigBeanV2, ExtraData> result) {
            if (wr == null || wr.get() == null) {
                return;
            }
            SearchConfigBeanV2 searchConfigBeanV2 = result.getData();
            if (searchConfigBeanV2 == null) {
                wr.get().loadAppConfigFail(queryMap);
                return;
            }
            wr.get().loadAppConfigSuccess(searchConfigBeanV2);
        }

        @Override
        protected void onApiError(int code, String errMsg, Throwable throwable) {
            if (wr != null && wr.get() != null) {
                wr.get().loadAppConfigFail(this.queryMap);
            }

        }

        /**
         * Returning false from these four switches opts out of the base observer's toast and login
         * behaviours named by each method, leaving failures to loadAppConfigFail.
         */
        @Override
        protected boolean isApiErrorAutoToast() {
            return false;
        }

        @Override
        protected boolean isBizCommonToast(int code) {
            return false;
        }

        @Override
        protected boolean isErrorToast(int code) {
            return false;
        }

        @Override
        protected boolean isSupportLogin() {
            return false;
        }
    }

    @Override
    public void selectedLanguage(Context context, String language, FragmentManager fragmentManager) {
        // Goes straight to the permission request, and the language value is carried along the
        // chain.
        requestLocationPermission(context, language, fragmentManager);
    }

    private void getLocationFromMapBox(MapBoxManager.OnLoadLocationInfoListener onLoadLocationInfoListener) {
        // Ties the location request to the view's lifecycle owner.
        MapBoxManager.getLocation(getLifecycleOwnerCompat(), onLoadLocationInfoListener);
    }

}
