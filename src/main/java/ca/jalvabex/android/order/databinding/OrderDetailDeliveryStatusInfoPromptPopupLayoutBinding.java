/*
 * Binds a popup whose whole layout is a single text view, so the root and tvPrompt are the same
 * object. The inflate overloads create the view, add it to a parent only on request, and pass it
 * to bind, which does no child lookup.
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

public final class OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvPrompt;

  private OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding(
      @NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvPrompt) {
    this.rootView = rootView;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the text view itself comes back. It is added to parent afterward
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_delivery_status_info_prompt_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null rootView would pass through the casts below as null and yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the view passed in is an AppCompatTextView of the imported
    // widget type.
    AppCompatTextView tvPrompt = (AppCompatTextView) rootView;

    return new OrderDetailDeliveryStatusInfoPromptPopupLayoutBinding((AppCompatTextView) rootView,
        tvPrompt);
  }
}
