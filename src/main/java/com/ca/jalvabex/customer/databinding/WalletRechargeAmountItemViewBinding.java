/*
 * Binds a recharge amount item: a ConstraintLayout root with three text views. bind uses the root
 * itself as the content layout and then looks up the three text views by id, so llContent and
 * getRoot return the same object. The inflate overloads create the tree and route it through bind,
 * which throws a NullPointerException naming the first missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class WalletRechargeAmountItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, so changes made through it, such as padding or
   * background, apply to the whole item.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final AppCompatTextView tvMoneyUnit;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private WalletRechargeAmountItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llContent, @NonNull AppCompatTextView tvMoneyUnit,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletRechargeAmountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletRechargeAmountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView attaches the view only once; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.wallet_recharge_amount_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletRechargeAmountItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the content layout.
      ConstraintLayout ll_content = (ConstraintLayout) rootView;

      // These lookups start only after the unconditional root cast above, so a root that is not a
      // ConstraintLayout fails with a ClassCastException before any id is checked.
      id = R.id.tv_money_unit;
      AppCompatTextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both fields hold the same view that was
      // passed in.
      return new WalletRechargeAmountItemViewBinding((ConstraintLayout) rootView, ll_content,
          tvMoneyUnit, tvSubTitle, tvTitle);
    }
    // id holds the last lookup tried. For example, if tv_money_unit is found but tv_sub_title is
    // not, the message ends with the resource name of tv_sub_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
