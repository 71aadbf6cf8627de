/*
 * Binds the layout_merchant_notice resource to its single required text view under a LinearLayout
 * root. inflate creates the tree and bind checks that the one child exists before building the
 * instance.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class LayoutMerchantNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed as the project's own AppCompatTextView class, so a plain TextView under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvNoticeMerchant;

  private LayoutMerchantNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNoticeMerchant) {
    this.rootView = rootView;
    this.tvNoticeMerchant = tvNoticeMerchant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMerchantNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMerchantNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes root the layout's own top view. Attaching happens
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_merchant_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMerchantNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This is the only lookup, so any failure message names tv_notice_merchant, as
      // "<package>:id/tv_notice_merchant".
      id = R.id.tv_notice_merchant;
      AppCompatTextView tvNoticeMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMerchant == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutMerchantNoticeBinding((LinearLayout) rootView, tvNoticeMerchant);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
