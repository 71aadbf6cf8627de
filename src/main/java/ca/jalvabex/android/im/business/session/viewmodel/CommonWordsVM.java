/*
 * View model for a chat session that runs HTTP requests and a local message-history search,
 * publishing each result on its own LiveData for the screen to observe. Each request method
 * subscribes a BaseObserver whose onSuccess and onFail set the matching LiveData; several failures
 * also upload a track exception under a fixed key. The order-card search pages backward through
 * history 20 messages at a time by recursion until a card for the order is found or history runs
 * out, then sets two Boolean LiveData. All results use setValue, which LiveData only allows on the
 * main thread.
 */
package ca.jalvabex.android.im.business.session.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.business.api.request.CommonWordsAddRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsDelRequest;
import ca.jalvabex.android.im.business.api.request.CommonWordsEditRequest;
import ca.jalvabex.android.im.business.api.request.GetContactCardInfoRequest;
import ca.jalvabex.android.im.business.api.request.OrderInfoRequest;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.model.GetContactCardInfo;
import ca.jalvabex.android.im.business.model.GetContactMobileInfo;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.model.ReportAdCallPhoneModel;
import ca.jalvabex.android.im.business.model.ReportTypeEnum;
import ca.jalvabex.android.im.business.session.viewholder.attachment.OrderCustomerAttachment;
import ca.jalvabex.android.im.business.state.BasePageState;
import ca.jalvabex.android.im.business.state.CommonWordsState;
import ca.jalvabex.android.im.business.state.OrderState;
import ca.jalvabex.android.im.business.state.SessionIdInfo;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.common.net.beans.BaseResponse;
import ca.jalvabex.android.im.common.net.observer.BaseObserver;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonWordsVM extends BaseVM{

    MutableLiveData<CommonWordsState> commonWordsModelLiveData = new MutableLiveData<>();
    MutableLiveData<BasePageState> addCommonWordsLiveData = new MutableLiveData<>();
    MutableLiveData<BasePageState> editCommonWordsLiveData = new MutableLiveData<>();
    MutableLiveData<BasePageState> delCommonWordsLiveData = new MutableLiveData<>();
    MutableLiveData<OrderState> orderInfoLiveData = new MutableLiveData<>();
    MutableLiveData<SessionIdInfo> sessionIdInfoLiveData = new MutableLiveData<>();
    MutableLiveData<GetContactMobileInfo> getMobileInfoLiveData = new MutableLiveData<>();
    MutableLiveData<GetContactCardInfo> contactCardInfoLiveData = new MutableLiveData<>();
    /**
     * True when an order card for the searched order number exists in history, false when the
     * search reached the end without one.
     */
    MutableLiveData<Boolean> hasSendOrderCardMsgLiveData = new MutableLiveData<>();
    /**
     * Set to true on either search outcome, so observers know the search finished and can then
     * read the other flag.
     */
    MutableLiveData<Boolean> queryOrderCardMsgCompleteLiveData = new MutableLiveData<>();
    MutableLiveData<Boolean> hasSendUrgeOrderMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<Boolean> getHasSendUrgeOrderMsgLiveData() {
        return hasSendUrgeOrderMsgLiveData;
    }

    public MutableLiveData<Boolean> getQueryOrderCardMsgCompleteLiveData() {
        return queryOrderCardMsgCompleteLiveData;
    }

    public MutableLiveData<Boolean> getHasSendOrderCardMsgLiveData() {
        return hasSendOrderCardMsgLiveData;
    }

    /**
     * Exposed as read-only LiveData, unlike the other getters, which hand out the mutable type.
     */
    public LiveData<CommonWordsState> getCommonWordsModelLiveData() {
        return commonWordsModelLiveData;
    }

    public MutableLiveData<BasePageState> getAddCommonWordsLiveData() {
        return addCommonWordsLiveData;
    }

    public MutableLiveData<BasePageState> getEditCommonWordsLiveData() {
        return editCommonWordsLiveData;
    }

    public MutableLiveData<BasePageState> getDelCommonWordsLiveData() {
        return delCommonWordsLiveData;
    }

    public MutableLiveData<SessionIdInfo> getSessionIdInfoLiveData() {
        return sessionIdInfoLiveData;
    }

    public MutableLiveData<GetContactMobileInfo> getGetMobileInfoLiveData() {
        return getMobileInfoLiveData;
    }

    public MutableLiveData<GetContactCardInfo> getContactCardInfoLiveData() {
        return contactCardInfoLiveData;
    }

    public MutableLiveData<OrderState> getOrderInfoLiveData() {
        return orderInfoLiveData;
    }

    /**
     * The given message is the anchor; the search starts from messages older than it.
     */
    public void queryOrderCardMsg(IMMessage message, String orderId) {
        findOrderCardMsg(message, orderId);
    }

    /**
     * Each call fetches one page of up to 20 older messages, sorted ascending. Example: 45 older
     * messages with the card among the oldest 5 gives pages of 20, 20 and 5, and the third call
     * reports true; without a card a fourth, empty page reports false.
     */
    private void findOrderCardMsg(IMMessage imMessage, String orderId) {
        // page back through older messages until an order card for this order turns up
        NIMClient.getService(MsgService.class).queryMessageListEx(imMessage,
                QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> items, Throwable exception) {
                        // A null or empty page covers both the end of history and a failed query,
                        // since the result code and exception are not checked; both end the search
                        // as not found.
                        if (items != null && !items.isEmpty()) {
                            if (hasOrderCardMessage(items, orderId)) {
                                // The found flag is set before the completion flag so an observer
                                // reacting to completion already sees the final answer.
                                getHasSendOrderCardMsgLiveData().setValue(true);
                                getQueryOrderCardMsgCompleteLiveData().setValue(true);
                            } else {
                                // With ascending order index 0 is the oldest message of the page,
                                // so it anchors the next, older page.
                                findOrderCardMsg(items.get(0), orderId);
                            }
                        } else {
                            getHasSendOrderCardMsgLiveData().setValue(false);
                            getQueryOrderCardMsgCompleteLiveData().setValue(true);
                        }
                    }
                });
    }

    /**
     * Matches only OrderCustomerAttachment messages with a parsed model whose order number equals
     * orderId. TextUtils.equals treats two nulls as equal, so a null orderId matches a card with a
     * null order number.
     */
    private boolean hasOrderCardMessage(List<IMMessage> items, String orderId) {
        for (IMMessage message : items) {
            if (message.getAttachment() instanceof OrderCustomerAttachment) {
                if (((OrderCustomerAttachment) (message.getAttachment())).getOrderInfoModel() != null) {
                    if (TextUtils.equals(((OrderCustomerAttachment) (message.getAttachment())).getOrderInfoModel().getOrderSn(), orderId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The parameter map goes to the request unchanged; failure publishes an ERROR state carrying
     * the exception's localized message, which may be null.
     */
    public void fetchCommonWordsData(Map<String, Object> parameter) {
        httpApi.queryCommonWords(parameter).subscribe(new BaseObserver<BaseResponse<CommonWordsModel>>() {
            @Override
            public void onSuccess(BaseResponse<CommonWordsModel> response) {
                commonWordsModelLiveData.setValue(new CommonWordsState(BasePageState.PageState.SUCCESS,response.getData()));
            }

            @Override
            public void onFail(Throwable e) {
                commonWordsModelLiveData.setValue(new CommonWordsState(BasePageState.PageState.ERROR,e.getLocalizedMessage()));
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("get_common_words_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Both outcomes are published, so an observer hears about failure through the ERROR state as
     * well as success.
     */
    public void addCommonWordsData(CommonWordsAddRequest commonWordsAddRequest) {
        httpApi.addCommonWords(commonWordsAddRequest).subscribe(new BaseObserver<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                addCommonWordsLiveData.setValue(new BasePageState(BasePageState.PageState.SUCCESS));
            }

            @Override
            public void onFail(Throwable e) {
                addCommonWordsLiveData.setValue(new BasePageState(BasePageState.PageState.ERROR,e.getLocalizedMessage()));
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("add_common_words_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * On failure a centered toast is shown and delCommonWordsLiveData is not touched, so its
     * observers only ever see SUCCESS.
     */
    public void delCommonWordsData(CommonWordsDelRequest commonWordsDelRequest) {
        httpApi.delCommonWords(commonWordsDelRequest).subscribe(new BaseObserver<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                delCommonWordsLiveData.setValue(new BasePageState(BasePageState.PageState.SUCCESS));
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.showShortToastCenter(e.getLocalizedMessage());
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("delete_common_words_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Like delete, a failure shows a toast and leaves editCommonWordsLiveData unchanged.
     */
    public void editCommonWordsData(CommonWordsEditRequest commonWordsEditRequest) {
        httpApi.editCommonWords(commonWordsEditRequest).subscribe(new BaseObserver<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> response) {
                editCommonWordsLiveData.setValue(new BasePageState(BasePageState.PageState.SUCCESS));
            }

            @Override
            public void onFail(Throwable e) {
                ToastUtils.showShortToastCenter(e.getLocalizedMessage());
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("edit_common_words_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Looks the order up by order number alone, passing empty account and session values.
     */
    public void fetchOrderData(String orderSn) {
        httpApi.queryOrderInfo(OrderInfoRequest.getOrderInfoRequest(orderSn,"","")).subscribe(new BaseObserver<BaseResponse<OrderInfoModel>>() {
            @Override
            public void onSuccess(BaseResponse<OrderInfoModel> response) {
                orderInfoLiveData.setValue(new OrderState(BasePageState.PageState.SUCCESS,response.data));
            }

            @Override
            public void onFail(Throwable e) {
                orderInfoLiveData.setValue(new OrderState(BasePageState.PageState.ERROR,e.getLocalizedMessage()));
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("get_order_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Looks the order up by the current account and session id with an empty order number. It
     * shares orderInfoLiveData with fetchOrderData, so observers can't tell which request produced
     * a value, and the later response wins.
     */
    public void fetchOrderDataBySessionId(String sessionId) {
        httpApi.queryOrderInfo(OrderInfoRequest.getOrderInfoRequest("",FTUIKit.getAccount(),sessionId))
                .subscribe(new BaseObserver<BaseResponse<OrderInfoModel>>() {
            @Override
            public void onSuccess(BaseResponse<OrderInfoModel> response) {
                orderInfoLiveData.setValue(new OrderState(BasePageState.PageState.SUCCESS,response.data));
            }

            @Override
            public void onFail(Throwable e) {
                orderInfoLiveData.setValue(new OrderState(BasePageState.PageState.ERROR,e.getLocalizedMessage()));
                TrackExceptionUploadUtils.uploadTrackException(TrackExceptionBean.createTrackException("get_order_error", e.getLocalizedMessage()));
            }
        });
    }

    /**
     * Publishes response.data as is, possibly null; failure publishes null, so a null value means
     * either failure or no data.
     */
    public void getSessionInfo(String targetId, String sessionId) {
        httpApi.querySessionInfo(targetId, sessionId).subscribe(new BaseObserver<BaseResponse<SessionIdInfo>>() {
            @Override
            public void onSuccess(BaseResponse<SessionIdInfo> response) {
                sessionIdInfoLiveData.setValue(response.data);
            }

            @Override
            public void onFail(Throwable e) {
                sessionIdInfoLiveData.setValue(null);
            }
        });
    }

    /**
     * Sends the report and ignores the outcome; both callbacks are empty and nothing is published.
     */
    public void reportLocalLifeBehavior(String advertisementId, String entranceSource){
        httpApi.reportLocalLifeBehavior(buildReportAdCallPhoneModel(advertisementId, entranceSource))
                .subscribe(new BaseObserver<BaseResponse<Object>>() {
                    @Override
                    public void onSuccess(BaseResponse<Object> response) {

                    }

                    @Override
                    public void onFail(Throwable e) {

                    }
                });
    }

    /**
     * As with session info, null is published on failure and may also arrive as response data.
     */
    public void getContactMobileInfo(String targetId, String sessionId) {
        httpApi.getContactMobileInfo(targetId, sessionId).subscribe(new BaseObserver<BaseResponse<GetContactMobileInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GetContactMobileInfo> response) {
                getMobileInfoLiveData.setValue(response.data);
            }

            @Override
            public void onFail(Throwable e) {
                getMobileInfoLiveData.setValue(null);
            }
        });
    }

    /**
     * advertisementId and traceId are not sent with the request; they are copied onto the returned
     * card so the observer receives them together. A null response, null data or failure all
     * publish null.
     */
    public void requestContactCardInfo(String targetId, String sessionId, String shopId, String advertisementId, String traceId) {
        httpApi.getContactCardInfo(new GetContactCardInfoRequest(targetId, sessionId, shopId))
                .subscribe(new BaseObserver<BaseResponse<GetContactCardInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<GetContactCardInfo> responseData) {
                        if (responseData != null && responseData.data != null) {
                            responseData.data.setAdvertisementId(advertisementId);
                            responseData.data.setTraceId(traceId);
                            contactCardInfoLiveData.setValue(responseData.data);
                        } else {
                            contactCardInfoLiveData.setValue(null);
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        contactCardInfoLiveData.setValue(null);
                    }
                });
    }

    /**
     * Builds the report body from the REPORT_AD_CALL_PHONE type and a map with the two keys;
     * HashMap accepts null values, so null arguments are kept as null entries.
     */
    private ReportAdCallPhoneModel buildReportAdCallPhoneModel(String advertisementId, String entranceSource){
        Map<String,String> map = new HashMap<>();
        map.put("advertisementId", advertisementId);
        map.put("entranceSource", entranceSource);
        return new ReportAdCallPhoneModel(ReportTypeEnum.REPORT_AD_CALL_PHONE.getType(), map);
    }
}
