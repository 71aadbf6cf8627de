/*
 * Collects and submits an after-sales request for one order. The order keys arrive as intent
 * extras, and initData asks the presenter for the order's goods; the presenter then calls back
 * into the view methods to fill the goods, reason and refund-account cards, the email field and
 * the top banner. Photos are picked from the gallery or taken with the camera, shown in the reason
 * card and uploaded one by one by the presenter, with progress reported back by local path. On
 * submit, the presenter validates the form and a confirm dialog built from popupTips triggers the
 * request. The presenter builds that request through getAfterSalesSubmitRequest, and success
 * returns the apply model as the activity result.
 */
package com.ca.jalvabex.customer.app.aftersales.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.html.FTHtmlCompat;
import ca.jalvabex.common.ui.MediaSelectorBottomDialog;
import ca.jalvabex.common.ui.OnActionListener;
import ca.jalvabex.common.ui.SupportType;
import ca.jalvabex.common.ui.widgets.CommonBottomTipsDialog;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.aftersales.AfterSalesContact;
import com.ca.jalvabex.customer.app.aftersales.model.AfterSalesGoodsInfoBean;
import com.ca.jalvabex.customer.app.aftersales.presenter.AfterSalesSubmitPresenter;
import com.ca.jalvabex.customer.app.aftersales.view.card.AfterSalesGoodsListCard;
import com.ca.jalvabex.customer.app.aftersales.view.card.AfterSalesGoodsListModel;
import com.ca.jalvabex.customer.app.aftersales.view.card.RefundAccountCard;
import com.ca.jalvabex.customer.app.aftersales.view.card.RefundAccountModel;
import com.ca.jalvabex.customer.app.analytics.growingio.GrowingIOUtils;
import com.ca.jalvabex.customer.app.analytics.growingio.event.GioBaseEventTracker;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonModel;
import com.ca.jalvabex.customer.app.p_order.services.view.card.OrderAfterSalesReasonSubmitCard;
import com.ca.jalvabex.customer.app.restaurants.dialog.DoPayDiffDialog;
import com.ca.jalvabex.customer.widget.CusToolBar;
import com.ca.jalvabex.model.common.CommonPromptDialogModel;
import com.ca.jalvabex.model.order.aftersale.AfterSaleApplyModel;
import com.ca.jalvabex.model.order.aftersale.AfterSalesSubmitRequest;
import com.jalvabex.ca.permission.FTPermissionManager;
import com.jalvabex.ca.permission.dialog.OnGoSettingDialogListener;
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener;
import com.jalvabex.ca.permission.model.CameraData;
import com.jalvabex.ca.permission.model.PermissionData;
import com.jalvabex.ca.picture_selector.CameraCaptureHelper;
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener;
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener;
import com.jalvabex.ca.picture_selector.PhotoPickerHelper;

import jalvabex.common.android.prompt.toast.FTToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The presenter drives this screen through the AfterSalesContact.View callbacks. The picker and
 * camera listener interfaces let the two helpers created in initData deliver files straight back
 * to this activity.
 */
public class AfterSalesSubmitActivity extends SupportBaseActivity<AfterSalesSubmitPresenter> implements AfterSalesContact.View, CusToolBar.ClickListener, View.OnClickListener, OnPhotosPickedListener<File>, OnCameraCaptureListener<File> {

    /**
     * Extra keys written by both start methods and read back in initData, so a key's text must
     * match on both sides or the field reads as null.
     */
    private static final String SUBMIT_ORDER_SN = "SUBMIT_ORDER_SN";
    private static final String SUBMIT_ORDER_STATUS = "SUBMIT_ORDER_STATUS";
    private static final String SUBMIT_ORDER_SHIPPING_TYPE = "SUBMIT_ORDER_SHIPPING_TYPE";
    private static final String SUBMIT_AFTER_TYPE = "SUBMIT_AFTER_TYPE";
    private static final String SUBMIT_AFTER_DESC="SUBMIT_AFTER_DESC";
    private static final String SUBMIT_ORDER_REFUND_TYPE = "SUBMIT_ORDER_REFUND_TYPE";
    /**
     * Public so that a caller using the launcher variant can read the AfterSaleApplyModel that
     * submitSuccess puts in the result intent under this key.
     */
    public static final String INTENT_KEY_AFTER_SALE_APPLY_INFO = "INTENT_KEY_AFTER_SALE_APPLY_INFO";
    private String orderSn;
    private String orderStatus;
    private String shippingType;
    private String afterType;
    private String afterDesc;
    /**
     * Filled only by initPopupTips. While it is null, showSubmitDialog shows nothing, so the
     * submit button has no visible effect.
     */
    private CommonPromptDialogModel popupTips;
    private AfterSalesGoodsListCard goodsView;
    private OrderAfterSalesReasonSubmitCard reasonView;
    private RefundAccountCard mRefundAccountCardView;
    private TextView tvTips;
    private EditText email;
    private PhotoPickerHelper<File> photoPickerHelper;
    private CameraCaptureHelper<File> cameraCaptureHelper;

    /**
     * The result is delivered to the launcher's callback. That is RESULT_OK plus the apply model
     * after submitSuccess, and the default cancelled result when the screen finishes any other
     * way.
     */
    public static void startAfterSalesSubmitActivityForResult(ActivityResultLauncher<Intent> launcher, Context context,
                                                              String orderSn, String orderStatus, String shippingType,
                                                              String afterType,String afterDesc) {
        Intent intent = new Intent(context, AfterSalesSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SUBMIT_ORDER_SN, orderSn);
        bundle.putString(SUBMIT_ORDER_STATUS, orderStatus);
        bundle.putString(SUBMIT_ORDER_SHIPPING_TYPE, shippingType);
        bundle.putString(SUBMIT_AFTER_TYPE, afterType);
        bundle.putString(SUBMIT_AFTER_DESC, afterDesc);
        intent.putExtras(bundle);
        launcher.launch(intent);
    }

    /**
     * Started with plain startActivity, so the setResult call in submitSuccess never reaches this
     * caller.
     */
    public static void startAfterSalesSubmitActivity(Context context, String orderSn, String orderStatus, String shippingType
            , String afterType,String afterDesc) {
        Intent intent = new Intent(context, AfterSalesSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SUBMIT_ORDER_SN, orderSn);
        bundle.putString(SUBMIT_ORDER_STATUS, orderStatus);
        bundle.putString(SUBMIT_ORDER_SHIPPING_TYPE, shippingType);
        bundle.putString(SUBMIT_AFTER_TYPE, afterType);
        bundle.putString(SUBMIT_AFTER_DESC, afterDesc);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected IPresenter.Factory<AfterSalesSubmitPresenter> createFactory() {
        // Constructor reference used by the base class to create the presenter that
        // getSupportPresenter returns.
        return AfterSalesSubmitPresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sales_submit;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CusToolBar cusTitle = findViewById(R.id.submit_cus_title);
        cusTitle.setCenterTitle(R.string.title_afterSalesSubmit);
        cusTitle.setTitleClickListener(this);
        tvTips = findViewById(R.id.tv_tips);
        goodsView = findViewById(R.id.submit_goods_view);
        reasonView = findViewById(R.id.submit_reason_view);
        // cameraClickListener is a field initializer, so it already exists when initView runs and
        // is non-null here.
        reasonView.setCameraPhotoClickListener(cameraClickListener);
        email = findViewById(R.id.submit_email);
        findViewById(R.id.submit_applications_button).setOnClickListener(this);
        mRefundAccountCardView = findViewById(R.id.refund_account_card_view);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getStringExtra returns null for any key the launcher did not set. Those nulls flow into
        // the presenter call and the tracking events below.
        afterType = getIntent().getStringExtra(SUBMIT_AFTER_TYPE);
        orderSn = getIntent().getStringExtra(SUBMIT_ORDER_SN);
        shippingType = getIntent().getStringExtra(SUBMIT_ORDER_SHIPPING_TYPE);
        orderStatus = getIntent().getStringExtra(SUBMIT_ORDER_STATUS);
        afterDesc = getIntent().getStringExtra(SUBMIT_AFTER_DESC);
        // Starts loading the goods for this order and type; the data comes back through
        // initAfterSalesGoodsView and initPopupTips.
        getSupportPresenter().requestAfterSalesGoods(orderSn, afterType);
        // Both helpers are created only here; onActivityResult checks them for null before
        // forwarding results.
        photoPickerHelper = PhotoPickerHelper
                .with(File.class, this)
                .setOnResultListener(this);
        cameraCaptureHelper = CameraCaptureHelper
                .with(File.class, this)
                .setOnResultListener(this);
    }

    @Override
    public void onLeftClickCallback() {
        onBackPressed();
    }

    /**
     * Maps one presenter response onto every card. It must run before submit, because
     * getAfterSalesSubmitRequest reads the state these cards hold.
     */
    @Override
    public void initAfterSalesGoodsView(AfterSalesGoodsInfoBean data) {

        goodsView.updateViewWithData(new AfterSalesGoodsListModel(
                data.getTotalAmount(),
                data.getCurrency(),
                data.getGoodsInfos(),
                data.getRefundInstruction()));

        reasonView.updateViewWithData(new OrderAfterSalesReasonModel(
                getString(R.string.afterSales_reason),
                data.getPlaceholderStr(),
                3,
                data.getRefundReasonCharLimit()));
        // Without an account DTO the card is still updated, with null. A null options list is
        // replaced by an empty ArrayList so the card always gets a list.
        if (data.getRefundableAccountDto() != null) {
            mRefundAccountCardView.updateViewWithData(new RefundAccountModel(
                    data.getRefundableAccountDto().getRefundAccountkeyName(),
                    data.getRefundableAccountDto().getRefundAccountValueDesc(),
                    data.getRefundableAccountDto().getAccountOptions() == null ? new ArrayList<>() :
                            data.getRefundableAccountDto().getAccountOptions(),
                    data.getRefundableAccountDto().getSelectRefundAccountTitle()
            ));
        } else {
            mRefundAccountCardView.updateViewWithData(null);
        }
        initEmail(data.getEmail());
        initTopTips(data.getTopTips());
    }

    @Override
    public void initPopupTips(CommonPromptDialogModel data) {
        popupTips = data;
    }

    /**
     * A null or empty string hides the banner. Otherwise the text is parsed as HTML in legacy
     * mode, so tags in topTips are rendered, not shown raw.
     */
    private void initTopTips(String topTips) {
        if (TextUtils.isEmpty(topTips)) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(FTHtmlCompat.INSTANCE.fromHtml(topTips, Html.FROM_HTML_MODE_LEGACY));
        }

    }

    /**
     * Upload callbacks are keyed by the local file path. startUpload, then success or failure,
     * lets the reason card update the matching thumbnail and keep the network path it will later
     * put in the request.
     */
    @Override
    public void uploadFileSuccess(String netPath, String localPath) {
        reasonView.addSuccessfullyPhotos(netPath, localPath);
    }

    @Override
    public void uploadFailed(String localPath) {
        reasonView.addPhotoFailed(localPath);
    }

    @Override
    public void startUpload(String localPath) {
        reasonView.startUploadPhoto(localPath);
    }

    /**
     * Shows a toast, hands the apply model back as the RESULT_OK data and closes the screen.
     */
    @Override
    public void submitSuccess(AfterSaleApplyModel afterSaleApplyModel) {
        FTToast.INSTANCE.showToast(this, getResources().getString(R.string.after_sale_submit_success));
        Intent intent = new Intent();
        intent.putExtra(INTENT_KEY_AFTER_SALE_APPLY_INFO, afterSaleApplyModel);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Each card writes its own fields into the same request object. Only the order number, the
     * trimmed email and afterType, sent as the refund type, are set directly here.
     */
    @Override
    public AfterSalesSubmitRequest getAfterSalesSubmitRequest() {
        AfterSalesSubmitRequest req = new AfterSalesSubmitRequest();
        req.setOrderSn(orderSn);
        goodsView.getAfterSalesSubmitRequest(req);
        reasonView.getAfterSalesSubmitRequest(req);
        mRefundAccountCardView.getAfterSalesSubmitRequest(req);
        req.setEmail(email.getText().toString().trim());
        req.setRefundType(afterType);
        return req;
    }

    @Override
    public void showDoPayDiffDialog(String msg, AfterSalesGoodsInfoBean data) {
        // A null goods bean or an empty message shows no dialog and leaves the screen open.
        if (data==null || TextUtils.isEmpty(msg)){
            return;
        }
        DoPayDiffDialog doPayDiffDialog = new DoPayDiffDialog(this, msg,data.getOrderSn());
        // Both buttons only finish the activity without setResult, so a launcher caller receives
        // the default cancelled result.
        doPayDiffDialog.setDialogBtnClickListener(new DoPayDiffDialog.OnPayDialogClickListener() {
            @Override
            public void onLeftBtnClickListener() {
                finish();
            }

            @Override
            public void onRightBtnClickListener() {
                finish();
            }
        });
        doPayDiffDialog.showDialog();
    }

    @Override
    public void displayRefundAccountDialog() {
        // Simulates a tap on the refund account card, so its own click handling runs as if the
        // user had tapped it.
        mRefundAccountCardView.performClick();
    }

    @Override
    public Boolean CheckPhotoUrls() {
        // Delegates the photo-URL check to the reason card, passing true.
        return reasonView.checkPhotoUrls(true);
    }


    private void initEmail(String data) {
        email.setText(data);
    }

    /**
     * Exit confirmation. The first action does nothing and keeps the dialog's dismissal behaviour;
     * the second closes the screen without a result.
     */
    private void showBackPressedDialog() {
        CommonBottomTipsDialog dialog = new CommonBottomTipsDialog(this,
                new CommonPromptDialogModel(
                        getResources().getString(R.string.afterSales_exitAfterSalesSubmitTitle),
                        getResources().getString(R.string.afterSales_exitAfterSalesSubmitContent),
                        getResources().getString(R.string.dialogBtn_cancel),
                        getResources().getString(R.string.dialogBtn_confirm)),
                () -> {
                    return null;
                },
                () -> {
                    finish();
                    return null;
                });
        dialog.showDialog();
    }

    /**
     * Lets the user choose camera or gallery. photoNum, supplied by the reason card, caps how many
     * images the gallery picker may return.
     */
    private void showPickPhotoDialog(int photoNum) {
        MediaSelectorBottomDialog popupDialog = new MediaSelectorBottomDialog(this, SupportType.IMAGE);
        popupDialog.setOnActionListener(new OnActionListener() {
            @Override
            public void onTakeAction() {
                // The camera launches only from onSuccess after the CAMERA permission is granted.
                // The failure and settings callbacks are empty, so a denial does nothing further.
                String[] permissions = {Manifest.permission.CAMERA};
                String description = getResources().getString(R.string.dialogDesc_photoPermission);
                FTPermissionManager permissionManager = new FTPermissionManager();
                permissionManager.request(getSupportFragmentManager(), new CameraData(permissions, description), new OnRequestPermissionListener() {
                    @Override
                    public void onSuccess(PermissionData permissionData) {
                        cameraCaptureHelper.launch();
                    }

                    @Override
                    public void onComplete(PermissionData permissionData) {

                    }

                    @Override
                    public void onFailed(PermissionData permissionData, int failedType, String permission) {
                    }
                }, new OnGoSettingDialogListener() {

                    @Override
                    public void onShowDialog() {
                    }

                    @Override
                    public void onClickCancel() {
                    }

                    @Override
                    public void onClickSettings() {

                    }
                });
            }

            @Override
            public void onSelectAction() {
                photoPickerHelper.setMaxSelectCount(photoNum)
                        .launch();
            }
        });
        popupDialog.showDialog();
    }

    /**
     * Does not call super, so the back key never closes the screen directly; it always goes
     * through the exit dialog. The tracking event is sent on every press, even if the user then
     * cancels.
     */
    @Override
    public void onBackPressed() {
        showBackPressedDialog();
        GrowingIOUtils.initGrowingIo(GioBaseEventTracker.orderInfoPageBackIconClick(shippingType,orderSn));
    }


    @Override
    public void onClick(View v) {
        // The presenter's check gates the confirm dialog. The tracking event below is sent whether
        // or not the check passes.
        if (v.getId() == R.id.submit_applications_button) {
            if (getSupportPresenter().canAfterSalesSubmit(this)) {
                showSubmitDialog();
            }
            GrowingIOUtils.initGrowingIo(GioBaseEventTracker.orderInfoPageSubmitIconClick(shippingType,orderSn));
        }
    }

    private void showSubmitDialog() {
        // Submission can only start from this dialog. Its first action asks the presenter to
        // submit, and its second does nothing.
        if (popupTips != null) {
            CommonBottomTipsDialog dialog = new CommonBottomTipsDialog(this,
                    popupTips,
                    () -> {
                        getSupportPresenter().requestAfterSalesSubmit(this);
                        return null;
                    },
                    () -> null);
            dialog.showDialog();
        }
    }


    /*************************From picture*****************************************/

    private final OrderAfterSalesReasonSubmitCard.CameraPhotoClickListener cameraClickListener = new OrderAfterSalesReasonSubmitCard.CameraPhotoClickListener() {

        // maxCount comes from the reason card and is passed on as the picker's selection limit.
        @Override
        public void clickCameraPhoto(int maxCount) {
            showPickPhotoDialog(maxCount);
        }

        @Override
        public void reloadPhoto(String uri) {
            // Retries the upload of a photo the card already holds, identified by its URI or path.
            getSupportPresenter().uploadingPhoto(AfterSalesSubmitActivity.this, uri);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both helpers are created together in initData, so nesting the camera forward inside the
        // picker check still reaches the camera helper whenever the picker helper exists.
        if (photoPickerHelper != null) {
            photoPickerHelper.handleActivityResult(requestCode, resultCode, data);
            if (cameraCaptureHelper != null) {
                cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * callback of {@link CameraCaptureHelper}
     *
     * @param file captured file
     */
    @Override
    public void onCameraCaptureSuccess(File file) {
        // Wraps the single capture in a list so the camera and gallery paths share
        // updatePhotoView.
        List<? extends File> fileList = new ArrayList<>(Collections.singletonList(file));
        // Only the files the reason card returns are uploaded, so the card decides which of the
        // given files are kept.
        List<? extends File> list = reasonView.updatePhotoView(fileList);
        for (File tmpFile : list) {
            // Entries that are null or have an empty path are skipped, so the presenter only ever
            // gets a non-empty path.
            if (tmpFile != null && !TextUtils.isEmpty(tmpFile.getPath())) {
                getSupportPresenter().uploadingPhoto(this, tmpFile.getPath());
            }
        }
    }

    @Override
    public void noCameraPermission() {

    }


    @Override
    public void onCameraCaptureCancel() {

    }

    /**
     * callback of {@link PhotoPickerHelper}
     *
     * @param list picked files
     */
    @Override
    public void onPhotosPicked(List<? extends File> list) {
        // An empty picked list returns early and leaves the card unchanged.
        if (CollectionUtils.checkCollectionEmpty(list)) {
            return;
        }

        List<? extends File> fileList = reasonView.updatePhotoView(list);
        for (File tmpFile : fileList) {
            if (tmpFile != null && !TextUtils.isEmpty(tmpFile.getPath())) {
                getSupportPresenter().uploadingPhoto(this, tmpFile.getPath());
            }
        }
    }

    @Override
    public void onPhotosPickedCancel() {

    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        // The activity itself serves as the lifecycle owner the presenter asks for.
        return this;
    }

    /*************************End picture*****************************************/

    @Override
    public void onRightClickCallback() {

    }

    @Override
    protected boolean supportAutoSize() {
        // Returns false to the base class's auto-size hook for this screen.
        return false;
    }
}
