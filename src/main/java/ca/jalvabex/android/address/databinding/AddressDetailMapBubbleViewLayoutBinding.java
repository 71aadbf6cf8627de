/*
 * Binds the map bubble layout, a shadow frame plus the name and tag text shown at the map center,
 * to typed, non-null fields. inflate attaches the layout's content to a required parent and hands
 * that parent to bind. bind resolves each id under it and throws with the missing view's resource
 * name if any lookup fails.
 */
package ca.jalvabex.android.address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.address.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.shadow.ShadowFrameLayout;

public final class AddressDetailMapBubbleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The shadow frame is bound as a child of the root, not as the root itself, so its id must
   * belong to a view nested inside the container.
   */
  @NonNull
  public final ShadowFrameLayout addressNameShadowLayout;

  @NonNull
  public final AppCompatTextView tvMapCenterAddressName;

  @NonNull
  public final AppCompatTextView tvMapCenterAddressTag;

  private AddressDetailMapBubbleViewLayoutBinding(@NonNull View rootView,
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
  public static AddressDetailMapBubbleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call parent holds the bubble's views, and bind(parent) then gives a binding whose
    // getRoot is that same parent.
    inflater.inflate(R.layout.address_detail_map_bubble_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static AddressDetailMapBubbleViewLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each step sets id first; if the shadow frame is missing, id stays
      // address_name_shadow_layout and the later lookups are skipped.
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

      return new AddressDetailMapBubbleViewLayoutBinding(rootView, addressNameShadowLayout,
          tvMapCenterAddressName, tvMapCenterAddressTag);
    }
    // getResourceName turns the leftover id into its "package:type/entry" name, so the exception
    // points at the exact missing bubble view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
