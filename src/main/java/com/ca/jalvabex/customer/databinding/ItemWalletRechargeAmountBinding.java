/*
 * Binds a wallet recharge-amount option: a LinearLayout root that also serves as llContent,
 * holding a title TextView and an EmptyGoneTextView subtitle. bind takes the root by cast, then
 * resolves the subtitle before the title. Any absent id becomes a NullPointerException carrying
 * its resource name. The holder is immutable once built, so each inflation yields its own set of
 * views.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.emptygonetext.EmptyGoneTextView;

import com.ca.jalvabex.customer.R;

public final class ItemWalletRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so llContent and getRoot() can be used interchangeably.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final EmptyGoneTextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemWalletRechargeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContent, @NonNull EmptyGoneTextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wallet_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletRechargeAmountBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      // No id is set for this step; a root of the wrong class fails here with ClassCastException,
      // before any child is searched.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_sub_title;
      // The subtitle is resolved before the title, so when both are missing only tv_sub_title
      // appears in the message.
      EmptyGoneTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the root cast here repeats the one made for
      // llContent.
      return new ItemWalletRechargeAmountBinding((LinearLayout) rootView, llContent, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
