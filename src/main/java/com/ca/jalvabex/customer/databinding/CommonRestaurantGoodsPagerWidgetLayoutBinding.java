/*
 * Holds direct references to the views of the restaurant goods pager widget so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which creates
 * R.layout.common_restaurant_goods_pager_widget_layout and hands its root to bind, or by calling
 * bind on an already inflated view. bind resolves all seven child views by id and throws an
 * exception naming the first id it cannot find, so a constructed binding has every field set. The
 * root is cast to FrameLayout, so the layout's top element must be one.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;

public final class CommonRestaurantGoodsPagerWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GlideImageView ivRestaurant;

  @NonNull
  public final MaterialTagFlowLayout rankTagFlowLayout;

  @NonNull
  public final TextView restaurantBusinessPromptView;

  @NonNull
  public final RestaurantInformationView restaurantInfoView;

  @NonNull
  public final RecyclerView rlRapidZoneGoods;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final TextView tvRestaurantName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private CommonRestaurantGoodsPagerWidgetLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull GlideImageView ivRestaurant, @NonNull MaterialTagFlowLayout rankTagFlowLayout,
      @NonNull TextView restaurantBusinessPromptView,
      @NonNull RestaurantInformationView restaurantInfoView,
      @NonNull RecyclerView rlRapidZoneGoods, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivRestaurant = ivRestaurant;
    this.rankTagFlowLayout = rankTagFlowLayout;
    this.restaurantBusinessPromptView = restaurantBusinessPromptView;
    this.restaurantInfoView = restaurantInfoView;
    this.rlRapidZoneGoods = rlRapidZoneGoods;
    this.tagListFlow = tagListFlow;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRestaurantGoodsPagerWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerWidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so the root's layout params are created for parent
    // without adding it. inflate therefore returns the layout root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.common_restaurant_goods_pager_widget_layout, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRestaurantGoodsPagerWidgetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break leaves the labelled block as soon as a lookup returns null. This skips the return
    // and reaches the throw below with id still holding the failed lookup. For example, if
    // iv_restaurant is found but rank_tag_flow_layout is not, id equals R.id.rank_tag_flow_layout
    // when the block ends.
    missingId: {
      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.rank_tag_flow_layout;
      MaterialTagFlowLayout rankTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.restaurant_business_prompt_view;
      TextView restaurantBusinessPromptView = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and it throws ClassCastException if
      // rootView is not a FrameLayout.
      return new CommonRestaurantGoodsPagerWidgetLayoutBinding((FrameLayout) rootView, ivRestaurant,
          rankTagFlowLayout, restaurantBusinessPromptView, restaurantInfoView, rlRapidZoneGoods,
          tagListFlow, tvRestaurantName);
    }
    // getResourceName gives the full package:id/entry form, for example a name ending in
    // id/tv_restaurant_name. It throws Resources.NotFoundException if rootView's resources do not
    // define the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
