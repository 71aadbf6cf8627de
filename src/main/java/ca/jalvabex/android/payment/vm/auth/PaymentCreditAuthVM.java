/*
 * Runs the network and device work behind a payment authorization flow and reports each outcome to
 * the screen through LiveData fields exposed by getters. Each call builds a request, runs it on
 * the io scheduler, switches to the main thread and registers its Disposable through the inherited
 * addSubscription. Card and form data take a longer path: uploadBankCardInfo or uploadFormInfo
 * first turns the data into an RSA-encrypted JSON string through uploadEncryptAuthInfo, then hands
 * a request to uploadAuthInfo, which adds the device location when it can get one before posting.
 * The pre-authorization pair, submitPreAuthBefore then submitPreAuth, uses the same location step,
 * and submitPreAuthBefore posts an authorizeId, the kind of value submitPreAuth takes as its last
 * argument. The remaining methods cover address suggestions, phone checks, SMS codes with a
 * 60-second countdown, ID image upload and tracking events.
 */
package ca.jalvabex.android.payment.vm.auth;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.payment.api.bean.PaymentTrackException;
import ca.jalvabex.android.payment.model.bean.PaymentAuthResultBean;
import ca.jalvabex.android.payment.model.bean.PaymentBizErrorResultBean;
import ca.jalvabex.android.payment.model.request.auth.CardAuthInfo;
import ca.jalvabex.android.payment.model.request.auth.PaymentAuthUploadRequest;
import ca.jalvabex.android.payment.model.request.auth.PaymentPhoneInfoBean;
import ca.jalvabex.android.payment.model.request.auth.PaymentPreCardAuthInfoRequest;
import ca.jalvabex.android.payment.model.request.auth.PaymentRiskAuthInfo;
import ca.jalvabex.android.payment.model.request.auth.PaymentSendAuthCodeRequest;
import ca.jalvabex.android.payment.model.response.auth.PaymentAuthUploadResultBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentCardVerifyFormBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentIDCardFormInfo;
import ca.jalvabex.android.payment.model.response.auth.PaymentPreAuthCardSubmitBean;
import ca.jalvabex.android.payment.model.response.auth.PaymentSuggestAddressBean;
import ca.jalvabex.android.payment.net.beans.BaseResponse;
import ca.jalvabex.android.payment.net.observable.UploadResultObserver;
import ca.jalvabex.android.payment.net.observer.BaseObserver;
import ca.jalvabex.android.payment.net.observer.PaymentBizResultObserver;
import ca.jalvabex.android.payment.paymentsdkui.FTPaymentSDK;
import ca.jalvabex.android.payment.service.AppApiService;
import ca.jalvabex.android.payment.service.ServiceClient;
import ca.jalvabex.android.payment.track.PaymentTrackControl;
import ca.jalvabex.android.widgets.toast.CusToast;
import ca.jalvabex.android.payment.util.LocationUtils;
import ca.jalvabex.android.payment.util.Logger.ILogger;
import ca.jalvabex.android.payment.util.Logger.LoggerUtil;
import ca.jalvabex.android.payment.util.RSAUtil;
import ca.jalvabex.android.payment.vm.http.PaymentHttpRequestState;
import ca.jalvabex.android.payment.vm.http.PaymentHttpStateVM;
import ca.jalvabex.android.utils.BitmapUtils;
import ca.jalvabex.lib_net.FTRetrofitClientV3;
import ca.jalvabex.lib_net.base.BaseResponse2;
import ca.jalvabex.lib_net.base.ExtraData;
import ca.jalvabex.lib_net.ftupload.FTUploadRequest;
import ca.jalvabex.lib_net.ftupload.base.UploadDataResult;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Relies on members inherited from PaymentHttpStateVM: httpServer, addSubscription, showLoading,
 * dismissLoading, getBizErrorLive, getLoadStateLive and isSuccess. Each stream here hands its
 * Disposable to addSubscription so the parent keeps track of it.
 */
public class PaymentCreditAuthVM extends PaymentHttpStateVM {
    /**
     * Used only to log the image upload URL in startUploadImage.
     */
    private ILogger loggerUtil = LoggerUtil.instance().getLogger();

    /**
     * Passed to BitmapUtils.compressImage as its limit before an ID image is uploaded: 1024 * 1024
     * = 1,048,576.
     */
    private final static long MAX_PHOTO_SIZE = 1024 * 1024;
    /**
     * Length of the SMS resend countdown; subscribeToCountDown emits this many ticks, from 60 down
     * to 1.
     */
    private static final int COUNT_DOWN_TOTAL = 60;//second

    private static final int THIRD_COMPRESS_MAX_WIDTH = 960;
    private static final int THIRD_COMPRESS_MAX_HEIGHT = 1080;
    private static final int THIRD_COMPRESS_QUALITY = 85;

    private final MutableLiveData<PaymentAuthResultBean> authTypeLive = new MutableLiveData<>();
    private final MutableLiveData<PaymentIDCardFormInfo> idCardAuthTypeLive = new MutableLiveData<>();
    private final MutableLiveData<PaymentCardVerifyFormBean> preCardAuthTypeLive = new MutableLiveData<>();
    /**
     * Receives the authorizeId from the response of submitPreAuthBefore.
     */
    private final MutableLiveData<String> preAuthSubmitBeforeTypeLive = new MutableLiveData<>();
    /**
     * Receives the full response data of submitPreAuth.
     */
    private final MutableLiveData<PaymentPreAuthCardSubmitBean> preAuthSubmitTypeLive = new MutableLiveData<>();
    //删除用户支付授权申请与认证记录
    private final MutableLiveData<String> removePreAuthItemTypeLive = new MutableLiveData<>();
    /**
     * Set by getSuggestAddress, either to the response list or to an empty list when the request
     * fails.
     */
    private final MutableLiveData<List<PaymentSuggestAddressBean>> suggestAddressLive = new MutableLiveData<>();
    //判断手机号是否被使用
    private final MutableLiveData<Boolean> checkMobileLive = new MutableLiveData<>();
    private final MutableLiveData<PaymentSuggestAddressBean> formLive = new MutableLiveData<>();
    /**
     * Set to true only when sendAuthCode gets a response that isSuccess accepts; every other
     * outcome goes to the error LiveData instead.
     */
    private final MutableLiveData<Boolean> sendCodeLive = new MutableLiveData<>();
    /**
     * Receives the result data of uploadAuthInfo when the response code is 0 and the data is
     * present.
     */
    private final MutableLiveData<PaymentAuthUploadResultBean> uploadResultLive = new MutableLiveData<>();
    /**
     * Receives the result of startUploadImage, and only when its data is non-null.
     */
    private final MutableLiveData<UploadDataResult> photoUploadLive = new MutableLiveData<>();

    /**
     * The getters hand out the MutableLiveData itself, so screens observe these fields and could
     * also set them.
     */
    public MutableLiveData<UploadDataResult> getPhotoUploadLive() {
        return photoUploadLive;
    }

    public MutableLiveData<PaymentAuthUploadResultBean> getUploadResultLive() {
        return uploadResultLive;
    }

    public MutableLiveData<Boolean> getSendCodeLive() {
        return sendCodeLive;
    }

    public MutableLiveData<PaymentSuggestAddressBean> getFormLive() {
        return formLive;
    }

    public MutableLiveData<Boolean> getCheckMobileLive() {
        return checkMobileLive;
    }

    public MutableLiveData<PaymentAuthResultBean> getAuthTypeLive() {
        return authTypeLive;
    }

    public MutableLiveData<List<PaymentSuggestAddressBean>> getSuggestAddressLive() {
        return suggestAddressLive;
    }

    public MutableLiveData<PaymentIDCardFormInfo> getIdCardAuthTypeLive() {
        return idCardAuthTypeLive;
    }

    public MutableLiveData<PaymentCardVerifyFormBean> getPreCardAuthTypeLive() {
        return preCardAuthTypeLive;
    }

    public MutableLiveData<String> getPreAuthSubmitBeforeTypeLive() {
        return preAuthSubmitBeforeTypeLive;
    }

    public MutableLiveData<PaymentPreAuthCardSubmitBean> getPreAuthSubmitTypeLive() {
        return preAuthSubmitTypeLive;
    }

    public MutableLiveData<String> getRemovePreAuthItemTypeLive() {
        return removePreAuthItemTypeLive;
    }

    /**
     * Requests address suggestions for the typed text. A null or empty address returns at once
     * with no request and no LiveData update, so observers keep their last list.
     */
    public void getSuggestAddress(String address) {
        if (TextUtils.isEmpty(address)) return;

        // The second argument is the fixed string "avs". Results are observed on the main thread
        // because LiveData.setValue must be called there.
        httpServer.getSuggestAddress(address, "avs").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::addSubscription).subscribe(new PaymentBizResultObserver<BaseResponse2<List<PaymentSuggestAddressBean>, ExtraData>>() {

            @Override
            public void onBizError(int code, String msg) {
                // Business errors go to the shared error LiveData, not to suggestAddressLive, so
                // the list keeps its previous value.
                getBizErrorLive().setValue(new PaymentBizErrorResultBean(code, msg));
            }

            @Override
            public void success(BaseResponse2<List<PaymentSuggestAddressBean>, ExtraData> listBaseResponse2) {
                suggestAddressLive.setValue(listBaseResponse2.getData());
            }

            @Override
            public void onFail(Throwable e) {
                // An empty list is posted rather than nothing, so the screen can clear stale
                // suggestions after a failed request.
                List<PaymentSuggestAddressBean> list = new ArrayList<>();
                suggestAddressLive.setValue(list);
            }
        });
    }

    /**
     * Asks the server about the given phone info and posts a Boolean answer; this call shows no
     * loading indicator.
     */
    public void checkMobile(PaymentPhoneInfoBean phoneInfoBean) {
        httpServer.checkMobile(phoneInfoBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::addSubscription).subscribe(new BaseObserver<BaseResponse2<Boolean, ExtraData>>() {
            @Override
            public void onSuccess(BaseResponse2<Boolean, ExtraData> listBaseResponse2) {
                // A null response and any failure both post false; a non-null response posts
                // whatever getData returns.
                if (listBaseResponse2 != null) {
                    checkMobileLive.setValue(listBaseResponse2.getData());
                } else {
                    checkMobileLive.setValue(false);
                }
            }

            @Override
            public void onFail(Throwable e) {
                checkMobileLive.setValue(false);
            }
        });
    }

    /**
     * First pre-authorization step. It sends txnNo and authType and posts the returned
     * authorizeId. Errors are shown as toasts through the given context, not through the error
     * LiveData, and loading is dismissed on each of the three result paths.
     */
    public void submitPreAuthBefore(Context context, String txnNo, String authType) {
        showLoading();
        PaymentAuthUploadRequest uploadRequest = new PaymentAuthUploadRequest(txnNo, authType);
        httpServer.submitAuthBefore(uploadRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addSubscription)
                .subscribe(new PaymentBizResultObserver<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>>() {
                    @Override
                    public void onBizError(int code, String msg) {
                        dismissLoading();
                        CusToast.showToast(context, msg);
                    }

                    @Override
                    public void success(BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData> baseResponse2) {
                        dismissLoading();
                        // Success relies on getData() being non-null, since authorizeId is read
                        // from it directly.
                        preAuthSubmitBeforeTypeLive.setValue(baseResponse2.getData().authorizeId);

                    }

                    @Override
                    public void onFail(Throwable e) {
                        dismissLoading();
                        CusToast.showToast(context, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Sends the card number and CVV together with the authorizeId inside a risk info whose
     * payAuthType is authType, after first trying to add the device location.
     */
    public void submitPreAuth(Context context, String authType, String txnNo, String cardNo, String cvv, String authorizeId) {
        showLoading();
        // Here the request is built from txnNo and cardNo; authType travels separately in
        // riskAuthInfo.payAuthType.
        PaymentAuthUploadRequest uploadRequest = new PaymentAuthUploadRequest(txnNo, cardNo);
        uploadRequest.setAuthorizeId(authorizeId);
        PaymentPreCardAuthInfoRequest formBean = new PaymentPreCardAuthInfoRequest(txnNo, cardNo, cvv);
        PaymentRiskAuthInfo riskAuthInfo = new PaymentRiskAuthInfo();
        riskAuthInfo.authorizeInfo = formBean;
        riskAuthInfo.payAuthType = authType;
        uploadRequest.setRiskAuthInfo(riskAuthInfo);
        // LocationUtils is created on the calling thread with the given context; the lookup itself
        // starts only when the Observable below is subscribed, on an io thread.
        LocationUtils locationUtils = new LocationUtils(context);
        Observable.create(new ObservableOnSubscribe<PaymentAuthUploadRequest>() {
                    @Override
                    public void subscribe(ObservableEmitter<PaymentAuthUploadRequest> emitter) throws Exception {
                        // Each callback emits the request once and never completes the emitter, so
                        // flatMap makes one submitAuth call per callback. On success the
                        // coordinates are written into both the outer request and the nested form
                        // bean. On failure the request is sent without them, so a missing location
                        // never blocks the submission.
                        locationUtils.getCurrentLocation(new LocationUtils.LocationCompletedListener() {
                            @Override
                            public void onLocationSuccess(double lat, double lon) {
                                super.onLocationSuccess(lat, lon);
                                uploadRequest.setLocationLat(lat);
                                uploadRequest.setLocationLng(lon);
                                formBean.setLocationLat(lat);
                                formBean.setLocationLng(lon);
                                emitter.onNext(uploadRequest);
                            }

                            @Override
                            public void onLocationFailed() {
                                super.onLocationFailed();
                                emitter.onNext(uploadRequest);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PaymentAuthUploadRequest, ObservableSource<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>>>() {
                    @Override
                    public ObservableSource<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>> apply(PaymentAuthUploadRequest uploadRequest) throws Exception {
                        // The inner call does its network work on io and delivers to the main
                        // thread, where the observer below sets LiveData and shows toasts.
                        return httpServer.submitAuth(uploadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .doOnSubscribe(this::addSubscription)
                .subscribe(new PaymentBizResultObserver<BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData>>() {
                    @Override
                    public void onBizError(int code, String msg) {
                        dismissLoading();
                        CusToast.showToast(context, msg);
                    }

                    @Override
                    public void success(BaseResponse2<PaymentPreAuthCardSubmitBean, ExtraData> baseResponse2) {
                        dismissLoading();
                        // Posts the whole response data, where submitPreAuthBefore posts only its
                        // authorizeId.
                        preAuthSubmitTypeLive.setValue(baseResponse2.getData());
                    }

                    @Override
                    public void onFail(Throwable e) {
                        dismissLoading();
                        CusToast.showToast(context, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Encrypts the card data into one string, stores it in riskAuthInfo.cardConfirm, then hands
     * the request to uploadAuthInfo. Loading is shown only once that second step starts.
     */
    public void uploadBankCardInfo(Context context, String txnNo, String riskAuthType, CardAuthInfo authInfo) {
        // onSubscribe registers this Disposable, and uploadEncryptAuthInfo also registers its own
        // through doOnSubscribe.
        uploadEncryptAuthInfo(authInfo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(String encryptInfo) {
                // The request is built in onNext on the main thread, so it exists only after
                // encryption has produced a string, which may be empty.
                PaymentAuthUploadRequest uploadRequest = new PaymentAuthUploadRequest();
                PaymentRiskAuthInfo riskAuthInfo = new PaymentRiskAuthInfo();
                riskAuthInfo.payAuthType = riskAuthType;
                riskAuthInfo.cardConfirm = encryptInfo;
                uploadRequest.setTxnNo(txnNo);
                uploadRequest.setRiskAuthInfo(riskAuthInfo);
                uploadAuthInfo(context, uploadRequest);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Follows the same path as uploadBankCardInfo but takes a key/value map, and its encrypted
     * JSON goes into riskAuthInfo.cardConfirmForm instead of cardConfirm. For example, a map with
     * the single entry name=X becomes the JSON {"name":"X"} before encryption.
     */
    public void uploadFormInfo(Context context, String txnNo, String riskAuthType, Map<String, String> authInfo) {
        uploadEncryptAuthInfo(authInfo).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(String encryptInfo) {
                PaymentAuthUploadRequest uploadRequest = new PaymentAuthUploadRequest();
                PaymentRiskAuthInfo riskAuthInfo = new PaymentRiskAuthInfo();
                riskAuthInfo.payAuthType = riskAuthType;
                riskAuthInfo.cardConfirmForm = encryptInfo;
                uploadRequest.setTxnNo(txnNo);
                uploadRequest.setRiskAuthInfo(riskAuthInfo);
                uploadAuthInfo(context, uploadRequest);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * Final upload step, shared by the two methods above and also callable directly. It adds the
     * device location when one is available, posts the request to the server and reports the
     * result. Only the outer request gets coordinates here.
     */
    public void uploadAuthInfo(Context context, PaymentAuthUploadRequest uploadRequest) {
        showLoading();

        LocationUtils locationUtils = new LocationUtils(context);
        Observable.create(new ObservableOnSubscribe<PaymentAuthUploadRequest>() {
                    @Override
                    public void subscribe(ObservableEmitter<PaymentAuthUploadRequest> emitter) throws Exception {
                        // As in submitPreAuth, both callbacks emit the same request once, with or
                        // without coordinates, and the emitter is not completed.
                        locationUtils.getCurrentLocation(new LocationUtils.LocationCompletedListener() {
                            @Override
                            public void onLocationSuccess(double lat, double lon) {
                                super.onLocationSuccess(lat, lon);
                                uploadRequest.setLocationLat(lat);
                                uploadRequest.setLocationLng(lon);
                                emitter.onNext(uploadRequest);
                            }

                            @Override
                            public void onLocationFailed() {
                                super.onLocationFailed();
                                emitter.onNext(uploadRequest);
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<PaymentAuthUploadRequest, ObservableSource<BaseResponse2<PaymentAuthUploadResultBean, ExtraData>>>() {
                    @Override
                    public ObservableSource<BaseResponse2<PaymentAuthUploadResultBean, ExtraData>> apply(PaymentAuthUploadRequest uploadRequest) throws Exception {
                        return httpServer.uploadAuthInfo(uploadRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .doOnSubscribe(this::addSubscription)
                .subscribe(new BaseObserver<BaseResponse2<PaymentAuthUploadResultBean, ExtraData>>() {
                    @Override
                    public void onSuccess(BaseResponse2<PaymentAuthUploadResultBean, ExtraData> listBaseResponse) {
                        // Success needs both a code of 0 and non-null data. Any other code, or a
                        // code of 0 without data, shows the server message as a toast and posts
                        // nothing.
                        if (listBaseResponse.getCode() == 0 && listBaseResponse.getData() != null) {
                            dismissLoading();
                            uploadResultLive.setValue(listBaseResponse.getData());
                        } else {
                            dismissLoading();
                            CusToast.showToast(context, listBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // On failure the load state is set directly to Content instead of calling
                        // dismissLoading.
                        getLoadStateLive().setValue(PaymentHttpRequestState.Content());
                        CusToast.showToast(context, e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Turns any object into an encrypted string. Gson serializes it to JSON, RSAUtil encrypts that
     * with the public key from the payment config, and the result is emitted once on an io thread.
     * The Observable is cold: nothing runs until it is subscribed, and each subscription
     * serializes and encrypts again.
     */
    public Observable<String> uploadEncryptAuthInfo(Object o) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                String encryptString = new Gson().toJson(o);
                encryptString = RSAUtil.encrypt(encryptString, FTPaymentSDK.INSTANCE.getPaymentConfig().getPubKey());
                // TextUtils.isEmpty is true for both null and "", so subscribers always receive a
                // non-null string, and an empty one when encryption returned nothing.
                emitter.onNext((TextUtils.isEmpty(encryptString) ? "" : encryptString));
            }
        }).doOnSubscribe(this::addSubscription).subscribeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<String>>() {
                    // The flatMap passes each string through unchanged with Observable.just, so
                    // subscribers see exactly the value emitted above.
                    @Override
                    public ObservableSource<String> apply(String uploadEncryptContent) throws Exception {
                        return Observable.just(uploadEncryptContent);
                    }
                });
    }

    //Send sms authorization code
    public void sendAuthCode(String phone) {
        // Loading is shown before the request and dismissed on both the success and the failure
        // path.
        showLoading();
        PaymentSendAuthCodeRequest authCodeRequest = new PaymentSendAuthCodeRequest();
        // Country code, country name and source are fixed values; only the phone number comes from
        // the caller.
        authCodeRequest.setMobileCountryCode("+86");
        authCodeRequest.setMobileCountryName("CN");
        authCodeRequest.setSource("login");
        authCodeRequest.setMobile(phone);
        // This request goes through the AppApiService from FTRetrofitClientV3 rather than through
        // the inherited httpServer used by the other calls.
        FTRetrofitClientV3.INSTANCE.getService(AppApiService.class)
                .requestSendAuthCode(authCodeRequest)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addSubscription)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        dismissLoading();
                        // isSuccess is inherited; a response it rejects is posted as a business
                        // error with the server's own code and message.
                        if (isSuccess(baseResponse)) {
                            getSendCodeLive().setValue(true);
                        } else {
                            getBizErrorLive().setValue(new PaymentBizErrorResultBean(baseResponse.getCode(), baseResponse.getMessage()));
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        dismissLoading();
                        // Failures are reported with the fixed code 503 and the exception message.
                        getBizErrorLive().setValue(new PaymentBizErrorResultBean(503, e.getLocalizedMessage()));
                    }
                });
    }

    /**
     * Drives the resend countdown for the given observer. intervalRange(0, 60, 0, 1s) emits 0
     * through 59, the first value at once and then one per second. The map turns tick n into 60 -
     * n, so the observer sees 60, 59 and so on down to 1 (tick 59 gives 1), never 0, and then
     * completes. Values arrive on the main thread.
     */
    public void subscribeToCountDown(Observer<Long> observer) {
        Observable.intervalRange(0, COUNT_DOWN_TOTAL, 0, 1, TimeUnit.SECONDS)
                .map(aLong -> (COUNT_DOWN_TOTAL - aLong))
                .doOnSubscribe(this::addSubscription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Compresses an ID card photo and uploads it to the image upload endpoint, posting the result
     * to photoUploadLive. A null or empty path returns before loading is shown.
     */
    public void startUploadImage(Context context, String imagePath) {
        if (TextUtils.isEmpty(imagePath)) return;
        showLoading();
        Observable.just(imagePath)
                .filter((String photoPath) -> (!TextUtils.isEmpty(photoPath)))
                .map((String photoPath) -> (BitmapUtils.compressImage(context, photoPath, MAX_PHOTO_SIZE)))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(this::addSubscription)
                .onErrorReturn((Throwable e2) -> {
                    // A compression error is tracked as an event and replaced by an empty path, so
                    // the stream goes on instead of failing. The next filter then drops that empty
                    // path, along with any compressed path whose file does not exist, so neither
                    // case reaches the upload.
                    PaymentTrackControl.getInstance().trackEvent("auth_idcard_compress_photo_error", "compressPhotoError");
                    return "";
                })
                .filter((String path) -> (!TextUtils.isEmpty(path) && (new File(path)).exists()))
                .flatMap(new Function<String, ObservableSource<BaseResponse2<UploadDataResult, ExtraData>>>() {
                    @Override
                    public ObservableSource<BaseResponse2<UploadDataResult, ExtraData>> apply(String path) throws Exception {
                        // The fixed form fields source=risk_IDcard and isCdnUrl=false are sent
                        // along with the file.
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("source", "risk_IDcard");
                        paramsMap.put("isCdnUrl", "false");
                        // The URL is built at call time from the current base URL in ServiceClient
                        // plus a fixed path, so a change of base URL applies from the next upload
                        // on.
                        String requestUrlString = ServiceClient.getInstance().getCurrentBaseUrl() + "/api/common/material/uploadImg";
                        loggerUtil.debug("url : " + requestUrlString);
                        FTUploadRequest request = FTUploadRequest.createRequest(requestUrlString, new File(path), paramsMap);
                        return request.createObjectUploadObservable(null);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadResultObserver<UploadDataResult, ExtraData>() {
                    @Override
                    protected boolean isApiErrorAutoToast() {
                        return false;
                    }

                    @Override
                    protected void onBusinessError(int code, String msg, BaseResponse2<UploadDataResult, ExtraData> response) {
                        dismissLoading();
                        // Business errors and API errors are both posted with the fixed code -2000
                        // and the given message.
                        getBizErrorLive().setValue(new PaymentBizErrorResultBean(-2000, msg));
                    }

                    @Override
                    protected void success(BaseResponse2<UploadDataResult, ExtraData> response) {
                        // Loading is dismissed and data posted only when both the response and its
                        // data are non-null; otherwise nothing is posted here.
                        if (response != null && response.getData() != null) {
                            dismissLoading();
                            photoUploadLive.setValue(response.getData());
                        }
                    }

                    @Override
                    protected void onApiError(int code, String msg, Throwable e) {
                        dismissLoading();
                        getBizErrorLive().setValue(new PaymentBizErrorResultBean(-2000, msg));
                    }

                    @Override
                    protected void onFinish() {
                        // Also resets the load state to Content, so the screen leaves its loading
                        // state even on the success path that skips dismissLoading.
                        dismissLoading();
                        super.onFinish();
                        getLoadStateLive().setValue(PaymentHttpRequestState.Content());
                    }
                });

    }

    /**
     * Records that the authorization page was shown. It builds a PaymentTrackException with a
     * fixed module and key, the auth type as its only tag and a fixed description, then passes it
     * to PaymentTrackControl.trackException.
     */
    public void reportSentryShowAuthPage(String authType) {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        builder.setEventModule("PAYMENT_SDK_AUTH_SHOW")
                .setEventKey("payment_sdk_auth_show")
                .setTagMap(Collections.singletonMap("authType", authType)).setDesc("用户授权页面展示");
        PaymentTrackControl.getInstance().trackException(builder.build());
    }

    /**
     * Works like reportSentryShowAuthPage but with the cancel module, key and description, and
     * tags the event with the given auth type in the same way.
     */
    public void reportSentryCancelAuthPage(String authType) {
        PaymentTrackException.Builder builder = new PaymentTrackException.Builder();
        builder.setEventModule("PAYMENT_SDK_AUTH_CANCEL")
                .setEventKey("payment_sdk_auth_cancel")
                .setTagMap(Collections.singletonMap("authType", authType)).setDesc("用户主动取消授权");
        PaymentTrackControl.getInstance().trackException(builder.build());
    }
}
