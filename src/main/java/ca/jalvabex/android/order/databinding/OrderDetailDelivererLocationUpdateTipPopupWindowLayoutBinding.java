/*
 * Binds a tip popup layout whose root is a BubbleLayout containing one text view. The inflate
 * methods create the root and hand it to bind, which also accepts a view inflated elsewhere. With
 * a single child to find, bind does one lookup and throws a NullPointerException naming the id
 * when it fails.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.bubble.BubbleLayout;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding implements ViewBinding {
  /**
   * bind casts its argument to BubbleLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final BubbleLayout rootView;

  @NonNull
  public final AppCompatTextView promptTv;

  private OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding(
      @NonNull BubbleLayout rootView, @NonNull AppCompatTextView promptTv) {
    this.rootView = rootView;
    this.promptTv = promptTv;
  }

  @Override
  @NonNull
  public BubbleLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. With attachToParent true and a null parent, addView
    // below throws NullPointerException.
    View root = inflater.inflate(R.layout.order_detail_deliverer_location_update_tip_popup_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding bind(
      @NonNull View rootView) {
    int id = R.id.prompt_tv;
    AppCompatTextView promptTv = ViewBindings.findChildViewById(rootView, id);
    if (promptTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the lookup succeeds, so a missing prompt view is reported before a
    // wrong root type.
    return new OrderDetailDelivererLocationUpdateTipPopupWindowLayoutBinding((BubbleLayout) rootView,
        promptTv);
  }
}
