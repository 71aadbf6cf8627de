/*
 * Binds a ConstraintLayout root holding three text views, exposing each as a final field. Both
 * inflate overloads end in bind, and bind can also be called on an existing view; each child is
 * resolved by id once, so later access needs no lookups. The root also serves as shippingTypeView,
 * so that field and getRoot return the same object.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailChangeShippingTypeTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView shippingTypeLabel;

  @NonNull
  public final AppCompatTextView shippingTypeSubTitle;

  @NonNull
  public final AppCompatTextView shippingTypeTitle;

  /**
   * Filled by casting the root, not by an id lookup, because findChildViewById searches only the
   * root's descendants, never the root itself.
   */
  @NonNull
  public final ConstraintLayout shippingTypeView;

  private RestaurantDetailChangeShippingTypeTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView shippingTypeLabel,
      @NonNull AppCompatTextView shippingTypeSubTitle,
      @NonNull AppCompatTextView shippingTypeTitle,
      @NonNull ConstraintLayout shippingTypeView) {
    this.rootView = rootView;
    this.shippingTypeLabel = shippingTypeLabel;
    this.shippingTypeSubTitle = shippingTypeSubTitle;
    this.shippingTypeTitle = shippingTypeTitle;
    this.shippingTypeView = shippingTypeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailChangeShippingTypeTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so the root's layout_ attributes are not
    // turned into layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailChangeShippingTypeTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the layout's own root rather than the parent;
    // attaching is then done by hand, and a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.restaurant_detail_change_shipping_type_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailChangeShippingTypeTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first absent
    // view; e.g. if shipping_type_label exists but shipping_type_sub_title does not, the message
    // names shipping_type_sub_title and the title is never searched.
    missingId: {
      id = R.id.shipping_type_label;
      AppCompatTextView shippingTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeLabel == null) {
        break missingId;
      }

      id = R.id.shipping_type_sub_title;
      AppCompatTextView shippingTypeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeSubTitle == null) {
        break missingId;
      }

      id = R.id.shipping_type_title;
      AppCompatTextView shippingTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shippingTypeTitle == null) {
        break missingId;
      }

      ConstraintLayout shippingTypeView = (ConstraintLayout) rootView;

      return new RestaurantDetailChangeShippingTypeTitleBinding((ConstraintLayout) rootView,
          shippingTypeLabel, shippingTypeSubTitle, shippingTypeTitle, shippingTypeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
