/*
 * Wraps one inflated instance of the item_merchant_picture layout and exposes each of its children
 * as a final field: a RoundedImageView and three plain Views under a LinearLayout root. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing root to
 * bind, and both routes end in bind. bind resolves every child by id and throws before
 * construction if any is absent, so a returned binding never holds a null view.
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
import com.library.kit.roundedimageview.RoundedImageView;

public final class ItemMerchantPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivMerchantPicture;

  @NonNull
  public final View vDividerPicture;

  @NonNull
  public final View vLeftPicture;

  @NonNull
  public final View vRightPicture;

  private ItemMerchantPictureBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivMerchantPicture, @NonNull View vDividerPicture,
      @NonNull View vLeftPicture, @NonNull View vRightPicture) {
    this.rootView = rootView;
    this.ivMerchantPicture = ivMerchantPicture;
    this.vDividerPicture = vDividerPicture;
    this.vLeftPicture = vLeftPicture;
    this.vRightPicture = vRightPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMerchantPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMerchantPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching is done separately below, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.item_merchant_picture, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMerchantPictureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report the missing view.
    int id;
    missingId: {
      id = R.id.iv_merchant_picture;
      RoundedImageView ivMerchantPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantPicture == null) {
        break missingId;
      }

      id = R.id.v_divider_picture;
      View vDividerPicture = ViewBindings.findChildViewById(rootView, id);
      if (vDividerPicture == null) {
        break missingId;
      }

      id = R.id.v_left_picture;
      View vLeftPicture = ViewBindings.findChildViewById(rootView, id);
      if (vLeftPicture == null) {
        break missingId;
      }

      id = R.id.v_right_picture;
      View vRightPicture = ViewBindings.findChildViewById(rootView, id);
      if (vRightPicture == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new ItemMerchantPictureBinding((LinearLayout) rootView, ivMerchantPicture,
          vDividerPicture, vLeftPicture, vRightPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
