/*
 * Binds a list-item layout whose RelativeLayout root must contain one text view with the tv_name
 * id. The inflate overloads produce the root and delegate to bind, which returns the binding or
 * throws, naming the missing id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDialogAftersalesReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The text view type comes from the common widgets package, not androidx, so the view declared
   * under tv_name must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvName;

  private OrderDialogAftersalesReasonItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogAftersalesReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogAftersalesReasonItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the item's layout parameters, while attaching is left to addView. That call
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_aftersales_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogAftersalesReasonItemLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new OrderDialogAftersalesReasonItemLayoutBinding((RelativeLayout) rootView, tvName);
    }
    // With a single lookup, this path always reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
