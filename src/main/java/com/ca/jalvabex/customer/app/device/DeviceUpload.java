/*
 * Collects a snapshot of the device and uploads it, encrypted, on behalf of a user who has not
 * registered, stopping for the rest of the process once an upload succeeds. unregisteredUpload
 * checks its guards and then builds an RxJava chain. getDeviceInfoBean merges identity fields from
 * getBaseDeviceInfoBean with hardware state, the bean is turned into JSON and encrypted with one
 * of two embedded key strings, and the result is posted through CommonApiRepository on the io
 * scheduler. The static uploadedInSession flag is the state that links successive calls.
 */
package com.ca.jalvabex.customer.app.device;

import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import ca.jalvabex.android.json.JsonParseUtils;
import ca.jalvabex.android.push.PushManager;
import ca.jalvabex.android.utils.BatteryUtil;
import ca.jalvabex.android.utils.DeviceUtil;
import ca.jalvabex.android.utils.MemoryUtil;
import ca.jalvabex.android.utils.SdCardUtil;
import ca.jalvabex.common.net.observer.IgnoreBizResultObserver;
import ca.jalvabex.common.utils.Utils;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;

import com.ca.jalvabex.customer.app.device.net.DeviceRequest;
import com.ca.jalvabex.customer.base.BuildConfigCompat;
import com.ca.jalvabex.customer.base.FTApplication;
import com.ca.jalvabex.customer.manager.CacheManager;
import com.ca.jalvabex.datasource.common.repository.CommonApiRepository;
import com.ca.jalvabex.domain.DeviceUtils;
import com.jalvabex.utils.SystemUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.TimeZone;

public class DeviceUpload {
    private static final String TAG = "DeviceUpload";
    public static final String DEVICE_TYPE_ANDROID = "android";
    public static final String DEVICE_TYPE_HUAWEI = "huawei";
    /**
     * Volatile because the success callback sets it on an io thread while later calls read it
     * elsewhere. It is set only after a successful response, so a failed or unfinished upload
     * leaves it false and the next call tries again.
     */
    private static volatile boolean uploadedInSession = false;
    private static Disposable disposable;

    /***
     * 未注册用户（Unregistered User）上传接口
     */
    public static void unregisteredUpload() {
        // Returns early when an upload has already succeeded, when no push registration id exists
        // yet (that id goes into the payload), or when the network is unavailable.
        if (uploadedInSession ||
                TextUtils.isEmpty(PushManager.Companion.getInstance().getJPushRegistrationId())
                || !SystemUtil.isNetworkAvailable(FTApplication.getApp())) {
            return;
        }
        // Building and encrypting the payload inside Observable.create defers that work until
        // subscription, so it runs on the io scheduler passed below instead of the caller's
        // thread.
        Observable<DeviceRequest> createObservable = Observable.create(emitter -> {
            //设备信息json
            String deviceInfoJson = JsonParseUtils.parseObjectToJson(getDeviceInfoBean());
            String encrypt = "";
            // The key string depends on the platform: beta builds use the second one and every
            // other build uses the first.
            if (!BuildConfigCompat.isBetaPlatform()){
                encrypt = DeviceUtils.INSTANCE.encryptSuspend(deviceInfoJson, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCMtK2EuC7yc6amZBCxZSzyH9NLDcYKkCTexoT8HNaY52H0EI6qhzFDx4ZvOT1xq9+ZvVwn8gVEpPSHijQRZVVUpth1IvmJzmF9nXm7EUtk/cGl20Mz+xLfLVM/aitId82xhJznYAQIKMWyzkqt3TL1sUmlAqDmGSgi/UdmTQRaDQIDAQAB");
            }else {
                encrypt = DeviceUtils.INSTANCE.encryptSuspend(deviceInfoJson, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQClMkRhPDFlWGxmcmfJMCdV2pLMleUaZOBvkeHiC6PDd95psm1aTG+YiEbKjSDM+F9bcd8LAIdi1va2PBfbL+sFY7Q4QI2UoUo31OTUloKSghWPLTjj9jtw8ac6F8Tybuj4QOrQauYBEPMVta3HPz64C+lTr8UGtDWRhGV9QxQqiQIDAQAB");
            }
            emitter.onNext(new DeviceRequest(encrypt));
            emitter.onComplete();
        });
        // flatMap turns the single emitted request into the network call, with a new repository
        // created for each request.
        Observable<BaseResponse2<Object, ExtraData>> sendObservable = createObservable.flatMap(request -> {
            CommonApiRepository repository = new CommonApiRepository();
            return repository.deviceUnregisteredUpload(request.encrypt);
        });
        // Both the subscribe and observe schedulers are io, so the success callback below also
        // runs off the main thread.
        FTRetrofitClientV3.INSTANCE.doHttpRequest(null,
                sendObservable,
                Schedulers.io(), Schedulers.io(), new IgnoreBizResultObserver() {
                    @Override
                    protected void success(BaseResponse2<Object, ExtraData> result) {
                        uploadedInSession = true;
                    }
                });
    }


    /**
     * Builds only the identity fields. An empty stored user id becomes null instead of an empty
     * string, and the device type is "huawei" on Huawei phones and "android" otherwise.
     */
    private static DeviceInfoBean getBaseDeviceInfoBean() {
        DeviceInfoBean info = new DeviceInfoBean();
        String userId = CacheManager.getUserId(FTApplication.getApp());
        info.setUserId(TextUtils.isEmpty(userId) ? null : userId);
        info.setDeviceId(DeviceUtils.INSTANCE.getUuid(FTApplication.getApp()));
        info.setDeviceType(Utils.isHuaweiPhone() ? DEVICE_TYPE_HUAWEI : DEVICE_TYPE_ANDROID);
        info.setRegistrationId(PushManager.Companion.getInstance().getJPushRegistrationId());
        return info;
    }

    private static DeviceInfoBean getDeviceInfoBean() {
        DeviceInfoBean info = new DeviceInfoBean();
        // Identity fields are filled by copying from a separate bean through setUuidInfo.
        info.setUuidInfo(getBaseDeviceInfoBean());

        // Each battery value arrives boxed and is checked before being unboxed into a primitive
        // setter. Skipping a null keeps the default 0 or false instead of throwing
        // NullPointerException.
        BatteryUtil.BatteryInfo batteryInfo = BatteryUtil.getBatteryInfo(FTApplication.getApp());
        if (batteryInfo != null) {
            Float batteryLevel = batteryInfo.getBatteryLevel();
            if (batteryLevel != null) {
                info.setBatteryLevel(batteryLevel);
            }
            Boolean charging = batteryInfo.getCharging();
            if (charging != null) {
                info.setCharging(charging);
            }
            Float batteryTemperature = batteryInfo.getBatteryTemperature();
            if (batteryTemperature != null) {
                info.setBatteryTemperature(batteryTemperature);
            }
        }

        // saveExternal is always false here; platformType takes the incremental build string and
        // version takes the release name.
        info.setSaveExternal(false);
        info.setPlatformType(Build.VERSION.INCREMENTAL);
        info.setVersion(Build.VERSION.RELEASE);
        // Records whether notifications are enabled for this app, not whether a push token exists.
        info.setAuthorizePushToken(NotificationManagerCompat.from(FTApplication.getApp()).areNotificationsEnabled());
        info.setTimeZone(TimeZone.getDefault().getID());
        info.setBootTime(DeviceUtil.getBootTime());
        info.setAbis(DeviceUtil.getSupportAbis());
        info.setTotalMemorySize(MemoryUtil.getTotalMemorySize(FTApplication.getApp()));
        info.setAvailableMemorySize(MemoryUtil.getAvailableMemorySize(FTApplication.getApp()));
        // Storage sizes come from the data path and SD card sizes from the normal SD card path,
        // each measured by the same pair of size helpers.
        info.setTotalStorageSize(SdCardUtil.getToalSize(SdCardUtil.getDataPath()));
        info.setAvailableStorageSize(SdCardUtil.getAvailableSize(SdCardUtil.getDataPath()));
        info.setTotalSDCardSize(SdCardUtil.getToalSize(SdCardUtil.getNormalSDCardPath()));
        info.setAvailableSDCardSize(SdCardUtil.getAvailableSize(SdCardUtil.getNormalSDCardPath()));

        DeviceInfoBean.BuildInfoBean buildInfoBean = new DeviceInfoBean.BuildInfoBean();
        buildInfoBean.setBrand(Build.BRAND);
        buildInfoBean.setDevice(Build.DEVICE);
        buildInfoBean.setFingerprint(Build.FINGERPRINT);
        buildInfoBean.setHardware(Build.HARDWARE);
        buildInfoBean.setModel(Build.MODEL);
        buildInfoBean.setManufacturer(Build.MANUFACTURER);
        buildInfoBean.setProduct(Build.PRODUCT);
        info.setBuildInfo(buildInfoBean);

        return info;
    }
}
