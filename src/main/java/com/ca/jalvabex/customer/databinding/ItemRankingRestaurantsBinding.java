/*
 * Binds the item_ranking_restaurants layout, a ConstraintLayout holding seven views: arrow, info
 * view, name, photo, ranking name, ranking tab and tag flow layout. Callers either inflate a fresh
 * tree through the inflate overloads or pass an existing one to bind. bind resolves each child by
 * ID in a fixed order, stops at the first one that is absent and throws naming it, and only
 * otherwise calls the private constructor, so every public field is non-null once a binding
 * exists.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.RestaurantInformationView;

public final class ItemRankingRestaurantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rankingRestaurantArrow;

  /**
   * The view with ID ranking_restaurant_info must be a RestaurantInformationView, because the
   * lookup result is assigned to that custom type.
   */
  @NonNull
  public final RestaurantInformationView rankingRestaurantInfo;

  @NonNull
  public final TextView rankingRestaurantName;

  @NonNull
  public final GlideImageView rankingRestaurantPhoto;

  @NonNull
  public final TextView rankingRestaurantRankingName;

  @NonNull
  public final ImageView rankingRestaurantRankingTab;

  /**
   * This custom flow layout is the last view that bind looks up.
   */
  @NonNull
  public final MaterialTagFlowLayout rankingRestaurantTag;

  /**
   * Private so that instances only come from bind, which has already checked that each view
   * exists.
   */
  private ItemRankingRestaurantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rankingRestaurantArrow,
      @NonNull RestaurantInformationView rankingRestaurantInfo,
      @NonNull TextView rankingRestaurantName, @NonNull GlideImageView rankingRestaurantPhoto,
      @NonNull TextView rankingRestaurantRankingName, @NonNull ImageView rankingRestaurantRankingTab,
      @NonNull MaterialTagFlowLayout rankingRestaurantTag) {
    this.rootView = rootView;
    this.rankingRestaurantArrow = rankingRestaurantArrow;
    this.rankingRestaurantInfo = rankingRestaurantInfo;
    this.rankingRestaurantName = rankingRestaurantName;
    this.rankingRestaurantPhoto = rankingRestaurantPhoto;
    this.rankingRestaurantRankingName = rankingRestaurantRankingName;
    this.rankingRestaurantRankingTab = rankingRestaurantRankingTab;
    this.rankingRestaurantTag = rankingRestaurantTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root rather than parent, and bind
    // receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.item_ranking_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingRestaurantsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Order matters for the error. With both the arrow and the tag missing, id still holds
      // ranking_restaurant_arrow when the break happens, so that name is reported.
      id = R.id.ranking_restaurant_arrow;
      ImageView rankingRestaurantArrow = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantArrow == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_info;
      RestaurantInformationView rankingRestaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantInfo == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_name;
      TextView rankingRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantName == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_photo;
      GlideImageView rankingRestaurantPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantPhoto == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_ranking_name;
      TextView rankingRestaurantRankingName = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantRankingName == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_ranking_tab;
      ImageView rankingRestaurantRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantRankingTab == null) {
        break missingId;
      }

      id = R.id.ranking_restaurant_tag;
      MaterialTagFlowLayout rankingRestaurantTag = ViewBindings.findChildViewById(rootView, id);
      if (rankingRestaurantTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all seven lookups; a root of another
      // type throws ClassCastException.
      return new ItemRankingRestaurantsBinding((ConstraintLayout) rootView, rankingRestaurantArrow,
          rankingRestaurantInfo, rankingRestaurantName, rankingRestaurantPhoto,
          rankingRestaurantRankingName, rankingRestaurantRankingTab, rankingRestaurantTag);
    }
    // id holds the last ID tried, which is the missing one, because each failure breaks out right
    // after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
