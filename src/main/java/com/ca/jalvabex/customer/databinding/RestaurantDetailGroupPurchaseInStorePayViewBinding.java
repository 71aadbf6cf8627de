/*
 * Binds the restaurant_detail_group_purchase_in_store_pay_view layout to typed fields. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up nine required children by
 * ID and passes them, with the root, to the private constructor. Each field is set once there and
 * only read afterward. The root must be a ConstraintLayout because bind casts it, and a missing
 * child ends in a NullPointerException naming its resource instead of a half-filled binding.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantdetail.view.widgets.grouppurchase.GroupPurchaseSnapUpCardView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailGroupPurchaseInStorePayViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInStoreReturnMoney;

  /**
   * bind casts each lookup result to the declared type when it assigns it, so a view of another
   * class under this ID throws ClassCastException there.
   */
  @NonNull
  public final GroupPurchaseSnapUpCardView clSnapUpContainer;

  @NonNull
  public final GlideImageViewCompat ivInStorePayIcon;

  @NonNull
  public final AppCompatImageView ivInStoreReturnMoneyIcon;

  @NonNull
  public final LinearLayout llDirection;

  @NonNull
  public final AppCompatTextView tvInStorePayDetail;

  @NonNull
  public final AppCompatTextView tvInStorePayTitle;

  @NonNull
  public final AppCompatTextView tvInStoreReturnMoneyDesc;

  @NonNull
  public final AppCompatTextView tvInStoreReturnMoneyInfo;

  private RestaurantDetailGroupPurchaseInStorePayViewBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clInStoreReturnMoney,
      @NonNull GroupPurchaseSnapUpCardView clSnapUpContainer,
      @NonNull GlideImageViewCompat ivInStorePayIcon,
      @NonNull AppCompatImageView ivInStoreReturnMoneyIcon, @NonNull LinearLayout llDirection,
      @NonNull AppCompatTextView tvInStorePayDetail, @NonNull AppCompatTextView tvInStorePayTitle,
      @NonNull AppCompatTextView tvInStoreReturnMoneyDesc,
      @NonNull AppCompatTextView tvInStoreReturnMoneyInfo) {
    // Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
    this.rootView = rootView;
    this.clInStoreReturnMoney = clInStoreReturnMoney;
    this.clSnapUpContainer = clSnapUpContainer;
    this.ivInStorePayIcon = ivInStorePayIcon;
    this.ivInStoreReturnMoneyIcon = ivInStoreReturnMoneyIcon;
    this.llDirection = llDirection;
    this.tvInStorePayDetail = tvInStorePayDetail;
    this.tvInStorePayTitle = tvInStorePayTitle;
    this.tvInStoreReturnMoneyDesc = tvInStoreReturnMoneyDesc;
    this.tvInStoreReturnMoneyInfo = tvInStoreReturnMoneyInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInStorePayViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent the root gets no layout params from a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInStorePayViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attachToRoot is
    // false here. Attaching is done below with addView, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.restaurant_detail_group_purchase_in_store_pay_view, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailGroupPurchaseInStorePayViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when control breaks out of the block it names the first view that
    // was not found.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. Lookups run in order,
    // so with two views missing only the earlier one is reported.
    missingId: {
      id = R.id.cl_in_store_return_money;
      ConstraintLayout clInStoreReturnMoney = ViewBindings.findChildViewById(rootView, id);
      if (clInStoreReturnMoney == null) {
        break missingId;
      }

      id = R.id.cl_snap_up_container;
      GroupPurchaseSnapUpCardView clSnapUpContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSnapUpContainer == null) {
        break missingId;
      }

      id = R.id.iv_in_store_pay_icon;
      GlideImageViewCompat ivInStorePayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInStorePayIcon == null) {
        break missingId;
      }

      id = R.id.iv_in_store_return_money_icon;
      AppCompatImageView ivInStoreReturnMoneyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInStoreReturnMoneyIcon == null) {
        break missingId;
      }

      id = R.id.ll_direction;
      LinearLayout llDirection = ViewBindings.findChildViewById(rootView, id);
      if (llDirection == null) {
        break missingId;
      }

      id = R.id.tv_in_store_pay_detail;
      AppCompatTextView tvInStorePayDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvInStorePayDetail == null) {
        break missingId;
      }

      id = R.id.tv_in_store_pay_title;
      AppCompatTextView tvInStorePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInStorePayTitle == null) {
        break missingId;
      }

      id = R.id.tv_in_store_return_money_desc;
      AppCompatTextView tvInStoreReturnMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreReturnMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_store_return_money_info;
      AppCompatTextView tvInStoreReturnMoneyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInStoreReturnMoneyInfo == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RestaurantDetailGroupPurchaseInStorePayViewBinding((ConstraintLayout) rootView,
          clInStoreReturnMoney, clSnapUpContainer, ivInStorePayIcon, ivInStoreReturnMoneyIcon,
          llDirection, tvInStorePayDetail, tvInStorePayTitle, tvInStoreReturnMoneyDesc,
          tvInStoreReturnMoneyInfo);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
