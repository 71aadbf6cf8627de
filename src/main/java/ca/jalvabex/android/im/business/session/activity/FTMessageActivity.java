/*
 * Hosts a one-to-one chat page. start() packs the session, order and business-type extras into an
 * Intent. initData parses them, builds both panels on a shared Container, watches online status
 * and requests the record-audio permission; every permission outcome calls fetchData. Take-out
 * sessions load the order through CommonWordsVM LiveData, which drives the header cards, the
 * chat-closed state, the phone icon and a one-off order card; local-life sessions load session
 * info instead. Outgoing messages go through sendMessage, which adds push extensions, sends,
 * replies or translates, and turns failures into local tip messages.
 */
package ca.jalvabex.android.im.business.session.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.api.FTIMSDKManager;
import ca.jalvabex.android.im.api.FTUIKit;
import ca.jalvabex.android.im.api.config.FTToolBarOptions;
import ca.jalvabex.android.im.api.model.BuriedPointBean;
import ca.jalvabex.android.im.api.model.ClientType;
import ca.jalvabex.android.im.api.model.IMBusinessType;
import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.api.model.TrackExceptionBean;
import ca.jalvabex.android.im.api.model.UrgeOrderAttachData;
import ca.jalvabex.android.im.api.model.main.CustomPushContentProvider;
import ca.jalvabex.android.im.api.model.session.SessionCustomization;
import ca.jalvabex.android.im.api.model.user.UserInfoObserver;
import ca.jalvabex.android.im.api.wrapper.ListenerWrapper;
import ca.jalvabex.android.im.business.api.request.CommonWordsQueryRequest;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.encryptedcall.presenter.EncryptedCallMutableDialog;
import ca.jalvabex.android.im.business.enu.ChattingStateEnum;
import ca.jalvabex.android.im.business.enu.LanguageTypeEnum;
import ca.jalvabex.android.im.business.event.CommonWordsModifyEvent;
import ca.jalvabex.android.im.business.model.CommonWordsModel;
import ca.jalvabex.android.im.business.model.OrderInfoModel;
import ca.jalvabex.android.im.business.model.ReportAdCallSourceEnum;
import ca.jalvabex.android.im.business.model.TipModel;
import ca.jalvabex.android.im.business.session.actions.BaseAction;
import ca.jalvabex.android.im.business.session.actions.ImageAction;
import ca.jalvabex.android.im.business.session.actions.MediaSelectedCallback;
import ca.jalvabex.android.im.business.session.actions.VideoAction;
import ca.jalvabex.android.im.business.session.helper.MessageHelper;
import ca.jalvabex.android.im.business.session.helper.MessageTranslateHelper;
import ca.jalvabex.android.im.business.session.module.Container;
import ca.jalvabex.android.im.business.session.module.ModuleProxy;
import ca.jalvabex.android.im.business.session.module.input.InputPanel;
import ca.jalvabex.android.im.business.session.module.list.MessageListPanelEx;
import ca.jalvabex.android.im.business.session.viewholder.PostCallViewHolderEventListener;
import ca.jalvabex.android.im.business.session.viewmodel.CommonWordsVM;
import ca.jalvabex.android.im.business.state.OrderState;
import ca.jalvabex.android.im.business.uinfo.CurrentSessionManager;
import ca.jalvabex.android.im.business.uinfo.UserInfoHelper;
import ca.jalvabex.android.im.business.utils.GsonUtils;
import ca.jalvabex.android.im.business.utils.PointUtils;
import ca.jalvabex.android.im.business.utils.ToastUtils;
import ca.jalvabex.android.im.business.utils.TrackExceptionUploadUtils;
import ca.jalvabex.android.im.business.utils.TrackerReportEventUtils;
import ca.jalvabex.android.im.common.CommonUtil;
import ca.jalvabex.android.im.common.base.ToolBarOptions;
import ca.jalvabex.android.im.common.media.model.GLImage;
import ca.jalvabex.android.im.common.util.RxBus;
import ca.jalvabex.android.im.common.util.sys.TimeUtil;
import ca.jalvabex.android.im.compat.CustomMessageTypeEnum;
import ca.jalvabex.android.im.databinding.FtMessageChatActivityBinding;
import ca.jalvabex.android.im.impl.FTUIKitImpl;
import ca.jalvabex.android.im.support.permission.MPermission;
import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionDenied;
import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionGranted;
import ca.jalvabex.android.im.support.permission.annotation.OnMPermissionNeverAskAgain;

import com.jalvabex.ca.picture_selector.CameraCaptureHelper;
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener;
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener;
import com.jalvabex.ca.picture_selector.PhotoPickerHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 我们自己的聊天界面
 */
public class FTMessageActivity extends BaseActivity<FtMessageChatActivityBinding> implements ModuleProxy, MediaSelectedCallback {

    // 聊天对象
    protected String sessionId;
    /**
     * Read from the "anchor" extra and given to MessageListPanelEx when it is built, or to
     * reload() when the panel already exists, so the list opens around that message.
     */
    private IMMessage anchor; //跳转到指定消息的上下文消息
    // modules
    protected MessageListPanelEx messageListPanel;
    /**
     * Created once in initMessageContent; the LiveData observers in initViewModel call into it, so
     * the panels must exist before any view-model result arrives.
     */
    protected InputPanel inputPanel;

    /**
     * Taken from the "type" extra; start() always writes SessionTypeEnum.P2P, and the value feeds
     * the Container and the SDK's chatting-account setting.
     */
    protected SessionTypeEnum sessionType;
    /**
     * Serializable extra that supplies extra input actions, the chat background and the allow-send
     * rule used by isAllowSendMessage.
     */
    private SessionCustomization customization;
    /**
     * Rebuilt on each initMessageContent call and shared by both panels; sendBusyMessage and
     * queryExistOrderCardMessage read its account and sessionType, so they depend on parseData
     * having run first.
     */
    private Container container;
    protected static final String TAG = "MessageActivity";

    private CommonWordsVM viewModel;
    /**
     * Rebuilt on every common-words result with the user's own words first and the shared words
     * after them; cleared and set to null in onDestroy.
     */
    private List<CommonWordsModel.CommonWordsDTO> commonWordsBeanList = new ArrayList<>();

    protected String pageFrom; //页面跳转埋点
    /**
     * Stays null until the order query succeeds; the later readers either null-check it or wrap it
     * in Optional.
     */
    private OrderInfoModel orderInfoModel; //对应跳转过来的orderId信息
    private String orderId;
    /**
     * Falls back to the TAKE_OUT type when the "business_type" extra is absent; isFromLocalLife
     * compares it with the LOCAL_LIFE type.
     */
    private int businessType; //业务类型是外卖还是本地生活
    private String advertisementId; //本地生活 与商家对话 是否有宝贝卡
    private String traceId; //本地生活拨打电话 traceId上报参数
    private String localPhotoNumber; //本地生活 电话号码
    /**
     * Incremented by getTitleAscTask; when the counter goes past 3 no more retries are scheduled,
     * so a missing title is re-read at most three times, one second apart.
     */
    private int getTitleCount; //获取title 用户数据为空重新获取
    /**
     * Filled from the "extra_urge_order_attach_data" extra; when present, one urge-order message
     * is sent once the order-card query completes.
     */
    private UrgeOrderAttachData urgeOrderAttachData;

    /**
     * Request codes tie each MPermission request to the annotated result methods; only the basic
     * code leads on to fetchData.
     */
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;
    /**
     * A value of -1 means the peer's client type has not been resolved yet; appendPushConfig
     * retries the lookup on each send while this value holds.
     */
    private static final int DEFAULT_CLIENT_TYPE = -1;
    private static final int VIDEO_PERMISSION_REQUEST_CODE = 101;
    private static final int RECODE_PERMISSION_REQUEST_CODE = 102;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 103;

    // 所需的全部权限
    private static final String[] RECODE_PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Requested when the camera helper reports a missing camera permission; RECORD_AUDIO is
     * included alongside CAMERA.
     */
    private static final String[] CAMERA_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Holds the RxBus, title-retry and message-load subscriptions. onDestroy clears it and sets it
     * to null, after which addDispose drops new disposables.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Set by getActionList; picked or captured media is routed to these two actions.
     */
    private ImageAction imageAction;
    private VideoAction videoAction;

    /**
     * Both helpers are created lazily on first use and kept, so onActivityResult can forward
     * results to whichever ones exist.
     */
    private PhotoPickerHelper<File> photoPickerHelper;
    private CameraCaptureHelper<File> cameraCaptureHelper;
    /**
     * Becomes true when the online-status observer sees LOGINED; initMessageContent loads history
     * right away only if this is already true.
     */
    private boolean login = false;
    /**
     * Peer client type used as toClientType for local-life sends from customer or CB clients; set
     * by setMsgToClientType.
     */
    private int msgToClientType = DEFAULT_CLIENT_TYPE;

    @Override
    protected int getOverlayTheme() {
        // Makes the status bar white with dark icons before handing back the base overlay theme.
        getWindow().setStatusBarColor(getColor(R.color.white));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return super.getOverlayTheme();
    }

    /**
     * ****************************** 启动聊天 **********************************
     */

    public static void start(Context context, String sessionId, String orderId, String pageFrom, SessionCustomization customization, IMMessage anchor, int businessType, Bundle extras) {
        // Without a launcher, the other overload starts the activity directly with
        // FLAG_ACTIVITY_NEW_TASK.
        start(null, context, sessionId, orderId, pageFrom, customization, anchor, businessType, extras);
    }

    public static void start(ActivityResultLauncher<Intent> launcher, Context context, String sessionId, String orderId, String pageFrom, SessionCustomization customization, IMMessage anchor, int businessType, Bundle extras) {
        // Keys written here are the ones parseData reads: "account", "customization", "order",
        // "type", "page_from" and "business_type".
        Intent intent = new Intent();
        intent.putExtra("account", sessionId);
        intent.putExtra("customization", customization);
        intent.putExtra("order", orderId);
        intent.putExtra("type", SessionTypeEnum.P2P);
        intent.putExtra("page_from", pageFrom);
        intent.putExtra("business_type", businessType);
        // The caller's extras are merged after the fixed keys, so a same-named key in extras
        // replaces the fixed value. This is also how the advertisement id, trace id and urge-order
        // data reach parseData.
        if (extras != null) {
            intent.putExtras(extras);
        }

        // The anchor is written last, so it takes precedence over any "anchor" key in extras.
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        //直接进入某个人和人的聊天需清除缓存
        CurrentSessionManager.popSession(sessionId);
        // popSession runs before launch; the new page then registers a fresh SessionBean for this
        // sessionId in initData.
        intent.setClass(context, FTMessageActivity.class);
        // A launcher lets the caller receive a result; the direct path needs NEW_TASK because the
        // Context may not be an Activity.
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            //由于不是内部调用，因此需要添加flag，否则activity会理解为task stack找不到的task内部，而导致无法跳转
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        // Order matters here. The login observer is registered first so the login flag can be set.
        // parseIntent creates the panels and Container. initViewModel follows, and its observers
        // use inputPanel. The permission request comes last, because its callbacks run fetchData,
        // which needs all of the above.
        registerLoginState(true);
        parseIntent();
        initViewModel();
        requestBasicPermission(this);
        //设置当前session id
        CurrentSessionManager.addSession(sessionId, new CurrentSessionManager.SessionBean(FTUIKit.getAccount(), pageFrom, true, this));
        setLocalLifeTag();
        //初始化获取用户语言
        UserInfoHelper.getUserLanguageFromRemote(sessionId);
    }

    /**
     * 设置本地生活session tag，方便区分商家
     */
    private void setLocalLifeTag() {
        // Runs only for local-life sessions, and only changes a recent contact whose tag is still
        // 0, so a tag set earlier is kept. If no recent contact exists yet, nothing happens.
        if (isFromLocalLife()) {
            RecentContact recently = NIMClient.getService(MsgService.class).queryRecentContact(sessionId, sessionType);
            if (recently != null) {
                if (recently.getTag() == 0) {
                    recently.setTag(IMBusinessType.LOCAL_LIFE.getType());
                    // updateRecentAndNotify saves the new tag and notifies recent-contact
                    // observers of the change.
                    NIMClient.getService(MsgService.class).updateRecentAndNotify(recently);
                }
            }
        }
    }

    @Override
    public void initView() {
        //调转地图头部区域点击事件
        mViewBinding.ftLocationHorseMan.rlLocationContainer.setOnClickListener(v -> {
            // The click does nothing until an order with a recipient has loaded, and it also needs
            // an actionEventProvider to open navigation to the recipient's coordinates.
            Optional.ofNullable(orderInfoModel)
                    .map(OrderInfoModel::getRecipient)
                    .ifPresent(recipientDTO -> {
                        PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(108));
                        if (ListenerWrapper.actionEventProvider != null) {
                            ListenerWrapper.actionEventProvider.openMapNavigation(recipientDTO.getAddress(),
                                    recipientDTO.getLongitude(),
                                    recipientDTO.getLatitude());
                        }
                    });
        });

        // Only the customer role gets the option to add common words.
        if (BusinessOptions.personRoleEnum.equals(PersonRoleEnum.CUSTOMER)) {
            mViewBinding.commonWords.setAddCommonWords(true);
        } else {
            mViewBinding.commonWords.setAddCommonWords(false);
        }
        // Publishes this client's own type under the current account so the peer can resolve
        // toClientType.
        setUserClient();
    }

    private void setMsgToClientType() {
        // Fills msgToClientType from the peer's stored client type string. An empty string leaves
        // -1 so a later send retries, and a non-numeric string falls back to the CUSTOMER type;
        // for example "3" gives 3 and "x" gives ClientType.CUSTOMER.
        if (!TextUtils.isEmpty(sessionId)) {
            String clientTypeStr = UserInfoHelper.getUserClientType(sessionId);
            if (!TextUtils.isEmpty(clientTypeStr)) {
                try {
                    msgToClientType = Integer.parseInt(clientTypeStr);
                } catch (NumberFormatException exception) {
                    msgToClientType = ClientType.CUSTOMER.getClientType();
                }
            }
        }
    }

    private void setUserClient() {
        // Whatever getClientType returns is stored through String.valueOf, so a null value is
        // stored as the text "null".
        Integer clientType = FTIMSDKManager.getInstance().getClientType();
        String clientTypeString = String.valueOf(clientType);
        UserInfoHelper.updateUserClientTypeExt(FTUIKit.getAccount(), clientTypeString);
    }

    @Override
    protected FtMessageChatActivityBinding initBinding() {
        return FtMessageChatActivityBinding.inflate(getLayoutInflater());
    }

    private void initViewModel() {

        // ViewModelProvider scoped to this activity; all LiveData below belongs to this one
        // CommonWordsVM instance.
        viewModel = new ViewModelProvider(this).get(CommonWordsVM.class);
        // Each result replaces the list. The shared words are tagged OTHER and the user's words
        // USER, and the user's words go first, so the input panel shows them first.
        viewModel.getCommonWordsModelLiveData().observe(this, model -> {
            CommonWordsModel commonWordsModel = model.getModel();
            if (commonWordsModel != null && commonWordsModel.getCommonWords() != null) {
                // Clearing first keeps a refresh triggered by CommonWordsModifyEvent from
                // appending duplicates.
                commonWordsBeanList.clear();
                List<CommonWordsModel.CommonWordsDTO> commonList = model.getModel().getCommonWords()
                    .stream().peek(item -> item.setUseSet(CommonWordsModel.UserSetWords.OTHER.getId()))
                    .collect(Collectors.toList());
                List<CommonWordsModel.CommonWordsDTO> userWords = model.getModel().getUserCommonWords()
                    .stream().peek(item -> item.setUseSet(CommonWordsModel.UserSetWords.USER.getId()))
                    .collect(Collectors.toList());
                commonWordsBeanList.addAll(userWords);
                commonWordsBeanList.addAll(commonList);

                inputPanel.initCommonWords(commonWordsBeanList);
            }
        });
        // Local-life only. The phone number is always taken from the response. advertisementId and
        // traceId are taken only when the Intent did not already supply them. The phone icon is
        // shown only when a mobile number came back.
        viewModel.getSessionIdInfoLiveData().observe(this, model -> {
            // 本地生活走该逻辑
            dismissLoadingDialog();
            if (model != null) {
                localPhotoNumber = model.getMobile();
                if (TextUtils.isEmpty(this.advertisementId)) {
                    this.advertisementId = model.getLastTalkAdvertisementId();
                }
                if (TextUtils.isEmpty(this.traceId)) {
                    this.traceId = model.getDefaultRTraceId();
                }
                showPhoneIcon(!TextUtils.isEmpty(model.getMobile()));
            } else {
                showPhoneIcon(false);
            }
        });
        // The urge-order message is sent once per page, guarded by the view model flag, which is
        // set right after sending.
        viewModel.getQueryOrderCardMsgCompleteLiveData().observe(this, haveOrderCardMessage -> {
            // Runs on each completion of the order-card query, whatever value it emits; only the
            // attach data and the sent flag decide whether to send.
            if (urgeOrderAttachData != null
                    && !Boolean.TRUE.equals(viewModel.getHasSendUrgeOrderMsgLiveData().getValue())) {
                // Goes through sendMessage, so the allow-send check applies, and the order card,
                // if still owed, is sent just before the urge message.
                sendMessage(inputPanel.createUrgeOrderMessage(urgeOrderAttachData));
                viewModel.getHasSendUrgeOrderMsgLiveData().setValue(true);
            }
        });
        // Answers onPostCallClick; closes its loading dialog and opens the dialer only when a
        // non-empty mobile number came back.
        viewModel.getGetMobileInfoLiveData().observe(FTMessageActivity.this, mobileModel -> {
            dismissLoadingDialog();
            if (mobileModel != null && !TextUtils.isEmpty(mobileModel.getMobile())) {
                callPhone(mobileModel.getMobile());
            }
        });
        // Answers the contact-card click; the card action runs only with a non-empty contact value
        // and a registered contact action provider.
        viewModel.getContactCardInfoLiveData().observe(FTMessageActivity.this, model -> {
            dismissLoadingDialog();
            if (model != null && !TextUtils.isEmpty(model.getContactValue())
                    && ListenerWrapper.getIMContactActionProvider() != null) {
                ListenerWrapper.getIMContactActionProvider().onContactCardAction(this, model);
            }
        });
    }

    /**
     * Runs from the basic-permission callback. Local-life pages load session info only; other
     * pages load the order and check for the unread tip. Common words are fetched separately in
     * onStart.
     */
    private void fetchData() {
        initCommonObserver();
        if (isFromLocalLife()) {
            viewModel.getSessionInfo(sessionId, advertisementId);
        } else {
            requestOrderInfo();
            sendBusyMessage();
        }
    }

    private void initCommonObserver() {
        //常用语有变化时需要刷新
        addDispose(RxBus.getInstance().toObservable(CommonWordsModifyEvent.class)
            .subscribe(event -> requestCommonWords()));
    }

    private void requestCommonWords() {
        // 本地生活不需要走
        if (isFromLocalLife()) {
            return;
        }
        viewModel.fetchCommonWordsData(CommonWordsQueryRequest.createRequest(BusinessOptions.personRoleEnum.getRoleId(),
                LanguageTypeEnum.getLanguageStr(BusinessOptions.locale),
                BusinessOptions.userId));
    }

    /**
     * 查询最后一条消息，自己发出的消息超过10分钟未读时构建未读提示消息
     */
    private void sendBusyMessage() {
        // An empty message stamped with the current time acts as the query anchor; QUERY_OLD with
        // a limit of 1 returns just the newest stored message.
        IMMessage emptyMessage = MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
        NIMClient.getService(MsgService.class).queryMessageListEx(emptyMessage, QueryDirectionEnum.QUERY_OLD, 1, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // No history or a failed query leaves the chat unchanged.
                        if (result == null || result.size() == 0) {

                            return;
                        }
                        IMMessage firstMessage = result.get(0);
                        String businessType = MessageHelper.getIMMessageType(firstMessage);

                        // If the newest message is already an unread or intercept tip, no further
                        // tip is stacked on top of it.
                        boolean isNeedAddMessage = CustomMessageTypeEnum.UN_READ_TIP.getCode().equals(businessType)
                                || CustomMessageTypeEnum.INTERCEPT_TIP.getCode().equals(businessType);
                        // Requires an outgoing, unread message older than ten whole minutes. For
                        // example, a message sent 11 minutes ago gives 660000 ms / 1000 / 60 = 11
                        // > 10 and adds the tip, while 10 min 59 s rounds down to 10 and does not.
                        if (firstMessage.getDirect() == MsgDirectionEnum.Out && !firstMessage.isRemoteRead()
                                && (System.currentTimeMillis() - firstMessage.getTime()) / 1000 / 60 > 10
                                && !isNeedAddMessage) {

                            TipModel tipModel = new TipModel(getString(R.string.ft_tip_un_read));
                            IMMessage iMMessage = inputPanel.createUnReadTip(GsonUtils.toJsonWithNullField(tipModel));
                            // The local tip is marked success, and enableUnreadCount is false so
                            // it does not raise the session's unread count.
                            iMMessage.setStatus(MsgStatusEnum.success);
                            CustomMessageConfig config = new CustomMessageConfig();
                            config.enableUnreadCount = false;
                            iMMessage.setConfig(config);

                            Map<String, Object> reMap = new HashMap<>();
                            // Tags the tip with the same businessType key that appendPushConfig
                            // puts on sent messages.
                            reMap.put("businessType", isFromLocalLife()
                                    ? IMBusinessType.LOCAL_LIFE.getType()
                                    : IMBusinessType.TAKE_OUT.getType());
                            iMMessage.setRemoteExtension(reMap);
                            // Stored locally only, with notify set to true so message observers
                            // pick it up.
                            NIMClient.getService(MsgService.class).saveMessageToLocal(iMMessage, true);
                        }
                    }
                });
    }

    /**
     * 请求订单数据
     * 1.如果是外卖用户 则需要先请求详情，判断是否需要发送订单卡片并且查询列表中是否有订单卡片，如果不需要则跳过
     * 2.如果是骑手 则需要走订单详情接口并标记订单信息
     * 3.需要了解订单详情是否查不到，则关闭聊天或者提示参数异常或参数错误
     */
    private void requestOrderInfo() {
        // Only the customer and horse-man roles load order details; other roles keep the chat as
        // it is.
        if (!PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum)
                && !PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            return;
        }
        // On success, orderInfoModel must be set before queryExistOrderCardMessage, because
        // isNeedSendOrderCardMsg reads it. Failure closes the input, hides the phone icon and
        // shows a toast.
        viewModel.getOrderInfoLiveData().observe(this, model -> {
            dismissLoadingDialog();
            if (OrderState.success(model)) {
                orderInfoModel = model.getModel();
                queryExistOrderCardMessage();
                initHorseManData(orderInfoModel);
                initOrderStatusCard(orderInfoModel);
                showChatSate(orderInfoModel);
                inputPanel.setOrderInfo(orderInfoModel);
            } else {
                //订单详情查不到
                closeChat(getString(R.string.ft_order_error));
                showPhoneIcon(false);
                ToastUtils.showShortToastCenter(getString(R.string.ft_order_error));
            }

            // Sent after either branch, so on failure it reports with whatever orderInfoModel
            // holds, possibly null.
            PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(102)
                    .setPageFrom(pageFrom));
        });

        // Lookup order: orderId first, then sessionId. With neither, the chat is closed with the
        // order-completed text and no request is made.
        if (!TextUtils.isEmpty(orderId)) {
            //不需要判定权限，所有请求orderId角色都需要调用请求详情
            showLoadingDialog(this);
            viewModel.fetchOrderData(orderId);
        } else if (!TextUtils.isEmpty(sessionId)) {
            showLoadingDialog(this);
            viewModel.fetchOrderDataBySessionId(sessionId);
        } else {
            //orderId为空，直接关闭会话
            closeChat(getString(R.string.ft_order_completed));
        }

    }

    /**
     * 判断是否需要发送订单卡片
     * 1.传了orderId
     * 2.当前角色拥有者是用户，规则参考获取订单详情，是否可以聊天
     * 3.可以聊天，聊天可用状态为CHAT
     */
    private boolean isNeedSendOrderCardMsg() {
        // True only for a customer with a loaded order whose chatEnable equals the CHAT code and a
        // non-empty orderId from the Intent.
        return PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum) &&
                orderInfoModel != null
                && ChattingStateEnum.CHAT.getCode() == orderInfoModel.getChatEnable()
                && !TextUtils.isEmpty(orderId);
    }

    /**
     * 是否从本地生活跳转过来
     */
    private boolean isFromLocalLife() {
        // Compares against the business type parsed from the Intent, which defaults to TAKE_OUT.
        return businessType == IMBusinessType.LOCAL_LIFE.getType();
    }

    private boolean hasSendOrderCardMsg() {
        // Boolean.TRUE.equals counts a LiveData value that was never set as not sent.
        return Boolean.TRUE.equals(viewModel.getHasSendOrderCardMsgLiveData().getValue());
    }

    /**
     * 查询列表中是否有订单卡片消息
     */
    private void queryExistOrderCardMessage() {
        //不需要发送订单卡片时无需查询
        if (!isNeedSendOrderCardMsg()) {
            return;
        }
        // Same newest-first anchor as sendBusyMessage; its completion is handled by the
        // query-complete observer in initViewModel.
        IMMessage emptyMessage = MessageBuilder.createEmptyMessage(container.account, container.sessionType, System.currentTimeMillis());
        viewModel.queryOrderCardMsg(emptyMessage, this.orderId);

    }

    private void initHorseManData(OrderInfoModel orderInfoModel) {
        // The location header is shown only to the horse-man role; its address texts fill in only
        // when the order has a recipient.
        if (PersonRoleEnum.HORSE_MAN.equals(BusinessOptions.personRoleEnum)) {
            mViewBinding.ftLocationHorseMan.rlLocationContainer.setVisibility(View.VISIBLE);
            //显示订单到达时间
            Optional.ofNullable(orderInfoModel)
                    .map(OrderInfoModel::getRecipient)
                    .ifPresent(recipientDTO -> {
                        mViewBinding.ftLocationHorseMan.tvOrderAddress.setText(recipientDTO.getAddress());
                        // The unit line is hidden when the address detail is empty, so no blank
                        // row is left.
                        if (TextUtils.isEmpty(recipientDTO.getAddressDetail())) {
                            mViewBinding.ftLocationHorseMan.tvAddressUnit.setVisibility(View.GONE);
                        } else {
                            mViewBinding.ftLocationHorseMan.tvAddressUnit.setVisibility(View.VISIBLE);
                            mViewBinding.ftLocationHorseMan.tvAddressUnit.setText(recipientDTO.getAddressDetail());
                        }
                        showOrderArriveTime(orderInfoModel);
                    });
            // Adds the list header that goes with the location bar, even when the recipient was
            // missing.
            messageListPanel.addHorseManLocationHeader();

        }
    }

    private void initOrderStatusCard(OrderInfoModel orderInfoModel) {
        //商家暂是 不需要显示订单状态卡片
        if (PersonRoleEnum.CUSTOMER.equals(BusinessOptions.personRoleEnum) &&
                orderInfoModel != null &&
                !TextUtils.isEmpty(orderInfoModel.getAppointedAt()) &&
                !TextUtils.isEmpty(orderInfoModel.getStatusStr())) {

            // The card appears only for customers whose order has both an appointed time and a
            // status text.
            mViewBinding.ftOrderStatusCard.llOrderStatusCard.setVisibility(View.VISIBLE);
            mViewBinding.ftOrderStatusCard.tvTitleOrderStatusCard.setText(orderInfoModel.getStatusStr());
            mViewBinding.ftOrderStatusCard.tvContentOrderStatusCard.setText(orderInfoModel.getAppointedAt());
            // The click listener captures this orderInfoModel, so it opens the details of the
            // order loaded at that time.
            mViewBinding.ftOrderStatusCard.llOrderStatusCard.setOnClickListener(v -> {
                if (ListenerWrapper.actionEventProvider != null) {
                    ListenerWrapper.actionEventProvider.openOrderDetail(orderInfoModel.getOrderId(),
                            orderInfoModel.getOrderSn(),
                            orderInfoModel.getShippingType());
                }
            });
            // Adds the list header that goes with the status card.
            messageListPanel.addOrderStatusCardHeader();
        }

    }

    private void showOrderArriveTime(OrderInfoModel orderInfoModel) {
        // Both bounds are parsed as long timestamps. A null or non-numeric value throws, the
        // exception is only printed, and the arrive-time text stays as it was.
        try {
            String fromHour = TimeUtil.getDeliveryTimeShowString(Long.parseLong(orderInfoModel.getArrivedFromAt()), false);
            String endHour = TimeUtil.getDeliveryTimeShowString(Long.parseLong(orderInfoModel.getArrivedToAt()), false);
            // When both bounds format to the same string, the single-time format is used;
            // otherwise the from–to range format takes both strings.
            if (fromHour.equals(endHour)) {
                mViewBinding.ftLocationHorseMan.tvArriveTime
                        .setText(getString(R.string.ft_order_arrive_time_point, fromHour));
            } else {
                mViewBinding.ftLocationHorseMan.tvArriveTime
                        .setText(getString(R.string.ft_order_arrive_time, fromHour, endHour));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void sendOrderInfo(OrderInfoModel orderInfoModel) {
        // Sends the order card once per page: it needs the send conditions and the view model's
        // sent flag still unset, goes out without resend or translation, and is added to the list
        // before the flag is set.
        if (isNeedSendOrderCardMsg() && !hasSendOrderCardMsg()) {
            IMMessage iMMessage = inputPanel.createOrderMessage(GsonUtils.toJsonWithNullField(orderInfoModel));
            appendPushConfigAndSend(iMMessage, false, false);
            messageListPanel.onMsgSend(iMMessage);
            viewModel.getHasSendOrderCardMsgLiveData().setValue(true);
        }

    }


    private void showChatSate(OrderInfoModel order) {
        // UN_CHAT and ORDER_RESET both close the input with the server's disable message and hide
        // the phone icon; any other chatEnable value shows it.
        if (ChattingStateEnum.UN_CHAT.getCode() == order.getChatEnable()) {
            //Order finish
            closeChat(order.getChatDisableMsg());
            showPhoneIcon(false);
        } else if (ChattingStateEnum.ORDER_RESET.getCode() == order.getChatEnable()) {
            //Order has reset
            closeChat(order.getChatDisableMsg());
            showPhoneIcon(false);
        } else {
            showPhoneIcon(true);
        }
    }

    private void closeChat(String msg) {
        // Stops input with the given message and also hides the horse-man location bar.
        inputPanel.stopChatting(msg);
        mViewBinding.ftLocationHorseMan.rlLocationContainer.setVisibility(View.GONE);
    }

    private void showPhoneIcon(boolean showPhone) {
        // requestCall reads this visibility back as its "1"/"0" reporting flag.
        mViewBinding.titleBar.ivBarRightButton.setVisibility(showPhone ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        // The SDK is told this session is the one on screen; onPause resets it to
        // MSG_CHATTING_ACCOUNT_NONE.
        super.onResume();
        messageListPanel.onResume();
        // 设置聊天对象
        NIMClient.getService(MsgService.class).setChattingAccount(
                sessionId, sessionType);
        // 通过该设置，来确保音频的播放，使用扬声器还是听筒
        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onStart() {
        super.onStart();
        //通知用户当前聊天页面 为可见状态
        CurrentSessionManager.updateVisibilitySession(sessionId, true);
        // The title bar is rebuilt on each start, so a changed nickname shows after returning to
        // the page.
        initBar();
        // Common words are refetched on every start, except on local-life pages.
        requestCommonWords();

    }

    @Override
    public void onPause() {
        super.onPause();
        //清除聊天account
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        // The panels are paused after the chatting account is cleared.
        inputPanel.onPause();
        messageListPanel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //通知用户当前聊天页面 为不可见状态
        CurrentSessionManager.updateVisibilitySession(sessionId, false);
    }

    @Override
    public void onDestroy() {
        // The session entry is removed together with this instance. The panels are null-checked
        // because a missing Intent skips their creation. The list and disposables are cleared and
        // then set to null.
        super.onDestroy();
        CurrentSessionManager.deleteSession(sessionId, this);
        if (messageListPanel != null) {
            messageListPanel.onDestroy();
        }
        if (inputPanel != null) {
            inputPanel.onDestroy();
        }
        if (commonWordsBeanList != null) {
            commonWordsBeanList.clear();
            commonWordsBeanList = null;
        }
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        // Unregisters the same observers that initMessageContent and initData registered with
        // true.
        registerObservers(false);
        registerLoginState(false);
        dismissLoadingDialog();
    }

    private void parseIntent() {
        // A null Intent skips parsing, which also leaves both panels uncreated.
        Optional.ofNullable(getIntent()).ifPresent(this::parseData);
    }

    private void parseData(Intent intent) {
        Bundle extras = intent.getExtras();
        sessionId = extras.getString("account");
        sessionType = (SessionTypeEnum) extras.getSerializable("type");
        anchor = (IMMessage) extras.getSerializable("anchor");
        orderId = extras.getString("order");
        pageFrom = extras.getString("page_from");
        // An empty page source is stored as "" so the point events never receive null.
        if (TextUtils.isEmpty(pageFrom)) {
            pageFrom = "";
        }
        advertisementId = extras.getString("extra_advertisement_id");
        traceId = extras.getString("extra_trace_id");
        customization = (SessionCustomization) extras.getSerializable("customization");
        // Without "business_type" the page behaves as take-out: it loads order info and no session
        // info.
        businessType = extras.getInt("business_type", IMBusinessType.TAKE_OUT.getType());
        // Reads the urge-order data before the panels exist; it is used once the order-card query
        // completes.
        urgeOrderAttachData = getUrgeOrderAttachData();
        // Must come after the fields above: the Container needs sessionId and sessionType, and
        // getActionList reads customization.
        initMessageContent();
    }

    /**
     * ************************* message viewpager ******************************
     */

    // 初始化消息内容
    private void initMessageContent() {
        // A new Container is made on every call and passed to either the new panels or their
        // reload methods.
        container = new Container(this, sessionId, sessionType, this, true);
        if (messageListPanel == null) {
            messageListPanel = new MessageListPanelEx(container, mViewBinding.messageActivityLayout, anchor, false, false);
            messageListPanel.setPostCallViewHolderEventListener(new PostCallViewHolderEventListener() {
                @Override
                public void onPostCallCardShow() {
                    // A businessType of 2 maps to the LOCAL_LIFE type and anything else to
                    // TAKE_OUT; the result is reported as a string.
                    int businessTypeTem = businessType == 2 ? IMBusinessType.LOCAL_LIFE.getType() : IMBusinessType.TAKE_OUT.getType();
                    // With no advertisement id yet, the report waits 3000 ms. The Runnable reads
                    // the field when it runs, so an id filled by the session-info observer in that
                    // time is included.
                    if (TextUtils.isEmpty(advertisementId)) {
                        mViewBinding.messageActivityLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(111)
                                        .setBusinessType(String.valueOf(businessTypeTem))
                                        .setPostID(advertisementId));
                            }
                        }, 3000);
                    } else {
                        PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(111)
                                .setBusinessType(String.valueOf(businessTypeTem))
                                .setPostID(advertisementId));
                    }
                }

                @Override
                public void onPostCallClick(String contactType) {
                    // The loading dialog is closed by the mobile-info observer. The same click
                    // also reports local-life behaviour and a tracker call event from the card
                    // source.
                    showLoadingDialog(FTMessageActivity.this);
                    viewModel.getContactMobileInfo(sessionId, contactType);
                    viewModel.reportLocalLifeBehavior(advertisementId, ReportAdCallSourceEnum.SOURCE_CARD.getType());
                    TrackerReportEventUtils.INSTANCE.trackerReportCallPhone(advertisementId,
                            ReportAdCallSourceEnum.SOURCE_CARD.getType(), traceId);
                    int businessTypeTem = businessType == 2 ? IMBusinessType.LOCAL_LIFE.getType() : IMBusinessType.TAKE_OUT.getType();

                    PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(110)
                            .setBusinessType(String.valueOf(businessTypeTem))
                            .setPostID(advertisementId));
                }
            });
            // Contact-card taps request the card details; the result is handled by the
            // contact-card observer in initViewModel.
            messageListPanel.setPostContactsViewHolderEventListener((contactType, contactValue) -> {
                showLoadingDialog(FTMessageActivity.this);
                viewModel.requestContactCardInfo(sessionId, contactType, contactValue, advertisementId, traceId);
            });

            // If login has not happened yet, the online-status observer loads the data after
            // LOGINED instead.
            if (login) {
                messageListPanel.loadMessageData();
            }

            // As a lifecycle observer, the list panel receives the activity's lifecycle events
            // directly.
            getLifecycle().addObserver(messageListPanel);
        } else {
            messageListPanel.reload(container, anchor);
        }

        if (inputPanel == null) {
            // getActionList also stores imageAction and videoAction, which the picker and camera
            // results use later.
            inputPanel = new InputPanel(container, mViewBinding.messageActivityLayout, getActionList());
            inputPanel.setCustomization(customization);
            getLifecycle().addObserver(inputPanel);
        } else {
            inputPanel.reload(container, customization);
        }
        // Local-life mode is set on every call, including reloads, before robot-mode switching.
        inputPanel.setIsLocalLife(isFromLocalLife());
        inputPanel.switchRobotMode();
        // Registration happens here; onDestroy undoes it with registerObservers(false).
        registerObservers(true);
        // A chat background is applied only when a customization was passed in.
        if (customization != null) {
            messageListPanel.setChattingBackground(customization.backgroundUri, customization.backgroundColor);
        }
    }

    /**
     * ********************** implements ModuleProxy *********************
     */
    @Override
    public boolean sendMessage(IMMessage message) {
        return sendMessage(message, false);
    }

    @Override
    public boolean sendMessage(IMMessage message, boolean resend) {
        // An allowed message is sent after any pending order card, and is translated only for text
        // messages in sessions that need translation. A blocked message is replaced by a local
        // tip, and that tip is what onMsgSend receives. Both paths return true.
        if (isAllowSendMessage(message)) {
            sendOrderInfo(orderInfoModel);
            appendPushConfigAndSend(message, resend, message.getMsgType() == MsgTypeEnum.text && MessageTranslateHelper.INSTANCE.needTranslate(sessionId));
        } else {
            message = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            message.setContent(getString(R.string.ft_not_send_message));
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        }

        messageListPanel.onMsgSend(message);
        return true;
    }

    private void appendPushConfigAndSend(IMMessage message, boolean resend, boolean translate) {
        // The reply target is read before sending and cleared after every path, so it applies to
        // exactly one message.
        IMMessage replyToMsg = inputPanel.getReplyMessage();
        appendPushConfig(message);
        MsgService service = NIMClient.getService(MsgService.class);
        if (replyToMsg == null) {
            // Translation only happens for non-reply messages; a reply goes through replyMessage
            // untranslated.
            if (translate) {
                MessageTranslateHelper.INSTANCE.sendTranslateMessage(sessionId, message, isFromLocalLife(), null, false);
            } else {
                service.sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }

                    @Override
                    public void onFailed(int i) {
                        // Failures go to sendMessageFail; exceptions upload a send_message_error
                        // trace instead.
                        sendMessageFail(i, message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        TrackExceptionUploadUtils.uploadTrackException(new TrackExceptionBean("send_message_error",
                                throwable.getMessage()));
                    }
                });
            }

        } else {
            service.replyMessage(message, replyToMsg, resend).setCallback(
                    new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void param) {
                            // After a successful reply, the list item whose id equals the
                            // message's thread client id is refreshed.
                            String eid = message.getThreadOption().getThreadMsgIdClient();
                            messageListPanel.refreshMessageItem(eid);
                        }

                        @Override
                        public void onFailed(int code) {
                            sendMessageFail(code, message);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            TrackExceptionUploadUtils.uploadTrackException(new TrackExceptionBean("send_message_error",
                                    exception.getMessage()));
                        }
                    }
            );
        }
        inputPanel.resetReplyMessage();
    }

    private void sendMessageFail(int code, IMMessage message) {
        // Code 7101 marks the message as success and saves a local black-list tip. Code 20000
        // marks it failed and saves an intercept tip. Both tips are kept out of the unread count.
        // Every failure code is then uploaded.
        if (code == 7101) {
            message.setStatus(MsgStatusEnum.success);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            messageListPanel.refreshMessageList();
            //黑名单提示
            IMMessage blackTipMessage = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
            blackTipMessage.setContent(getString(R.string.black_list_send_tip));
            blackTipMessage.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            blackTipMessage.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(blackTipMessage, true);

        } else if (code == 20000) {
            // 发送失败，显示拦截的提示
            message.setStatus(MsgStatusEnum.fail);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);
            messageListPanel.refreshMessageList();
            TipModel tipModel = new TipModel(getString(R.string.sensitive_send_tip));
            IMMessage iMMessage = inputPanel.createInterceptTip(GsonUtils.toJsonWithNullField(tipModel));
            iMMessage.setStatus(MsgStatusEnum.success);
            CustomMessageConfig config = new CustomMessageConfig();
            config.enableUnreadCount = false;
            iMMessage.setConfig(config);
            NIMClient.getService(MsgService.class).saveMessageToLocal(iMMessage, true);
        }
        //上报发送失败信息，图片消息额外上报附件信息
        TrackExceptionUploadUtils.uploadTrackException(new TrackExceptionBean("send_message_error", "发送消息错误code：" + code));
        // Image failures also upload the attachment's path, size, dimensions, display name and
        // scene key.
        if (MsgTypeEnum.image == message.getMsgType() && message.getAttachment() != null && message.getAttachment() instanceof ImageAttachment) {
            ImageAttachment attachment = (ImageAttachment) message.getAttachment();
            String sendParams = "code:" + code
                    + "\npath:" + attachment.getPath()
                    + "\nsize:" + attachment.getSize()
                    + "\nwidth:" + attachment.getWidth()
                    + "\nheight:" + attachment.getHeight()
                    + "\ndisplayName:" + attachment.getDisplayName()
                    + "\nnosTokenSceneKey:" + attachment.getNosTokenSceneKey();
            TrackExceptionUploadUtils.uploadTrackException(new TrackExceptionBean("send_image_error", "发送图片失败：" + sendParams));
        }

    }

    private void appendPushConfig(IMMessage message) {
        // The peer's client type is resolved lazily here, since user info may not have been loaded
        // when the page opened.
        if (msgToClientType == DEFAULT_CLIENT_TYPE) {
            setMsgToClientType();
        }
        Map<String, Object> content = new HashMap<>();
        // Customer and CB senders target the peer's stored type on local-life pages and the
        // HORSE_MAN type otherwise. A horse-man sender targets the order's client type when it is
        // known. Other senders get no toClientType, and a null own type adds neither key.
        Integer clientType = FTIMSDKManager.getInstance().getClientType();
        if (clientType != null) {
            content.put("fromClientType", clientType);

            if (clientType == ClientType.CUSTOMER.getClientType() || clientType == ClientType.CB.getClientType()) {
                content.put("toClientType", isFromLocalLife() ? msgToClientType : ClientType.HORSE_MAN.getClientType());
            } else if (clientType == ClientType.HORSE_MAN.getClientType() && orderInfoModel != null && orderInfoModel.getClientType() != null) {
                content.put("toClientType", orderInfoModel.getClientType());
            }
        }
        // businessType is always set, so the receiver can tell local-life from take-out messages.
        content.put("businessType", isFromLocalLife() ? IMBusinessType.LOCAL_LIFE.getType() : IMBusinessType.TAKE_OUT.getType());
        // The map built above becomes the message's remote extension.
        message.setRemoteExtension(content);
        // Push settings are optional: the content is set only when non-empty, and the payload only
        // when non-null.
        CustomPushContentProvider pushContentProvider = FTUIKitImpl.getCustomPushContentProvider();
        if (pushContentProvider != null) {
            final String pushContent = pushContentProvider.getPushContent(message);
            final Map<String, Object> pushPayload = pushContentProvider.getPushPayload(message);
            if (!TextUtils.isEmpty(pushContent)) {
                message.setPushContent(pushContent);
            }
            if (pushPayload != null) {
                message.setPushPayload(pushPayload);
            }
        }
    }

    @Override
    public void onInputPanelExpand() {
        messageListPanel.scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        inputPanel.collapse(false);
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long-press is turned off while the input panel is recording.
        return !inputPanel.isRecording();
    }

    @Override
    public void onReplyMessage(IMMessage message) {
        inputPanel.setReplyMessage(message);
    }

    @Override
    public boolean checkVoicePermission() {
        // Returns true only when record permission is already granted; otherwise it starts the
        // request and returns false, so the caller must try again later.
        boolean hasPermission = checkHasPermission(RECODE_PERMISSIONS);
        if (hasPermission) {
            return true;
        } else {
            requestRecodePermission();
            return false;
        }

    }

    @Override
    public void notifyMessageList() {
        messageListPanel.refreshMessageList();
    }

    @Override
    public List<IMMessage> queryDisplayedMessageList() {
        return messageListPanel.queryDisplayedMessageList();
    }


    protected List<BaseAction> getActionList() {
        // Image and video actions always come first; customization actions are appended after
        // them.
        List<BaseAction> actions = new ArrayList<>();
        imageAction = new ImageAction(this);
        actions.add(imageAction);
        videoAction = new VideoAction(this);
        actions.add(videoAction);
        if (customization != null && customization.actions != null) {
            actions.addAll(customization.actions);
        }
        return actions;
    }

    /**
     * 初始化Bar
     */
    private void initBar() {
        // The toolbar option's leftButtonId provides the right-hand icon; the tap-to-call listener
        // is attached only when that id is non-zero.
        ToolBarOptions options = new FTToolBarOptions();
        //显示用户title名称
        setTitleName();
        if (options.leftButtonId != 0) {
            mViewBinding.titleBar.ivBarRightButton.setImageResource(options.leftButtonId);
            //右侧按钮拨打电话
            mViewBinding.titleBar.ivBarRightButton.setOnClickListener(v -> {
                requestCall();
            });
        }
        mViewBinding.titleBar.ivBarBack.setOnClickListener(v -> finish());
    }

    /**
     * 拨打电话
     */
    private void requestCall() {
        // The icon's visibility is sent along with the event as "1" or "0".
        String isSendCall = mViewBinding.titleBar.ivBarRightButton.getVisibility() == View.VISIBLE ? "1" : "0";
        int businessTypeTem = businessType == 2 ? IMBusinessType.LOCAL_LIFE.getType() : IMBusinessType.TAKE_OUT.getType();
        PointUtils.pointEvent(orderInfoModel, new BuriedPointBean(101, isSendCall)
                .setPageFrom(pageFrom)
                .setBusinessType(String.valueOf(businessTypeTem)));
        // A local-life customer dials the known number directly and never uses the encrypted call.
        // With no number yet, the tap does nothing beyond the point event.
        if (BusinessOptions.personRoleEnum.equals(PersonRoleEnum.CUSTOMER) && isFromLocalLife()) {
            if (!TextUtils.isEmpty(localPhotoNumber)) {
                viewModel.reportLocalLifeBehavior(advertisementId, ReportAdCallSourceEnum.SOURCE_PAGE_RIGHT.getType());
                TrackerReportEventUtils.INSTANCE.trackerReportCallPhone(advertisementId,
                    ReportAdCallSourceEnum.SOURCE_PAGE_RIGHT.getType(), traceId);
                callPhone(localPhotoNumber);
            }
            return;
        }
        // Customers call as "USER" and every other role as "DELIVERER"; the dialog callback closes
        // the loading dialog.
        String payCallRole = BusinessOptions.personRoleEnum.equals(PersonRoleEnum.CUSTOMER) ? "USER" : "DELIVERER";

        showLoadingDialog(this);

        EncryptedCallMutableDialog.INSTANCE.startCallMobile(FTMessageActivity.this, orderInfoModel.getOrderSn(), payCallRole, () -> {
            dismissLoadingDialog();
            return null;
        });

    }

    private void playCall() {
        // Customers dial the deliverer and horse-men dial the recipient; missing order or phone
        // data ends without any call.
        if (BusinessOptions.personRoleEnum.equals(PersonRoleEnum.CUSTOMER)) {
            Optional.ofNullable(this.orderInfoModel)
                    .map(OrderInfoModel::getDeliverer)
                    .map(OrderInfoModel.DeliverDTO::getPhone)
                    .ifPresent(this::callPhone);
        } else if (BusinessOptions.personRoleEnum.equals(PersonRoleEnum.HORSE_MAN)) {
            Optional.ofNullable(this.orderInfoModel)
                    .map(OrderInfoModel::getRecipient)
                    .map(OrderInfoModel.RecipientDTO::getPhone)
                    .ifPresent(this::callPhone);
        }
    }

    private void registerLoginState(boolean register) {
        // 注册登录状态监听
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);

    }

    /**
     * A status that will not auto-login is only logged. LOGINED sets the login flag and loads the
     * message history.
     */
    private final Observer<StatusCode> onlineStatusObserver = status -> {
            if (status.wontAutoLogin()) {
                Log.e(TAG, "observeOnlineStatus:SDK的用户被挤掉了，或者用户失效，需要重新登录");
            } else {
                if (StatusCode.LOGINED.equals(status)) {
                    Log.e(TAG, "FTMessageActivity:登录成功");
                    login = true;
                    loadMessageData();
                }
            }
    };

    private void loadMessageData() {
        // Loading needs the list panel. The one-item stream is registered with compositeDisposable
        // on subscribe and delivers on the main thread.
        if (messageListPanel != null) {
            Observable.create(emitter -> {
                        emitter.onNext(1);
                        emitter.onComplete();
                    }).throttleFirst(2, TimeUnit.SECONDS)
                    .doOnSubscribe(this::addDispose)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(it -> {
                        messageListPanel.loadMessageData();
                    });
        }
    }

    /**
     * 打开拨号界面
     *
     * @param phone 电话号码
     */
    private void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Uri uri = Uri.parse("tel:" + phone);
        Intent it = new Intent(Intent.ACTION_DIAL);
        it.setData(uri);
        startActivity(it);
    }

    private void setTitleName() {
        // An empty title starts a delayed retry instead of clearing the text shown.
        String userTitleName = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        if (TextUtils.isEmpty(userTitleName)) {
            getTitleAscTask();
        } else {
            mViewBinding.titleBar.tvBarTitle.setText(userTitleName);
        }

    }

    private void getTitleAscTask() {
        // Trace: calls 1 to 3 each schedule setTitleName after one second; the fourth call returns
        // without scheduling.
        getTitleCount++;
        if (getTitleCount > 3) {
            return;
        }
        addDispose(Single.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> setTitleName()));
    }

    private void requestBasicPermission(AppCompatActivity activity) {
        // The result methods for grant, denial and never-ask all run fetchData, so data loads
        // whatever the user answers.
        MPermission.with(activity)
                .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                .permissions(getBasicPermissions())
                .request();

    }

    private String[] getBasicPermissions() {
        return new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
    }

    private void addDispose(Disposable disposable) {
        // After onDestroy has set the container to null, new disposables are not tracked.
        if (compositeDisposable != null) {
            compositeDisposable.add(disposable);
        }
    }


    // 录音权限
    private void requestRecodePermission() {
        MPermission.with(this)
                .setRequestCode(RECODE_PERMISSION_REQUEST_CODE)
                .permissions(RECODE_PERMISSIONS)
                .request();
    }

    private void requestCameraPermission() {
        MPermission.with(this)
                .setRequestCode(CAMERA_PERMISSION_REQUEST_CODE)
                .permissions(CAMERA_PERMISSIONS)
                .request();
    }


    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionResult() {
        // An exception from fetchData is only printed, so the page stays open without its data.
        try {
            fetchData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * video permission result callback
     */
    @OnMPermissionGranted(VIDEO_PERMISSION_REQUEST_CODE)
    public void onVideoPermissionSuccess() {
        try {
            Log.e(TAG,"onVideoPermissionSuccess");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectDialogPickPhoto(boolean pickVideo, int selectedImageNumber) {
        openPhoto(pickVideo, selectedImageNumber);
    }

    @Override
    public void onSelectDialogCameraCapture(boolean captureVideo) {
        openCamera(captureVideo);
    }

    /**
     * 选择器
     */
    private void openPhoto(boolean pickVideo, int selectedImageNumber) {
        // The listener reads the helper's media type when the result arrives, so the mode of the
        // latest launch decides whether files go to the image or the video path.
        if (photoPickerHelper == null) {
            photoPickerHelper = PhotoPickerHelper.with(File.class, this)
                    .setOnResultListener(new OnPhotosPickedListener<File>() {
                        @Override
                        public void onPhotosPicked(List<? extends File> choicePhotoList) {
                            if (photoPickerHelper.getPickMediaType() == PhotoPickerHelper.PickMediaType.IMAGE_ONLY) {
                                handlePhotosPicked((List<File>) choicePhotoList);
                            } else {

                                handleVideoPicked((List<File>) choicePhotoList);
                            }
                        }

                        @Override
                        public void onPhotosPickedCancel() {
                        }

                    });
        }

        // The max count and media type are reset on each launch, because the helper instance is
        // reused.
        photoPickerHelper.setMaxSelectCount(selectedImageNumber)
                .setMediaType(pickVideo ? PhotoPickerHelper.PickMediaType.VIDEO_ONLY : PhotoPickerHelper.PickMediaType.IMAGE_ONLY)
                .launch();
    }

    private void openCamera(boolean captureVideo) {
        // The capture mode of the reused helper decides routing; a missing camera permission
        // triggers the camera and audio request.
        if (cameraCaptureHelper == null) {
            cameraCaptureHelper = CameraCaptureHelper.with(File.class, this)
                    .setOnResultListener(new OnCameraCaptureListener<File>() {
                        @Override
                        public void onCameraCaptureSuccess(File file) {
                            if (cameraCaptureHelper.getCaptureMode() == CameraCaptureHelper.CaptureMode.IMAGE) {
                                handleImageCaptured(file);
                            } else {
                                handleVideoCaptured(file);
                            }
                        }

                        @Override
                        public void noCameraPermission() {
                            requestCameraPermission();
                        }

                        @Override
                        public void onCameraCaptureCancel() {
                        }
                    });
        }
        cameraCaptureHelper.setMode(captureVideo ? CameraCaptureHelper.CaptureMode.VIDEO : CameraCaptureHelper.CaptureMode.IMAGE)
                .launch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is passed to both helpers whenever they exist.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPickerHelper != null) {
            photoPickerHelper.handleActivityResult(requestCode, resultCode, data);
        }
        if (cameraCaptureHelper != null) {
            cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    //处理视频选择返回结果
    private void handleVideoPicked(List<File> list) {
//------------------- one select video
        if (!list.isEmpty() && videoAction != null) {
            // Only the first picked file is handed to the video helper.
            File video = list.get(0);
            videoAction.videoHelper()
                    .onGetLocalVideoResult(GLImage.Builder.newBuilder()
                            .setName(video.getName()).setPath(video.getPath())
                            .build());
        }
    }

    //处理图片选择返回结果
    private void handlePhotosPicked(List<File> list) {
//-------------------- multi select pictures
        if (!list.isEmpty() && imageAction != null) {
            // Each picked file becomes a GLImage with its name and path, and they are sent
            // together in one batch.
            ArrayList<GLImage> pictureList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                File file = list.get(i);
                pictureList.add(GLImage.Builder.newBuilder()
                        .setName(file.getName()).setPath(file.getPath())
                        .build());
            }
            imageAction.sendImageAfterGoogleImagePicker(pictureList);
        }
    }

    //处理拍摄视频结果
    public void handleVideoCaptured(File file) {
        if (videoAction == null) {
            return;
        }
        GLImage photo = GLImage.Builder.newBuilder()
                .setName(file.getName()).setPath(file.getPath())
                .build();
        videoAction.videoHelper().onCaptureVideoResult(photo);
    }

    //处理拍照结果
    public void handleImageCaptured(File file) {
        if (imageAction == null) {
            return;
        }
        // A single captured photo is wrapped in a list so it uses the same send method as picked
        // images.
        GLImage photo = GLImage.Builder.newBuilder()
                .setName(file.getName()).setPath(file.getPath())
                .build();
        imageAction.sendImageAfterGoogleImagePicker(new ArrayList<>(Collections.singletonList(photo)));
    }

    protected UrgeOrderAttachData getUrgeOrderAttachData() {
        // The extra is read once and cached; later calls return the stored value.
        if (urgeOrderAttachData == null) {
            urgeOrderAttachData = (UrgeOrderAttachData) getIntent().getSerializableExtra("extra_urge_order_attach_data");
        }
        return urgeOrderAttachData;
    }

    @Override
    public void onItemFooterClick(IMMessage message) {

    }

    protected boolean isAllowSendMessage(final IMMessage message) {
        // Delegates the decision entirely to the customization passed in the Intent.
        return customization.isAllowSendMessage(message);
    }

    private void registerObservers(boolean register) {
        // Receipt observing follows shouldHandleReceipt, so registering and unregistering both
        // read that option.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        FTUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);

        if (FTUIKitImpl.getOptions().shouldHandleReceipt) {
            service.observeMessageReceipt(messageReceiptObserver, register);
        }
    }


    /**
     * 消息接收观察者
     */
    Observer<List<IMMessage>> incomingMessageObserver =
            new Observer<List<IMMessage>>() {
                @Override
                public void onEvent(List<IMMessage> messages) {
                    onMessageIncoming(messages);
                }
            };

    /**
     * 消息接收到消息已读回执
     */
    private Observer<List<MessageReceipt>> messageReceiptObserver =
            new Observer<List<MessageReceipt>>() {
                @Override
                public void onEvent(List<MessageReceipt> messageReceipts) {
                    messageListPanel.receiveReceipt();
                }
            };

    /**
     * 用户信息观察者
     */
    private UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // Changes to other accounts are ignored; for the peer, the title and the cached client
            // type are refreshed.
            if (!accounts.contains(sessionId)) {
                return;
            }
            setTitleName();
            setMsgToClientType();
        }
    };

    private void onMessageIncoming(List<IMMessage> messages) {
        // An empty batch is ignored; read receipts are sent after the new messages reach the list.
        if (CommonUtil.isEmpty(messages)) {
            return;
        }
        messageListPanel.onIncomingMessage(messages);
        messageListPanel.sendReceipt();
    }
}
