/*
 * Gives typed access to a small layout made of one shadow frame and two text views, so callers
 * need not look these views up themselves. inflate adds the layout's views into a caller-supplied
 * parent and then passes that parent to bind, so the parent itself becomes the binding's root.
 * bind looks up the three views by id in a fixed order. It returns a fully filled, immutable
 * binding, or throws naming the first id it could not find.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowFrameLayout;

public final class OrderCreateAddressMapBubbleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ShadowFrameLayout addressNameShadowLayout;

  @NonNull
  public final AppCompatTextView tvMapCenterAddressName;

  @NonNull
  public final AppCompatTextView tvMapCenterAddressTag;

  private OrderCreateAddressMapBubbleViewLayoutBinding(@NonNull View rootView,
      @NonNull ShadowFrameLayout addressNameShadowLayout,
      @NonNull AppCompatTextView tvMapCenterAddressName,
      @NonNull AppCompatTextView tvMapCenterAddressTag) {
    this.rootView = rootView;
    this.addressNameShadowLayout = addressNameShadowLayout;
    this.tvMapCenterAddressName = tvMapCenterAddressName;
    this.tvMapCenterAddressTag = tvMapCenterAddressTag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateAddressMapBubbleViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at runtime, so a null parent is rejected here before
    // the inflater or bind would touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the new views to parent instead of
    // handing them back on their own, which is why bind searches parent.
    inflater.inflate(R.layout.order_create_address_map_bubble_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreateAddressMapBubbleViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_name_shadow_layout;
      ShadowFrameLayout addressNameShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressNameShadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_map_center_address_name;
      AppCompatTextView tvMapCenterAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCenterAddressName == null) {
        break missingId;
      }

      id = R.id.tv_map_center_address_tag;
      AppCompatTextView tvMapCenterAddressTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCenterAddressTag == null) {
        break missingId;
      }

      return new OrderCreateAddressMapBubbleViewLayoutBinding((View) rootView,
          addressNameShadowLayout, tvMapCenterAddressName, tvMapCenterAddressTag);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null. For
    // example, if only the name view is absent, id is R.id.tv_map_center_address_name and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
