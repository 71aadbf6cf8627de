/*
 * Binds a layout that is a single AppCompatTextView with no child lookups, so bind only rejects
 * null and casts the given view; inflate creates that text view and can append it to a parent.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateTipSelectCardItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private OrderCreateTipSelectCardItemLayoutBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateTipSelectCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateTipSelectCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_create_tip_select_card_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateTipSelectCardItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, null is the one input rejected by name; a root that is not an
    // AppCompatTextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderCreateTipSelectCardItemLayoutBinding((AppCompatTextView) rootView);
  }
}
