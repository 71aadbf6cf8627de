/*
 * Binds the empty bank card layout, a RelativeLayout root with one ImageView and one TextView. The
 * inflate methods create the view tree and delegate to bind. bind looks up the image first and the
 * text second, and returns a binding only when both exist; otherwise it throws naming the first
 * missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutBankCardEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final TextView tvAddBankCard;

  private LayoutBankCardEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBankCard, @NonNull TextView tvAddBankCard) {
    this.rootView = rootView;
    this.ivBankCard = ivBankCard;
    this.tvAddBankCard = tvAddBankCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankCardEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBankCardEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // casts to RelativeLayout. The parent only informs layout params until it is explicitly added
    // below.
    View root = inflater.inflate(R.layout.layout_bank_card_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankCardEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_bank_card;
      ImageView ivBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCard == null) {
        break missingId;
      }

      id = R.id.tv_add_bank_card;
      TextView tvAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBankCard == null) {
        break missingId;
      }

      return new LayoutBankCardEmptyBinding((RelativeLayout) rootView, ivBankCard, tvAddBankCard);
    }
    // This line is reached only through a break, so id is always the last one assigned, the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
