/*
 * Holds typed references to the five text views of the premium delivery card, one of them an
 * AppCompatStrikeTextView. inflate places the layout's views inside the supplied parent and hands
 * that parent to bind. bind resolves the five IDs in order and either returns a complete holder or
 * throws naming the first ID it could not find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;
import com.jalvabex.ca.common.widgets.textview.AppCompatStrikeTextView;

public final class OrderCreatePremiumDeliveryCardLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as AppCompatStrikeTextView, so the view with this ID must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatStrikeTextView premiumDeliveryDashPriceTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryDescTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryExperienceTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryPriceTv;

  @NonNull
  public final AppCompatTextView premiumDeliveryTitleTv;

  /**
   * Stores the views as given; the holder keeps no other state and never changes these references.
   */
  private OrderCreatePremiumDeliveryCardLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatStrikeTextView premiumDeliveryDashPriceTv,
      @NonNull AppCompatTextView premiumDeliveryDescTv,
      @NonNull AppCompatTextView premiumDeliveryExperienceTv,
      @NonNull AppCompatTextView premiumDeliveryPriceTv,
      @NonNull AppCompatTextView premiumDeliveryTitleTv) {
    this.rootView = rootView;
    this.premiumDeliveryDashPriceTv = premiumDeliveryDashPriceTv;
    this.premiumDeliveryDescTv = premiumDeliveryDescTv;
    this.premiumDeliveryExperienceTv = premiumDeliveryExperienceTv;
    this.premiumDeliveryPriceTv = premiumDeliveryPriceTv;
    this.premiumDeliveryTitleTv = premiumDeliveryTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreatePremiumDeliveryCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it, so the returned holder wraps
    // parent rather than a new top-level view.
    inflater.inflate(R.layout.order_create_premium_delivery_card_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderCreatePremiumDeliveryCardLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because each step assigns it first, breaking out of
    // the block leaves the failing ID here.
    int id;
    missingId: {
      id = R.id.premium_delivery_dash_price_tv;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a plain View
      // fails here on the first ID.
      AppCompatStrikeTextView premiumDeliveryDashPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryDashPriceTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_desc_tv;
      AppCompatTextView premiumDeliveryDescTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryDescTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_experience_tv;
      AppCompatTextView premiumDeliveryExperienceTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryExperienceTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_price_tv;
      AppCompatTextView premiumDeliveryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryPriceTv == null) {
        break missingId;
      }

      id = R.id.premium_delivery_title_tv;
      AppCompatTextView premiumDeliveryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (premiumDeliveryTitleTv == null) {
        break missingId;
      }

      return new OrderCreatePremiumDeliveryCardLayoutBinding(rootView, premiumDeliveryDashPriceTv,
          premiumDeliveryDescTv, premiumDeliveryExperienceTv, premiumDeliveryPriceTv,
          premiumDeliveryTitleTv);
    }
    // For example, a layout lacking premium_delivery_price_tv gets past the first three lookups
    // and reaches this line with that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
