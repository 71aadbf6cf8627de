/*
 * Shows a bottom dialog that offers the coupons of a discount reminder: a header, a horizontal
 * snapping coupon list, an action button, an HTML description and a countdown. bindData must store
 * the model before initView runs, because initView returns early without it and leaves every view
 * field unset. couponDtoBean is state shared by the button click handler, the adapter and
 * getTypeResource, which all read its status to pick actions, colours and backgrounds. Callers
 * push refreshed data through updateView and drive the button with receiveButtonLoading,
 * receiveButtonFinish and receiveButtonCancel. When the countdown ends, the timer marks the DTO as
 * ended, redraws and reports onTimeOut.
 */
package com.ca.jalvabex.other.bottomview.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import ca.jalvabex.android.login.FTLoginUnifyManager;
import ca.jalvabex.android.other.R;
import ca.jalvabex.android.utils.CollectionUtils;
import ca.jalvabex.android.widgets.dialog.CustomBottomDialog;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;
import ca.jalvabex.common.html.FTHtmlCompat;
import ca.jalvabex.common.utils.UserInfoHolder;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.home.CouponButtonStatus;
import com.ca.jalvabex.model.home.CouponsBeanType;
import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel;
import com.ca.jalvabex.model.home.DiscountReminderCouponModel;
import com.ca.jalvabex.model.home.DiscountReminderModel;
import com.ca.jalvabex.other.OtherServiceHelper;
import com.ca.jalvabex.other.bottomview.track.HomeDiscountPerceptionGioUtils;
import com.ca.jalvabex.other.bottomview.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页折扣提醒的领券弹窗
 */
public class HomeReceiveCouponsDialog extends CustomBottomDialog {

  /**
   * Set only by bindData; every listener below reads its id and user group for callbacks and
   * tracking.
   */
  private DiscountReminderModel mDiscountReminderModel;
  private AppCompatTextView tvCategory;
  private AppCompatTextView tvTitle;
  private ReceiveLoadingButtonView receiveLoadingButtonView;
  private ReceiveCouponCountdownView receiveTime;
  /**
   * Shared with the adapter by reference; initView swaps in the DTO's own list before the adapter
   * is built, and updateView only clears and refills it, so the adapter never needs a new list.
   */
  private List<DiscountReminderCouponModel> couponsList = new ArrayList<>();
  private RecyclerView rvCouponsList;
  private CouponsListAdapter adapter;
  private ReceiveCouponsCountDownTimer receiveCouponsCountDownTimer;
  /**
   * Current coupon data. updateView replaces it and the timer's onFinish changes its status, and
   * the adapter rereads it on each bind.
   */
  private DiscountReminderCouponDtoModel couponDtoBean;
  private AnimatorSet animatorSet;
  private AppCompatTextView tvCouponsDescribe;
  private OnDialogClickListener onDialogClickListener;

  public HomeReceiveCouponsDialog(@NonNull Context context) {
    super(context);
  }

  public HomeReceiveCouponsDialog(@NonNull Context context, OnDialogClickListener onDialogClickListener) {
    super(context);
    this.onDialogClickListener = onDialogClickListener;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.home_receive_coupons_dialog;
  }

  @Override
  protected void initView() {
    if (mDiscountReminderModel == null || mDiscountReminderModel.getCouponDto() == null) {
      return;
    }
    couponDtoBean  = mDiscountReminderModel.getCouponDto();
    GlideImageViewCompat imageView = findViewById(R.id.img_icon);
    tvCategory = findViewById(R.id.tv_category);
    tvTitle = findViewById(R.id.tv_title);
    receiveTime = findViewById(R.id.receive_time);
    receiveLoadingButtonView = findViewById(R.id.receive_loading_button_view);
    tvCouponsDescribe = findViewById(R.id.tv_coupons_describe);

    imageView.loadThumbnail(Utils.assembleImageUrl(couponDtoBean.getIcon()), 85,
        null, null, null);
    tvCategory.setText(couponDtoBean.getCategory());
    tvTitle.setText(couponDtoBean.getTitle());

    // Must run before initRecyclerView, which hands this exact list to the adapter.
    couponsList           = couponDtoBean.getCouponList();
    initRecyclerView();
    receiveLoadingButtonView.updateView(mDiscountReminderModel.getCouponDto());
    // Only two states act: available coupons go to the listener for claiming, received coupons
    // open the DTO's link; any other status makes the click do nothing.
    receiveLoadingButtonView.setOnClickListener(v -> {
      if (mDiscountReminderModel != null) {
        if (couponDtoBean.isCouponsAvailable()) {
          if (onDialogClickListener != null) {
            onDialogClickListener.onReceiveCouponClick(mDiscountReminderModel.getId());
          }
          HomeDiscountPerceptionGioUtils.INSTANCE.reportCouponCollectPageCollectButtonClick(
            mDiscountReminderModel.getId(), mDiscountReminderModel.getUserGroup()
          );
        } else if (couponDtoBean.isCouponsReceived()) {
          OtherServiceHelper.INSTANCE.startLinkSkip(getContext(), couponDtoBean.getLinkToUrl());
          HomeDiscountPerceptionGioUtils.INSTANCE.reportCouponCollectPageReceivedButtonClick(
            mDiscountReminderModel.getId(), mDiscountReminderModel.getUserGroup()
          );
        }
      }
    });

    // An empty or null description hides the view; otherwise it is parsed as HTML.
    tvCouponsDescribe.setVisibility(TextUtils.isEmpty(couponDtoBean.getDescription()) ? View.GONE: View.VISIBLE);
    tvCouponsDescribe.setText(TextUtils.isEmpty(couponDtoBean.getDescription()) ? "" :
      Html.fromHtml(couponDtoBean.getDescription()));

    tvCouponsDescribe.setOnClickListener(v -> {
      // Logged-out users are sent to login; logged-in users open the coupons screen, and the click
      // is tracked only when redemption has ended.
      if (!UserInfoHolder.getmInstance().isLogin()){
        FTLoginUnifyManager.getInstance().startLogin(getContext());
      }else{
        OtherServiceHelper.INSTANCE.startDisplayCouponsActivity(getContext());
        if (couponDtoBean.isCouponsRedemptionEnds()) {
          HomeDiscountPerceptionGioUtils.INSTANCE.reportCouponCollectPageTextLinkClick(
            mDiscountReminderModel.getId(), mDiscountReminderModel.getUserGroup()
          );
        }
      }
    });

    // DateUtils turns the end time into remaining milliseconds; startTimeCountDown hides the
    // countdown when that is zero or less.
    if (couponDtoBean.isCouponsAvailable() && couponDtoBean.getEndTime() != null) {
      startTimeCountDown(DateUtils.INSTANCE.getCountDownTime(couponDtoBean.getEndTime()));
    }

    // Runs last so that all six animated views, including the list from initRecyclerView, are
    // already bound.
    startInitAnimate();
  }

  /**
   * Horizontal list with a PagerSnapHelper, so a swipe settles on a single coupon card.
   */
  private void initRecyclerView(){
    rvCouponsList = findViewById(R.id.rv_coupons_list);
    adapter = new CouponsListAdapter(couponsList);
    rvCouponsList.setAdapter(adapter);
    rvCouponsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    rvCouponsList.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
          @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // First card gets a 55 dp left inset, and with more than one coupon the last card gets a
        // 40 dp right inset. With 3 coupons: position 0 gets left 55, position 2 gets right 40,
        // position 1 gets none; with 1 coupon only the left inset applies.
        int position = parent.getChildLayoutPosition(view);
        if (position == 0) {
          outRect.set(Utils.dip2px(getContext(), 55), 0, 0, 0);
        } else{
          if ((!CollectionUtils.checkCollectionEmpty(couponsList)
              && couponsList.size() > 1
              && position + 1 == couponsList.size())){
            outRect.set(0, 0, Utils.dip2px(getContext(), 40), 0);
          }
        }
      }
    });
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    pagerSnapHelper.attachToRecyclerView(rvCouponsList);
  }

  /**
   * Only stores the model; it does not refresh views, so calling it after initView has no visible
   * effect until updateView.
   */
  public void bindData(DiscountReminderModel data) {
    mDiscountReminderModel = data;
  }

  /**
   * The six fades start together but their delays stagger them: title and countdown at 100 ms,
   * category at 300, list at 500, button and description at 700. Each lasts 1000 ms, so the last
   * one ends at 1700 ms.
   */
  private void startInitAnimate() {
    animatorSet = new AnimatorSet();
    ObjectAnimator titleAnimator = getViewAlphaAnimator(tvTitle, 100);
    ObjectAnimator timeAnimator = getViewAlphaAnimator(receiveTime, 100);
    ObjectAnimator categoryAnimator = getViewAlphaAnimator(tvCategory, 300);
    ObjectAnimator couponListAnimator = getViewAlphaAnimator(rvCouponsList, 500);
    ObjectAnimator buttonAnimator = getViewAlphaAnimator(receiveLoadingButtonView, 700);
    ObjectAnimator describeAnimator = getViewAlphaAnimator(tvCouponsDescribe, 700);

    animatorSet.playTogether(
      titleAnimator,
      timeAnimator,
      categoryAnimator,
      couponListAnimator,
      buttonAnimator,
      describeAnimator
    );
    animatorSet.start();
  }

  private ObjectAnimator getViewAlphaAnimator(View view, long startDelay) {
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
    animator.setStartDelay(startDelay);
    animator.setDuration(1000);
    return animator;
  }

  private class CouponsListAdapter extends BaseQuickAdapter<DiscountReminderCouponModel, BaseViewHolder>{

    public CouponsListAdapter(@Nullable List<DiscountReminderCouponModel> data) {
      super(R.layout.item_receive_coupons_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper,
        @Nullable DiscountReminderCouponModel item) {
      // Null items are left unbound.
      if (item == null) {
        return;
      }
      helper.setBackgroundRes(R.id.iv_coupons_type, getTypeResource(item.getCouponType()));
      helper.setText(R.id.tv_coupon_name, item.getTitle());
      // Every text colour in a card switches to the same grey once redemption has ended, so the
      // whole card reads as expired.
      helper.setTextColor(R.id.tv_coupon_name, couponDtoBean.isCouponsRedemptionEnds() ?
        getResources().getColor(R.color.common_color_B8B9BA) : getResources().getColor(R.color.color_333333));
      helper.setText(R.id.tv_coupon_description, item.getDescription());
      helper.setTextColor(R.id.tv_coupon_description, couponDtoBean.isCouponsRedemptionEnds() ?
        getResources().getColor(R.color.common_color_B8B9BA) : getResources().getColor(R.color.color_999999));
      // The description and shop row are toggled by whether their text is empty.
      helper.setGone(R.id.tv_coupon_description, !TextUtils.isEmpty(item.getDescription()));
      helper.setText(R.id.tv_restaurant_name, item.getShopName());
      helper.setTextColor(R.id.tv_restaurant_name, couponDtoBean.isCouponsRedemptionEnds() ?
        getResources().getColor(R.color.common_color_B8B9BA) : getResources().getColor(R.color.color_999999));
      helper.setGone(R.id.ll_restaurant_item, !TextUtils.isEmpty(item.getShopName()));
      helper.setGone(R.id.tv_coupons_percent, !item.isFixedCompat());
      // Fixed coupons show the display price; other coupons show the percentage in the same price
      // field.
      if (item.isFixedCompat()) {
        helper.setGone(R.id.tv_coupons_percent, false);
        helper.setText(R.id.tv_coupon_price, item.getDisplayPrice());
      } else {
        helper.setText(R.id.tv_coupon_price, item.getPercent());
      }

      helper.setTextColor(R.id.tv_coupon_price, couponDtoBean.isCouponsRedemptionEnds() ?
        getResources().getColor(R.color.common_color_B8B9BA) : getResources().getColor(R.color.common_color_FA4F45));

      helper.setTextColor(R.id.tv_coupons_percent, couponDtoBean.isCouponsRedemptionEnds() ?
        getResources().getColor(R.color.common_color_B8B9BA) : getResources().getColor(R.color.common_color_FA4F45));
    }

  }

  /**
   * The cash and platform type codes get their own backgrounds and any other code falls back to
   * the merchant one. Each has a grey variant chosen when redemption has ended.
   */
  private int getTypeResource(Integer type) {
    if (type == CouponsBeanType.TYPE_CASH.getTypeCode()) {
      return couponDtoBean.isCouponsRedemptionEnds() ? R.drawable.home_bg_coupons_cash_grey :
        R.drawable.home_bg_coupons_cash;
    }
    if (type == CouponsBeanType.TYPE_PLATFORM.getTypeCode()) {
      return couponDtoBean.isCouponsRedemptionEnds() ? R.drawable.home_bg_coupons_platform_grey :
        R.drawable.home_bg_coupons_platform;
    }
    return couponDtoBean.isCouponsRedemptionEnds() ? R.drawable.home_bg_coupons_merchants_grey :
      R.drawable.home_bg_coupons_merchants;
  }

  /**
   * Any earlier timer is cancelled first so that two timers never tick on the same view; the new
   * one ticks every 1000 ms.
   */
  private void startTimeCountDown(long countdownTime) {
    cancelTimeCountDown();
    if (countdownTime <= 0) {
      receiveTime.setVisibility(View.GONE);
    } else {
      receiveTime.setVisibility(View.VISIBLE);
      receiveCouponsCountDownTimer = new ReceiveCouponsCountDownTimer(countdownTime, 1000);
      receiveCouponsCountDownTimer.start();
    }
  }

  private class ReceiveCouponsCountDownTimer extends CountDownTimer {

    public ReceiveCouponsCountDownTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // Ticks are ignored once the countdown view is hidden, as updateView does when coupons are
      // received or ended.
      if (receiveTime.getVisibility() == View.VISIBLE) {
        receiveTime.updateViewWithData(millisUntilFinished);
      }
    }

    @Override
    public void onFinish() {
      // Marks the DTO as ended before redrawing, so updateView greys the list, relabels the button
      // and hides the countdown; only then is the listener told.
      couponDtoBean.setButtonStatus(CouponButtonStatus.COUPONS_REDEMPTION_ENDS.getStatus());
      updateView(couponDtoBean);
      if (onDialogClickListener != null) {
        onDialogClickListener.onTimeOut(mDiscountReminderModel.getId());
      }
    }
  }

  /**
   * The null check covers dialogs where no countdown was ever started.
   */
  private void cancelTimeCountDown() {
    if (receiveCouponsCountDownTimer != null) {
      receiveCouponsCountDownTimer.cancel();
    }
  }

  /**
   * 更新弹窗数据
   */
  public void updateView(DiscountReminderCouponDtoModel couponDto) {
    // A null DTO is ignored. The views must already be bound by initView, since every later line
    // uses them.
    if (couponDto == null) {
      return ;
    }
    this.couponDtoBean = couponDto;
    // Clearing and refilling in place keeps the adapter's list reference valid. The source is
    // copied first, so a DTO that owns this same list still refills it.
    List<DiscountReminderCouponModel> newList = couponDto.getCouponList() == null ? null
        : new ArrayList<>(couponDto.getCouponList());
    couponsList.clear();
    if (!CollectionUtils.checkCollectionEmpty(newList)) {
      couponsList.addAll(newList);
    }
    // The button restyles itself from the new status.
    receiveLoadingButtonView.updateView(couponDto);


    // The countdown is stopped only for received or ended coupons; this method never starts a new
    // one, even when the new end time differs.
    if (couponDto.isCouponsReceived() || couponDto.isCouponsRedemptionEnds()) {
      receiveTime.setVisibility(View.GONE);
      cancelTimeCountDown();
    }

    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }

    // Same empty rule as in initView, but parsed through FTHtmlCompat with flag 0.
    tvCouponsDescribe.setVisibility(TextUtils.isEmpty(couponDto.getDescription()) ? View.GONE: View.VISIBLE);
    tvCouponsDescribe.setText(TextUtils.isEmpty(couponDto.getDescription()) ? "" :
      FTHtmlCompat.INSTANCE.fromHtml(couponDto.getDescription(), 0));
  }

  /**
   * Shows the spinner and hides the received icon while a claim request is running;
   * receiveButtonFinish shows the icon, and receiveButtonCancel hides both.
   */
  public void receiveButtonLoading() {
    receiveLoadingButtonView.loadingStatus();
  }

  public void receiveButtonFinish() {
    receiveLoadingButtonView.finishStatus();
  }

  public void receiveButtonCancel() {
    receiveLoadingButtonView.cancelStatus();
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the timer and the fade-in so that neither keeps updating views after the dialog leaves
    // the window.
    cancelTimeCountDown();
    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    }
  }

  /**
   * Both callbacks receive the reminder model's id.
   */
  public interface OnDialogClickListener {
    void onReceiveCouponClick(String messageId);
    void onTimeOut(String messageId);
  }
}
