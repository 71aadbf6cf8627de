/*
 * Runs the page where a user writes and submits a review for an order. The presenter loads a page
 * config, which is bound into a title bar, a deliverer card, a restaurant card and a goods
 * shortcut bar; on failure the page swaps to an error layout instead. Each card reports whether
 * its input is complete, and the activity enables submit only when both are. Submit runs ordered
 * checks, builds a request and hands it to the presenter for validation, which calls back to
 * submit directly or after a confirm dialog. Photo and camera helpers feed picked files into the
 * restaurant card, and keyboard events scroll the focused field into view.
 */
package com.ca.jalvabex.customer.app.evaluate.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import ca.jalvabex.android.metrics.SentryMetricsV2;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.common.base.iml.IPresenter;
import ca.jalvabex.common.base.view.SupportBaseActivity;
import ca.jalvabex.common.ui.MediaSelectorBottomDialog;
import ca.jalvabex.common.ui.OnActionListener;
import ca.jalvabex.common.ui.SupportType;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishPageTitleCardData;
import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishPageTitleCardView;
import com.ca.jalvabex.android.evaluate.view.card.EvaluatePublishValidTipDialog;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.PublishEvaluateContact;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateDeliveryCardView;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateExpenseCardView;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateGoodsKayBoardCardView;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateRestaurantCardView;
import com.ca.jalvabex.customer.app.evaluate.presenter.PublishEvaluatePresenter;
import com.ca.jalvabex.customer.bean.PlaceholderBean;
import com.ca.jalvabex.customer.bean.PlaceholderClass;
import com.ca.jalvabex.customer.manager.PlaceholderViewManager;
import com.ca.jalvabex.domain.restaurant.evaluate.EvaluateTrackUtils;
import com.ca.jalvabex.model.order.common.OrderBusinessType;
import com.ca.jalvabex.model.order.detail.EvaluateSaveValidModel;
import com.ca.jalvabex.model.order.evaluate.EvaluateSuccessBean;
import com.ca.jalvabex.model.order.evaluate.PublishEvaluateBean;
import com.ca.jalvabex.model.order.evaluate.SubmitEvaluateRequest;
import com.jalvabex.ca.permission.FTPermissionManager;
import com.jalvabex.ca.permission.dialog.OnRequestPermissionListener;
import com.jalvabex.ca.permission.model.CameraData;
import com.jalvabex.ca.permission.model.PermissionData;
import com.jalvabex.ca.picture_selector.CameraCaptureHelper;
import com.jalvabex.ca.picture_selector.OnCameraCaptureListener;
import com.jalvabex.ca.picture_selector.OnPhotosPickedListener;
import com.jalvabex.ca.picture_selector.PhotoPickerHelper;
import com.jalvabex.utils.phone.SoftKeyBoardListener;

import jalvabex.common.android.prompt.toast.FTToast;
import jalvabex.common.android.prompt.xpopup.impl.PromptDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PublishEvaluateActivity extends SupportBaseActivity<PublishEvaluatePresenter> implements PublishEvaluateContact.View, OnPhotosPickedListener<File>, OnCameraCaptureListener<File> {

    /**
     * Intent extra keys: startActivity writes all four, and getOrderSn, getTrackPageFrom,
     * getOrderBizType and getEntranceSource read them back.
     */
    public static final String ORDER_SN = "orderSn";

    public static final String PAGE_FROM_TRACK = "PAGE_FROM";

    public static final String ORDER_BUSINESS_TYPE = "ORDER_BUSINESS_TYPE";

    public static final String ENTRANCE_SOURCE = "ENTRANCE_SOURCE";

    /**
     * Shown or hidden opposite to errorLayout: getConfigDataSuccess shows it and hides the error
     * view, and showErrorView does the reverse.
     */
    private RelativeLayout contentLayout;

    private EvaluatePublishPageTitleCardView mTitleBarView;

    /**
     * Scrolled programmatically to bring a card or a focused field into view, both on keyboard
     * show and on a failed submit check.
     */
    NestedScrollView evaluateScrollView;

    private LinearLayout errorLayout;

    /**
     * Completion flags reported by the card listeners. Both start false, and the submit button
     * state is recomputed only when a card calls canSubmit.
     */
    private boolean isRestaurantSubmit;
    private boolean isDeliverySubmit;

    private PublishEvaluateDeliveryCardView deliveryCardView;
    private PublishEvaluateRestaurantCardView restaurantCardView;
    private PublishEvaluateGoodsKayBoardCardView keyBoardGoodsView;

    /**
     * Holds the delayed scroll timers from onRestaurantOtherViewShow, so onDestroy can cancel any
     * still pending.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Created in initData. onActivityResult forwards results to them, and they report back through
     * onPhotosPicked and onCameraCaptureSuccess.
     */
    private PhotoPickerHelper<File> photoPickerHelper;
    private CameraCaptureHelper<File> cameraCaptureHelper;

    /**
     * Convenience overload that passes an empty entrance source.
     */
    public static void startActivity(Context context, String orderSn, String businessType, String trackFromPage) {
        startActivity(context, orderSn, businessType, trackFromPage, "");
    }

    /**
     * A null context makes this a no-op. A context that is not an Activity has no task to join, so
     * the intent gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startActivity(Context context, String orderSn, String businessType, String trackFromPage, String entranceSource) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PublishEvaluateActivity.class);
        intent.putExtra(ORDER_SN, orderSn);
        intent.putExtra(PAGE_FROM_TRACK, trackFromPage);
        intent.putExtra(ORDER_BUSINESS_TYPE, businessType);
        intent.putExtra(ENTRANCE_SOURCE, entranceSource);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected IPresenter.Factory<PublishEvaluatePresenter> createFactory() {
        // Factory the base activity uses to create the presenter returned by getSupportPresenter.
        return PublishEvaluatePresenter::new;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_evaluate_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears the window background so only the layout's own backgrounds are drawn.
        getWindow().setBackgroundDrawable(null);
        initErrorView();
        // Page-view tracking fires once per view setup, keyed by the order number.
        EvaluateTrackUtils.reviewWritePageView(getOrderSn());
        contentLayout = findViewById(R.id.content_layout);
        mTitleBarView = findViewById(R.id.cv_title);
        mTitleBarView.setOnPublishPageTitleBarClickListener(new EvaluatePublishPageTitleCardView.OnPublishPageTitleBarClickListener() {
            @Override
            public void onBackClick() {
                onLeftClickCallback();
            }

            @Override
            public void onSubmitClick() {
                onRightClickCallback();
            }
        });
        evaluateScrollView = findViewById(R.id.evaluate_scroll_view);
        deliveryCardView = findViewById(R.id.publish_evaluate_delivery_card_view);
        deliveryCardView.setDeliveryCardViewListener(new DeliveryCardListener());

        restaurantCardView = findViewById(R.id.publish_evaluate_restaurant_card_view);
        restaurantCardView.setRestaurantCardViewListener(new RestaurantCardListener());

        keyBoardGoodsView = findViewById(R.id.key_board_goods_view);
        keyBoardGoodsView.setOnSelectedGoodsListener(new GoodsKeyBoardCardListener());

        // On keyboard show, the focused view decides the scroll: the restaurant reason field, the
        // expense price field, or any other field, which is treated as belonging to the deliverer
        // card.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height, int screenHeight) {
                View focusView = getWindow().getDecorView().findFocus();
                if (focusView == null) {
                    return;
                }
                // getY of the focused field is relative to its parent, so the card's Y is added to
                // get a scroll position inside the scroll view. This branch also opens the goods
                // shortcut bar.
                if (focusView.getId() == R.id.et_restaurant_reason) {
                    // 需要再加上卡片距离顶部的距离
                    int scrollViewTop = (int) (restaurantCardView.getY() + focusView.getY());
                    evaluateScrollView.smoothScrollTo(0, scrollViewTop);
                    showGoodsLikesView(focusView.getId() == R.id.et_restaurant_reason);
                } else {
                    // The price field sits inside the expense card. Only when the keyboard
                    // overlaps it does the page scroll.
                    if (focusView.getId() == R.id.et_expense_pp_price) {
                        PublishEvaluateExpenseCardView expenseCardView = restaurantCardView.getExpenseCardView();
                        int windowHeight = Utils.getWindowHeight(PublishEvaluateActivity.this);
                        int[] expenseViewLocationOnScreen = Utils.getViewLocationOnScreen(expenseCardView);
                        int exitEditTextHeight = focusView.getMeasuredHeight();
                        // 软键盘掩盖高度
                        int coveredHeight = height - (windowHeight - expenseViewLocationOnScreen[1] - exitEditTextHeight);
                        if (coveredHeight > 0) {
                            int scrollViewTop = coveredHeight + expenseCardView.getMeasuredHeight();
                            evaluateScrollView.smoothScrollTo(0, scrollViewTop);
                        }
                    } else {
                        // Uses the same card-Y-plus-field-Y sum as the restaurant branch, measured
                        // from the deliverer card.
                        int scrollViewTop = (int) (deliveryCardView.getY() + focusView.getY());
                        evaluateScrollView.smoothScrollTo(0, scrollViewTop);
                    }
                }
            }

            @Override
            public void keyBoardHide(int height, int screenHeight) {
                // Hiding the keyboard always closes the goods shortcut bar.
                showGoodsLikesView(false);
                keyBoardGoodsView.close();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result arrives in getConfigDataSuccess or showErrorView. The error view's retry
        // button repeats this same call.
        getSupportPresenter().getPublishEvaluateConfig(getOrderSn(), getOrderBizType());

        // 相册工具初始化
        photoPickerHelper = PhotoPickerHelper.with(File.class, this).setOnResultListener(this);
        // 相机工具初始化
        cameraCaptureHelper = CameraCaptureHelper.with(File.class, this).setOnResultListener(this);
    }

    @Override
    public void getConfigDataSuccess(PublishEvaluateBean responseEntity) {
        // Restores the content layout, which matters when this succeeds after a retry from the
        // error view.
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        // The title data combines the page title with the platform and restaurant score rules.
        mTitleBarView.updateViewWithData(new EvaluatePublishPageTitleCardData(responseEntity.getTitle(), responseEntity.getPlatformScoreRule(), responseEntity.getRestaurantScoreRule()));
        deliveryCardView.bindData(responseEntity.getDelivererInfo(), getOrderSn());
        restaurantCardView.bindData(responseEntity.getRestaurantInfo(), getOrderSn(), getOrderBizType());
        // The goods shortcut bar is bound with the same restaurant info as the restaurant card.
        keyBoardGoodsView.bindData(responseEntity.getRestaurantInfo(), getOrderSn());
    }

    @Override
    public void publishEvaluateSuccess(EvaluateSuccessBean data) {
        // Reads whether every restaurant rating is good and passes it to the success screen before
        // this page finishes.
        EvaluateSuccessV2Activity.Companion.startActivity(this, data, getOrderBizType(), getOrderSn(), restaurantCardView.isAllRestaurantGoodRate());
        finish();
    }

    @Override
    public void onCameraCaptureSuccess(File file) {
        // The camera returns one file. It is wrapped in a mutable list to match the picker's list
        // path.
        ArrayList<File> selectedList = new ArrayList<>(Collections.singletonList(file));
        restaurantCardView.setSelectedImageList(selectedList);
    }

    /**
     * No action, so the restaurant card's images stay as they were.
     */
    @Override
    public void noCameraPermission() {

    }

    @Override
    public void onCameraCaptureCancel() {

    }

    @Override
    public void onPhotosPicked(List<? extends File> images) {
        // An empty pick result is ignored, leaving the card's current images untouched.
        if (CollectionUtils.checkCollectionEmpty(images)) {
            return;
        }
        ArrayList<File> selectedList = new ArrayList<>(images);
        restaurantCardView.setSelectedImageList(selectedList);
    }

    @Override
    public void onPhotosPickedCancel() {

    }

    /**
     * Asks only for camera permission, with a combined photo and storage description. Only
     * onSuccess launches the camera; failure leaves the page unchanged.
     */
    private void requestPermission(int photoNum) {
        String[] requestPermissionList = {Manifest.permission.CAMERA};
        String description = getResources().getString(R.string.dialogDesc_photoPermission)
                + "\n"
                + getResources().getString(R.string.dialogDesc_storagePermission);
        FTPermissionManager manager = new FTPermissionManager();
        manager.request(
                getSupportFragmentManager(),
                new CameraData(requestPermissionList, description),
                new OnRequestPermissionListener() {
                    @Override
                    public void onSuccess(PermissionData permissionData) {
                        cameraCaptureHelper.launch();
                    }

                    @Override
                    public void onFailed(PermissionData permissionData, int code, String message) {

                    }

                    @Override
                    public void onComplete(PermissionData permissionData) {

                    }
                },
                null
        );
    }

    /**
     * 显示或隐藏商品快捷选择栏
     */
    public void showGoodsLikesView(boolean isShowScroll) {
        // Opens the bar when true and closes it otherwise.
        if (isShowScroll) {
            keyBoardGoodsView.show();
        } else {
            keyBoardGoodsView.close();
        }
    }

    private void changeSubmitStatus() {
        // The button is enabled only when both cards report complete input.
        mTitleBarView.setSubmitButtonEnable(isDeliverySubmit && isRestaurantSubmit);
    }

    private String getOrderSn() {
        // The intent getters read extras on each call. The "" fallback covers only a null intent;
        // a missing extra still returns null.
        return getIntent() != null ? getIntent().getStringExtra(ORDER_SN) : "";
    }

    private String getTrackPageFrom() {
        return getIntent() != null ? getIntent().getStringExtra(PAGE_FROM_TRACK) : "";
    }

    /**
     * A missing or empty type falls back to the string form of the WM business type code, so
     * callers always get a non-empty type.
     */
    private String getOrderBizType() {
        String type = getIntent() != null ? getIntent().getStringExtra(ORDER_BUSINESS_TYPE) : null;
        if (TextUtils.isEmpty(type)) {
            type = String.valueOf(OrderBusinessType.WM_BUSINESS_TYPE.getType());
        }
        return type;
    }

    private String getEntranceSource() {
        return getIntent() != null ? getIntent().getStringExtra(ENTRANCE_SOURCE) : "";
    }

    /**
     * Compares string forms because the type travels as a string extra. The resolved value
     * includes the WM fallback.
     */
    private boolean isDianPingType() {
        return TextUtils.equals(String.valueOf(OrderBusinessType.DP_BUSINESS_TYPE.getType()), getOrderBizType());
    }

    private void initErrorView() {
        errorLayout = findViewById(R.id.error_layout);
        // The bean's isShowBtn flag adds a button, and its click reloads the config.
        PlaceholderBean instance = new PlaceholderBean(9);
        instance.isShowBtn = true;
        PlaceholderViewManager placeholderViewManager = new PlaceholderViewManager(this, instance, new PlaceholderClass() {
            @Override
            public void onButtonClick(Context context) {
                super.onButtonClick(context);
                // Retries with the same order number and type. Success hides this layout again.
                getSupportPresenter().getPublishEvaluateConfig(getOrderSn(), getOrderBizType());
            }
        });
        errorLayout.addView(placeholderViewManager);
        // The back icon in the error layout closes the page without the exit confirmation dialog.
        errorLayout.findViewById(R.id.back_iv).setOnClickListener(v -> finishActivity());
    }

    @Override
    public void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void displayPublishEvaluateValidError(EvaluateSaveValidModel model, SubmitEvaluateRequest submitModel) {
        // A missing validation model is reported to Sentry, and the review is submitted anyway
        // rather than blocked.
        if (model == null) {
            SentryMetricsV2.captureMessage("PublishEvaluate", "PublishEvaluateValidError", "发布评价校验数据为空");
            getSupportPresenter().submitEvaluate(submitModel);
            return;
        }
        EvaluatePublishValidTipDialog dialog = new EvaluatePublishValidTipDialog(this, model);
        // With a model, submission happens only when the user confirms in the dialog. Returning
        // null satisfies the block's return type.
        dialog.setConfirmClickBlock(() -> {
            getSupportPresenter().submitEvaluate(submitModel);
            return null;
        });
        dialog.showDialog();
    }


    /**
     * Stores the deliverer card's completion state and refreshes the submit button.
     */
    private class DeliveryCardListener implements PublishEvaluateDeliveryCardView.DeliveryCardViewListener {

        @Override
        public void canSubmit(boolean canSubmit) {
            isDeliverySubmit = canSubmit;
            changeSubmitStatus();
        }
    }

    private class RestaurantCardListener implements PublishEvaluateRestaurantCardView.RestaurantCardViewListener {

        @Override
        public void uploadImg(int photoNum) {
            // photoNum becomes the picker's maximum selection count.
            showPickPhotoDialog(photoNum);
        }

        @Override
        public void canSubmit(boolean canSubmit) {
            isRestaurantSubmit = canSubmit;
            changeSubmitStatus();
        }

        @Override
        public void onEditTextFocusChanged(boolean hasFocus) {
            // Focus in the restaurant text field toggles the goods shortcut bar.
            showGoodsLikesView(hasFocus);
        }

        @Override
        public void onRestaurantOtherViewShow() {
            // 延迟200毫秒后再滚动
            compositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                        // 如果显示配送员评价，页面自动滚动至餐厅评价View置顶查看
                        if (deliveryCardView.getVisibility() == View.VISIBLE) {
                            // Scrolls to 200 px above the restaurant card, so a card at Y 1200
                            // scrolls to 1000.
                            int scrollViewTop = (int) restaurantCardView.getY();
                            evaluateScrollView.smoothScrollTo(0, scrollViewTop - 200);
                        }
                    }, throwable -> {
                    }));
        }
    }

    private class GoodsKeyBoardCardListener implements PublishEvaluateGoodsKayBoardCardView.OnSelectedGoodsListener {

        @Override
        public void onGoodsClicked(String goods) {
            // Empty goods names are ignored so no blank highlight is applied.
            if (restaurantCardView != null && !TextUtils.isEmpty(goods)) {
                restaurantCardView.setHighLightContent(goods);
            }
        }
    }

    public void onLeftClickCallback() {
        // The title bar's back button goes through the exit confirmation, the same as a system
        // back press from the content view.
        finishActivityDialog();
    }

    /**
     * Checks run in order, and each one that fails stops submission. Deliverer completeness comes
     * first, then restaurant completeness, then uploads still in progress, then failed uploads.
     */
    public void onRightClickCallback() {
        EvaluateTrackUtils.reviewWriteSubmitClick(getOrderSn(), getTrackPageFrom());
        if (!isDeliverySubmit) {
            deliveryCardView.requiredTipsToast();
            // Scrolls to the incomplete card so the user sees the required-field hint.
            evaluateScrollView.smoothScrollTo(0, (int) deliveryCardView.getY());
            return;
        }
        if (!isRestaurantSubmit) {
            restaurantCardView.requiredTipsToast();
            evaluateScrollView.smoothScrollTo(0, (int) restaurantCardView.getY());
            return;
        }
        // Blocks submission while images are still uploading; the user must tap submit again
        // later.
        if (restaurantCardView.isImageUploading()) {
            FTToast.INSTANCE.showToast(this, R.string.publish_evaluate_uploading_image);
            return;
        }
        // Failed uploads open a dialog that lets the user retry or submit anyway.
        int failImageSize = restaurantCardView.getUploadFiledImageSize();
        if (failImageSize > 0) {
            showUploadImgFailedDialog(failImageSize);
            return;
        }
        submitEvaluate();
    }

    private void submitEvaluate() {
        // Gathers business type, order number, the deliverer review, the shop review, the
        // evaluated goods and the entrance source into one request.
        SubmitEvaluateRequest submitRequest = new SubmitEvaluateRequest.Builder()
                .setBusinessType(getOrderBizType())
                .setOrderSn(getOrderSn())
                .setDelivererReview(deliveryCardView.getDelivererRequest())
                .setShopReview(restaurantCardView.getShopRequest())
                .setGoodsReviews(restaurantCardView.getEvaluatedGoods())
                .setEntranceSource(getEntranceSource())
                .build();
        // The request goes to validation first. The presenter answers through
        // displayPublishEvaluateValidError, which performs the actual submit.
        getSupportPresenter().checkEvaluateData(submitRequest);
    }

    private void showUploadImgFailedDialog(int failedNum) {
        // Picks the plural text for more than one failure and the singular text otherwise. For
        // example, 3 failures use the images text and 1 uses the single text.
        String desc = failedNum > 1 ? String.format(getString(R.string.publish_evaluate_upload_failed_images_dialog_desc), Integer.toString(failedNum))
                : String.format(getString(R.string.publish_evaluate_upload_failed_dialog_desc), Integer.toString(failedNum));
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setContent(desc)
                .setRightButton(getString(R.string.publish_evaluate_upload_failed_dialog_retry), (view, promptDialog) -> {
                    promptDialog.dismiss();
                    restaurantCardView.uploadSelectedList();
                })
                .setLeftButton(getString(R.string.publish_evaluate_upload_failed_dialog_cancel), (view, promptDialog) -> {
                    promptDialog.dismiss();
                    submitEvaluate();
                })
                .build(this).showDialog();
    }

    private void finishActivity() {
        this.finish();
    }

    private void finishActivityDialog() {
        // Tracks that the exit confirmation was shown.
        EvaluateTrackUtils.commonParamTrack("ReviewWritePopView");
        new PromptDialog.Builder()
                .setDismissOnTouchOutside(false)
                .setTitle(getString(R.string.publish_evaluate_exit_dialog_title))
                .setContent(deliveryCardView.getVisibility() == View.VISIBLE ?
                        getString(R.string.publish_evaluate_exit_dialog_desc)
                        : getString(R.string.publish_evaluate_restaurant_exit_dialog_desc))
                .setRightButton(getString(R.string.publish_evaluate_exit_dialog_continue), (view, promptDialog) -> {
                    EvaluateTrackUtils.reviewWritePopClick(false);
                    promptDialog.dismiss();
                })
                .setLeftButton(getString(R.string.publish_evaluate_exit_dialog_leave), (view, promptDialog) -> {
                    EvaluateTrackUtils.reviewWritePopClick(true);
                    promptDialog.dismiss();
                    finishActivity();
                })
                .build(this)
                .showDialog();
    }

    @Override
    public void onBackPressed() {
        // From the error layout, back exits directly, since there is no input to lose; otherwise
        // it asks for confirmation.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            finishActivity();
        } else {
            finishActivityDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes pending timers and leaves the container reusable.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            compositeDisposable.clear();
        }
    }

    private void showPickPhotoDialog(int photoNum) {
        // Taking a photo goes through the camera permission request first. Selecting opens the
        // picker limited to photoNum images.
        final MediaSelectorBottomDialog dialog = new MediaSelectorBottomDialog(this, SupportType.IMAGE);
        dialog.setOnActionListener(new OnActionListener() {

            @Override
            public void onTakeAction() {
                requestPermission(photoNum);
            }

            @Override
            public void onSelectAction() {
                photoPickerHelper.setMaxSelectCount(photoNum).launch();
            }
        });
        dialog.showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to both helpers. The null checks guard against results arriving
        // before initData has created them.
        super.onActivityResult(requestCode, resultCode, data);
        if (photoPickerHelper != null) {
            photoPickerHelper.handleActivityResult(requestCode, resultCode, data);
        }
        if (cameraCaptureHelper != null) {
            cameraCaptureHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public LifecycleOwner getPageLifecycleOwner() {
        return this;
    }

}
