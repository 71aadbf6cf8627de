/*
 * Binds the single deliverer info card layout, inflated directly into a caller-supplied parent, to
 * typed references for a user icon, an info text and a user name. inflate places the views into
 * parent and binds parent itself, so getRoot returns the caller's container. bind resolves the
 * three children in order and throws a NullPointerException naming the first id it cannot find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDelivererInfoSingleCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat delivererUserIcon;

  @NonNull
  public final AppCompatTextView delivererUserInfoView;

  @NonNull
  public final AppCompatTextView delivererUserName;

  private OrderDelivererInfoSingleCardLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat delivererUserIcon,
      @NonNull AppCompatTextView delivererUserInfoView,
      @NonNull AppCompatTextView delivererUserName) {
    this.rootView = rootView;
    this.delivererUserIcon = delivererUserIcon;
    this.delivererUserInfoView = delivererUserInfoView;
    this.delivererUserName = delivererUserName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDelivererInfoSingleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating, since parent both
    // receives the views and becomes the bound root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.order_deliverer_info_single_card_layout, parent);
    // bind searches below parent, so parent becomes the root of the binding.
    return bind(parent);
  }

  @NonNull
  public static OrderDelivererInfoSingleCardLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its id.
    int id;
    missingId: {
      id = R.id.deliverer_user_icon;
      GlideImageViewCompat delivererUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (delivererUserIcon == null) {
        break missingId;
      }

      id = R.id.deliverer_user_info_view;
      AppCompatTextView delivererUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (delivererUserInfoView == null) {
        break missingId;
      }

      id = R.id.deliverer_user_name;
      AppCompatTextView delivererUserName = ViewBindings.findChildViewById(rootView, id);
      if (delivererUserName == null) {
        break missingId;
      }

      return new OrderDelivererInfoSingleCardLayoutBinding(rootView, delivererUserIcon,
          delivererUserInfoView, delivererUserName);
    }
    // If the icon is present but deliverer_user_info_view is not, the break leaves the id at that
    // value and the name lookup is skipped. Only the info view's id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
