/*
 * Shows a bottom banner for a discount reminder, as either one remote image or an icon with title
 * and subtitle over a dome background; bindData picks which. bindData stores the model and
 * activity type that the click, close and reporting paths read, so clicks do nothing until it has
 * bound a model. For the activity-tips type, a click opens a coupon dialog whose button events are
 * relayed to the listener given to setOnDialogClickListener. For other types, a click follows the
 * coupon link and asks the host listener to close the banner. updatePerceptionDialog and
 * updateCouponDtoData write later coupon state back into the stored model and the open dialog.
 */
package com.ca.jalvabex.other.bottomview.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.jalvabex.android.other.R;
import ca.jalvabex.android.widgets.image.GlideImageView;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel;
import com.ca.jalvabex.model.home.DiscountReminderModel;
import com.ca.jalvabex.model.home.HomeBottomActivityType;
import com.ca.jalvabex.model.home.ImageTextModel;
import com.ca.jalvabex.other.OtherServiceHelper;
import com.ca.jalvabex.other.bottomview.track.HomeDiscountPerceptionGioUtils;
import com.ca.jalvabex.other.bottomview.utils.DateUtils;

import jalvabex.common.android.prompt.toast.FTToast;

public class HomeDiscountPerceptionView extends RelativeLayout {
    public HomeDiscountPerceptionView(Context context) {
        super(context);
        initView(context);
    }

    public HomeDiscountPerceptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeDiscountPerceptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HomeDiscountPerceptionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private GlideImageView imgPreferentialView;
    private RelativeLayout rlPreferentialView;
    private String activityType;
    private HomeReceiveCouponsDialog homeReceiveCouponsDialog;

    private void initView(Context context) {
        // Inflating into this view attaches the layout as its children, which the findViewById
        // calls below and in initBgColorView depend on.
        inflate(context, R.layout.home_bottom_discount_perception_layout, this);
        imgPreferentialView = findViewById(R.id.img_preferential_view);
        rlPreferentialView = findViewById(R.id.rl_preferential_view);
        ImageView ivClose = findViewById(R.id.iv_close);
        // The host is told to close only when a model with a non-empty id is bound. The close
        // report is attempted in every case and returns early by itself when there is no model.
        ivClose.setOnClickListener(v -> {
            if (mHomeBottomActivityViewListener != null) {
                if (discountReminderModel != null && !TextUtils.isEmpty(discountReminderModel.getId())) {
                    mHomeBottomActivityViewListener.onCloseViewClick(discountReminderModel.getId());
                }
            }
            onViewCloseReport();
        });
        // A tap anywhere on the banner sends the click report first and then performs the
        // type-specific action.
        setOnClickListener(v -> {
            onViewClickedReport();
            handleDiscountPerceptionClick();
        });
    }

    private void handleDiscountPerceptionClick() {
        if (discountReminderModel == null) {
            return;
        }
        // Any type other than activity tips counts as a plain reminder.
        if (!isActivityTip()) {
            //点击提醒优惠券，跳转链接
            OtherServiceHelper.INSTANCE.startLinkSkip(getContext(), discountReminderModel.getCouponReceivedUrl());
            doCloseBottomView(discountReminderModel.getId());
            return;
        }
        //弹框领券
        DiscountReminderCouponDtoModel couponDto = discountReminderModel.getCouponDto();
        // Without a coupon or an end time there is no way to check expiry, so no dialog is shown.
        if (couponDto == null || couponDto.getEndTime() == null) {
            return;
        }
        //判断活动是否结束
        long time = DateUtils.INSTANCE.getCountDownTime(couponDto.getEndTime());
        // A countdown of zero or less means the activity has ended, so the user sees a toast and
        // the banner is asked to close instead of opening the dialog.
        if (time <= 0) {
            FTToast.INSTANCE.showToast(getContext(), getContext().getString(R.string.receive_coupon_activity_end));
            doCloseBottomView(discountReminderModel.getId());
            return;
        }
        // Each click builds a new dialog and replaces the reference, so updatePerceptionDialog
        // only reaches the most recent one.
        homeReceiveCouponsDialog = new HomeReceiveCouponsDialog(getContext(), dialogClickListener);
        homeReceiveCouponsDialog.bindData(discountReminderModel);
        homeReceiveCouponsDialog.showDialog();
    }

    /**
     * This view does not change its own visibility here; it only sends the close request, and only
     * when a listener is set and the id is non-empty.
     */
    private void doCloseBottomView(String id) {
        if (mHomeBottomActivityViewListener != null && !TextUtils.isEmpty(id)) {
            mHomeBottomActivityViewListener.onCloseViewClick(id);
        }
    }

    private HomeBottomActivityViewListener mHomeBottomActivityViewListener;
    private DiscountReminderModel discountReminderModel;

    /**
     * On a null model or empty type, the view is hidden and returns before storing anything, so a
     * previously bound model and type stay in place.
     */
    public void bindData(String discountReminderType, DiscountReminderModel discountReminderModel) {
        if (discountReminderModel == null || TextUtils.isEmpty(discountReminderType)) {
            setVisibility(GONE);
            return;
        }
        this.discountReminderModel = discountReminderModel;
        this.activityType = discountReminderType;
        // The view report is sent before the layout is chosen, so it is sent even when neither an
        // image nor image text exists and the view ends up hidden.
        onViewBrowserReport();
        // A non-empty image URL takes precedence, and the image-text layout is used only without
        // one.
        if (!TextUtils.isEmpty(discountReminderModel.getImage())) {
            imgPreferentialView.setVisibility(VISIBLE);
            rlPreferentialView.setVisibility(GONE);
            imgPreferentialView.loadImageByUrl(Utils.assembleImageUrl(discountReminderModel.getImage()));
            showView();
        } else {
            if (discountReminderModel.getImageText() != null) {
                imgPreferentialView.setVisibility(GONE);
                rlPreferentialView.setVisibility(VISIBLE);
                initBgColorView(discountReminderModel.getImageText());
                showView();
            } else {
                setVisibility(GONE);
            }
        }
    }

    /**
     * The listener hears about readiness on every successful bind, not just the first.
     */
    private void showView() {
        setVisibility(VISIBLE);
        if (mHomeBottomActivityViewListener != null) {
            mHomeBottomActivityViewListener.onViewGetReadyVisible();
        }
    }

    /**
     * The coupon is replaced only on an already bound model. A null coupon or an unbound view
     * leaves everything unchanged.
     */
    public void updateCouponDtoData(DiscountReminderCouponDtoModel couponDtoModel) {
        if (this.discountReminderModel != null && couponDtoModel != null) {
            this.discountReminderModel.setCouponDto(couponDtoModel);
        }
    }

    private void initBgColorView(ImageTextModel imageTextModel) {
        if (imageTextModel == null) {
            return;
        }
        GlideImageView iconHeader = findViewById(R.id.iv_header);
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSubTitle = findViewById(R.id.tv_sub_title);
        DiscountPerceptionCanvasBGView discountPerceptionCanvasBGView = findViewById(R.id.canvas_bg_view);
        iconHeader.setErrorHolder(0).setPlaceHolder(0).loadImageByUrl(Utils.assembleImageUrl(imageTextModel.getIcon()));
        // The large text is parsed as HTML markup, and a null or empty value shows as an empty
        // string.
        tvTitle.setText(TextUtils.isEmpty(imageTextModel.getLargeText()) ? "" : Html.fromHtml(imageTextModel.getLargeText()));
        tvSubTitle.setText(imageTextModel.getSmallText());
        // An empty colour string makes the background view fall back to its default resource
        // colour.
        discountPerceptionCanvasBGView.setBgColor(imageTextModel.getBgColor());
    }

    public void closeViewNoAnimation() {
        setVisibility(GONE);
    }

    public void setHomeBottomActivityViewListener(HomeBottomActivityViewListener homeBottomActivityViewListener) {
        this.mHomeBottomActivityViewListener = homeBottomActivityViewListener;
    }

    private HomeReceiveCouponsDialog.OnDialogClickListener mOnDialogClickListener;

    public void setOnDialogClickListener(HomeReceiveCouponsDialog.OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    /**
     * This fixed relay lets each dialog be built before or after the outer listener is set. Each
     * event reaches whichever listener is set at that moment, or is dropped when none is set.
     */
    private final HomeReceiveCouponsDialog.OnDialogClickListener dialogClickListener = new HomeReceiveCouponsDialog.OnDialogClickListener() {
        @Override
        public void onReceiveCouponClick(String id) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onReceiveCouponClick(id);
            }
        }

        @Override
        public void onTimeOut(String id) {
            if (mOnDialogClickListener != null) {
                mOnDialogClickListener.onTimeOut(id);
            }
        }
    };

    /**
     * The check compares the type string stored by bindData with the activity-tips type, so it is
     * false until bindData has stored a type.
     */
    private boolean isActivityTip(){
        return TextUtils.equals(activityType, HomeBottomActivityType.ACTIVITY_TIPS.getType());
    }

    /**
     * Does nothing until a dialog has been created. The order is: reset the receive button, toast
     * any message, store the new coupon in the model, then refresh the dialog from it.
     */
    public void updatePerceptionDialog(DiscountReminderCouponDtoModel dtoModel) {
        if (dtoModel != null && homeReceiveCouponsDialog != null) {
            homeReceiveCouponsDialog.receiveButtonCancel();
            if (!TextUtils.isEmpty(dtoModel.getToastText())) {
                FTToast.INSTANCE.showToast(getContext(), dtoModel.getToastText());
            }
            updateCouponDtoData(dtoModel);
            homeReceiveCouponsDialog.updateView(dtoModel);
        }
    }

    //=================================================gio=======================================================
    private void onViewBrowserReport() {
        // Activity-tips banners report a claim-coupon view, and other types report a remind-coupon
        // view, each with the model id and user group.
        if (discountReminderModel == null) {
            return;
        }
        if (isActivityTip()) {
            HomeDiscountPerceptionGioUtils.INSTANCE.reportClaimCouponsViewEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup());
        } else {
            HomeDiscountPerceptionGioUtils.INSTANCE.reportRemindCouponsViewEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup());
        }
    }

    private void onViewClickedReport() {
        if (discountReminderModel == null) {
            return;
        }
        if (isActivityTip()) {
            // The claim path also sends the coupon button status, converted to a string.
            HomeDiscountPerceptionGioUtils.INSTANCE.reportCollectCouponsPageViewEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup(), String.valueOf(discountReminderModel.getCouponDtoBtnStatus()));
        } else {
            HomeDiscountPerceptionGioUtils.INSTANCE.reportRemindCouponsClickEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup());
        }
    }

    private void onViewCloseReport() {
        if (discountReminderModel == null) {
            return;
        }
        // Close events are split by the same activity-tips check as the view and click reports.
        if (isActivityTip()) {
            HomeDiscountPerceptionGioUtils.INSTANCE.reportClaimCouponsCloseEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup());
        } else {
            HomeDiscountPerceptionGioUtils.INSTANCE.reportRemindCouponsCloseEvent(discountReminderModel.getId(), discountReminderModel.getUserGroup());
        }
    }
    //=================================================gio=======================================================
}
