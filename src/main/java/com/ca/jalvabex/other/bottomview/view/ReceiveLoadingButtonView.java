/*
 * Draws the dialog's coupon action button as a rounded pill with a label, a received icon and a
 * progress spinner inflated into itself. updateView styles it from the coupon DTO's status.
 * loadingStatus, finishStatus and cancelStatus only toggle the icon and spinner, and keep the
 * label and background.
 */
package com.ca.jalvabex.other.bottomview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ca.jalvabex.android.other.R;
import ca.jalvabex.common.utils.Utils;

import com.ca.jalvabex.model.home.DiscountReminderCouponDtoModel;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public class ReceiveLoadingButtonView extends RelativeLayout {

  private AppCompatTextView tvReceiveCoupons;
  private AppCompatImageView ivCouponsReceived;
  private ProgressBar progressBar;

  public ReceiveLoadingButtonView(Context context) {
    super(context);
    initView(context);
  }

  public ReceiveLoadingButtonView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ReceiveLoadingButtonView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public ReceiveLoadingButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * Every constructor ends here; the layout is attached to this view, so the children can be found
   * by id on it.
   */
  private void initView(Context context) {
    LayoutInflater.from(context).inflate(R.layout.home_receive_button_layout, this, true);
    tvReceiveCoupons = findViewById(R.id.tv_receive_coupons);
    ivCouponsReceived = findViewById(R.id.iv_coupons_received);
    progressBar = findViewById(R.id.progress_bar);
  }

  public void updateView(DiscountReminderCouponDtoModel item) {
    if (item == null) {
      return;
    }
    setReceiveButtonStatus(item);
  }

  /**
   * Icon and spinner are reset first so that stale loading state never survives a restyle. The
   * ended state uses a fixed label, white text and a grey 24 dp pill and ignores the DTO's
   * colours. Otherwise label and colours come from the DTO through Color.parseColor, which throws
   * IllegalArgumentException on a string it cannot parse. An empty colour keeps whatever was set
   * before.
   */
  private void setReceiveButtonStatus(DiscountReminderCouponDtoModel item) {
    ivCouponsReceived.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
    if (item.isCouponsRedemptionEnds()){
      tvReceiveCoupons.setText(getResources().getString(R.string.receive_redemption_ends));
      tvReceiveCoupons.setTextColor(getResources().getColor(R.color.color_FFFFFF));
      GradientDrawable gradientDrawable = new GradientDrawable();
      gradientDrawable.setColor(getResources().getColor(R.color.common_color_CCCCCC));
      gradientDrawable.setCornerRadius(Utils.dip2px(getContext(), 24));
      setBackground(gradientDrawable);
    }else{
      tvReceiveCoupons.setText(item.getBtnText());
      if (!TextUtils.isEmpty(item.getBtnFontColor())) {
        tvReceiveCoupons.setTextColor(Color.parseColor(item.getBtnFontColor()));
      }
      if (!TextUtils.isEmpty(item.getBtnBgColor())) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(item.getBtnBgColor()));
        gradientDrawable.setCornerRadius(Utils.dip2px(getContext(), 24));
        setBackground(gradientDrawable);
      }

      if (item.isCouponsReceived()) {
        ivCouponsReceived.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Hides both the received icon and the spinner, returning to the plain label after a failed
   * claim.
   */
  public void cancelStatus() {
    ivCouponsReceived.setVisibility(View.GONE);
    progressBar.setVisibility(View.GONE);
  }

  public void loadingStatus() {
    ivCouponsReceived.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
  }

  public void finishStatus() {
    ivCouponsReceived.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
  }
}
