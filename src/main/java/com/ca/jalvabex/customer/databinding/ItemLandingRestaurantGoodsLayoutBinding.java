/*
 * Wraps one inflated item layout whose root is a LinearLayout and gives typed access to six of its
 * descendants: a restaurant image, a prompt text, a restaurant information view, a goods
 * RecyclerView, a tag flow layout and a name text. Both inflate overloads end in bind, which looks
 * up each required view by id in a fixed order and either builds the holder or throws. An instance
 * exists only after every lookup has succeeded, so every field holds a view.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemLandingRestaurantGoodsLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlideImageView ivRestaurant;

  @NonNull
  public final AppCompatTextView restaurantBusinessPromptView;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  /**
   * Nothing here sets an adapter or layout manager on this list, so the caller must supply both
   * before it can show rows.
   */
  @NonNull
  public final RecyclerView rlRapidZoneGoods;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  private ItemLandingRestaurantGoodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull GlideImageView ivRestaurant,
      @NonNull AppCompatTextView restaurantBusinessPromptView,
      @NonNull RestaurantInformationView restaurantInfoView,
      @NonNull RecyclerView rlRapidZoneGoods, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull AppCompatTextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivRestaurant = ivRestaurant;
    this.restaurantBusinessPromptView = restaurantBusinessPromptView;
    this.restaurantInfoView = restaurantInfoView;
    this.rlRapidZoneGoods = rlRapidZoneGoods;
    this.tagListFlow = tagListFlow;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLandingRestaurantGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, so the root gets layout params from
   * that parent; it is then added through addView only when attachToParent is true. Passing true
   * with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ItemLandingRestaurantGoodsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landing_restaurant_goods_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLandingRestaurantGoodsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still names the view that failed. For example, if iv_restaurant is found but
    // restaurant_business_prompt_view is not, the exception names the latter and the last four ids
    // are never searched.
    missingId: {
      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.restaurant_business_prompt_view;
      AppCompatTextView restaurantBusinessPromptView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBusinessPromptView == null) {
        break missingId;
      }

      id = R.id.restaurant_info_view;
      RestaurantInformationView restaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfoView == null) {
        break missingId;
      }

      id = R.id.rl_rapid_zone_goods;
      RecyclerView rlRapidZoneGoods = ViewBindings.findChildViewById(rootView, id);
      if (rlRapidZoneGoods == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemLandingRestaurantGoodsLayoutBinding((LinearLayout) rootView, ivRestaurant,
          restaurantBusinessPromptView, restaurantInfoView, rlRapidZoneGoods, tagListFlow,
          tvRestaurantName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
