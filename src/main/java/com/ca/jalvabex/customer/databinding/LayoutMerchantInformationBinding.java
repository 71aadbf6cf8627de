/*
 * Binds the layout_merchant_information resource to three ImageViews and three TextViews under a
 * LinearLayout root. The two inflate overloads create the tree and pass it to bind. bind resolves
 * all six children by id in declaration order and constructs the binding only when every lookup
 * succeeds. The first failed lookup ends the search and becomes a NullPointerException naming that
 * id. Instances carry only final references into that one view tree.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class LayoutMerchantInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClip;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAddressMerchant;

  @NonNull
  public final TextView tvAddressStreetMerchant;

  @NonNull
  public final TextView tvPhoneMerchant;

  /**
   * The constructor is only reachable from bind, which guarantees that every argument is non-null.
   */
  private LayoutMerchantInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClip, @NonNull ImageView ivNavi, @NonNull ImageView ivPhone,
      @NonNull TextView tvAddressMerchant, @NonNull TextView tvAddressStreetMerchant,
      @NonNull TextView tvPhoneMerchant) {
    this.rootView = rootView;
    this.ivClip = ivClip;
    this.ivNavi = ivNavi;
    this.ivPhone = ivPhone;
    this.tvAddressMerchant = tvAddressMerchant;
    this.tvAddressStreetMerchant = tvAddressStreetMerchant;
    this.tvPhoneMerchant = tvPhoneMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the layout's top view, not at parent,
    // which bind needs for both its lookups and its cast. Adding afterwards gives the same
    // attached result. This path requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_merchant_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantInformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup searches the root's children only. A match of the wrong class throws
    // ClassCastException at assignment instead of breaking out.
    missingId: {
      id = R.id.iv_clip;
      ImageView ivClip = ViewBindings.findChildViewById(rootView, id);
      if (ivClip == null) {
        break missingId;
      }

      id = R.id.iv_navi;
      ImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.tv_address_merchant;
      TextView tvAddressMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMerchant == null) {
        break missingId;
      }

      // tv_address_street_merchant is checked after tv_address_merchant. If both are absent, the
      // error names tv_address_merchant, because the search stops at the first absence.
      id = R.id.tv_address_street_merchant;
      TextView tvAddressStreetMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStreetMerchant == null) {
        break missingId;
      }

      id = R.id.tv_phone_merchant;
      TextView tvPhoneMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneMerchant == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all six lookups have succeeded.
      return new LayoutMerchantInformationBinding((LinearLayout) rootView, ivClip, ivNavi, ivPhone,
          tvAddressMerchant, tvAddressStreetMerchant, tvPhoneMerchant);
    }
    // The error converts the numeric id into its resource name, for example
    // "<package>:id/iv_phone" when iv_phone was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
