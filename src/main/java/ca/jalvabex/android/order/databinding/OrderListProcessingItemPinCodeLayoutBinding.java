/*
 * Binds a pin-code layout's icon image and text to typed fields. inflate attaches the layout into
 * the given parent and then binds that parent, so both children are found under it and the parent
 * becomes the root. bind looks up the icon first, then the text, and throws an exception that
 * names the first one missing.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListProcessingItemPinCodeLayoutBinding implements ViewBinding {
  /**
   * References the container passed in, which for inflate is the parent rather than a separate
   * inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView pinCodeTv;

  private OrderListProcessingItemPinCodeLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView pinCodeTv) {
    this.rootView = rootView;
    this.icon = icon;
    this.pinCodeTv = pinCodeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListProcessingItemPinCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so that bind(parent) on the next line can see the new children.
    inflater.inflate(R.layout.order_list_processing_item_pin_code_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderListProcessingItemPinCodeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that breaking out leaves it on the missing view; with the
    // icon present but pin_code_tv missing, the message names pin_code_tv.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.pin_code_tv;
      AppCompatTextView pinCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTv == null) {
        break missingId;
      }

      return new OrderListProcessingItemPinCodeLayoutBinding(rootView, icon, pinCodeTv);
    }
    // Reached only through a break; rootView's resources turn the numeric id into a readable name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
