/*
 * Binds three views of the en_dine_in_store_product_view_layout layout to final fields: a
 * background image, an indicator LinearLayout and a ViewPager2. inflate places the layout's views
 * into the given parent and binds against that parent, so getRoot returns the parent. bind
 * resolves the views in field order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;

public final class EnDineInStoreProductViewLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GlideImageViewCompat bgDineInStroeProduct; 

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final ViewPager2 vpDineInStroeProduct;

  private EnDineInStoreProductViewLayoutBinding(@NonNull View rootView,
      @NonNull GlideImageViewCompat bgDineInStroeProduct,
      @NonNull LinearLayout indicatorContainer, @NonNull ViewPager2 vpDineInStroeProduct) {      
    this.rootView = rootView;
    this.bgDineInStroeProduct = bgDineInStroeProduct;
    this.indicatorContainer = indicatorContainer;
    this.vpDineInStroeProduct = vpDineInStroeProduct;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDineInStoreProductViewLayoutBinding inflate(@NonNull LayoutInflater inflater, 
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime. Without this check, the failure would
    // come later from inside the inflater with a less clear cause.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as root attaches the inflated views to it, which is why parent, not a
    // separate inflated view, is handed to bind.
    inflater.inflate(R.layout.en_dine_in_store_product_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnDineInStoreProductViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If indicator_container is missing, the background lookup has already passed and id holds
    // R.id.indicator_container when the block is left, so that name reaches the exception.
    missingId: {
      id = R.id.bg_dine_in_stroe_product;
      GlideImageViewCompat bgDineInStroeProduct = ViewBindings.findChildViewById(rootView, id);
      if (bgDineInStroeProduct == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.vp_dine_in_stroe_product;
      ViewPager2 vpDineInStroeProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpDineInStroeProduct == null) {
        break missingId;
      }

      // Built only after all three lookups returned non-null views.
      return new EnDineInStoreProductViewLayoutBinding(rootView, bgDineInStroeProduct,
          indicatorContainer, vpDineInStroeProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
