/*
 * Wraps a layout that is a single GlideImageViewCompat. The binding has no child fields, and
 * getRoot returns that image view with its specific type, so callers need no cast.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

public final class OrderDelivererGiftMoneyCardUserIconItemLayoutBinding implements ViewBinding {
  @NonNull
  private final GlideImageViewCompat rootView;

  private OrderDelivererGiftMoneyCardUserIconItemLayoutBinding(
      @NonNull GlideImageViewCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public GlideImageViewCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererGiftMoneyCardUserIconItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDelivererGiftMoneyCardUserIconItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. It is added only
    // when attachToParent is true, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.order_deliverer_gift_money_card_user_icon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDelivererGiftMoneyCardUserIconItemLayoutBinding bind(@NonNull View rootView) {
    // The annotation is not checked at run time, so a null view is rejected here with its argument
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the only view. The cast throws ClassCastException
    // if a view of another class is bound.
    return new OrderDelivererGiftMoneyCardUserIconItemLayoutBinding((GlideImageViewCompat) rootView);
  }
}
