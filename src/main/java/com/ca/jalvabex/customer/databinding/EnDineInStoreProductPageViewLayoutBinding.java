/*
 * Holds typed references to the views of the en_dine_in_store_product_page_view_layout layout, so
 * callers reach them without their own lookups. inflate adds that layout's views into a required
 * parent and then passes the parent to bind, so the parent itself becomes the root. bind looks up
 * ten child views by id in a fixed order. It builds an instance only when every one is found;
 * otherwise it throws a NullPointerException naming the first absent id. All fields are final and
 * set once in the private constructor, so an instance never changes after bind returns.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;
import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class EnDineInStoreProductPageViewLayoutBinding implements ViewBinding {
  /**
   * The view the lookups were made under. After inflate this is the caller's parent rather than a
   * new view, so getRoot hands back that same container.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier places itself from the views it references. It is bound and
   * null-checked here like any other view.
   */
  @NonNull
  public final Barrier brBottom;

  @NonNull
  public final GlideImageViewCompat ivRestaurant;

  @NonNull
  public final AppCompatImageView ivScore;

  @NonNull
  public final LinearLayoutCompat llRestaurantInfoView;

  @NonNull
  public final AppCompatTextView restaurantBusinessPromptView;

  @NonNull
  public final RecyclerView rvRapidZoneGoods;

  @NonNull
  public final MaterialTagFlowLayout tagListFlow;

  @NonNull
  public final AppCompatTextView tvLabelInfo;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvScore;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private EnDineInStoreProductPageViewLayoutBinding(@NonNull View rootView,
      @NonNull Barrier brBottom, @NonNull GlideImageViewCompat ivRestaurant,
      @NonNull AppCompatImageView ivScore, @NonNull LinearLayoutCompat llRestaurantInfoView,
      @NonNull AppCompatTextView restaurantBusinessPromptView,
      @NonNull RecyclerView rvRapidZoneGoods, @NonNull MaterialTagFlowLayout tagListFlow,
      @NonNull AppCompatTextView tvLabelInfo, @NonNull AppCompatTextView tvRestaurantName,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.brBottom = brBottom;
    this.ivRestaurant = ivRestaurant;
    this.ivScore = ivScore;
    this.llRestaurantInfoView = llRestaurantInfoView;
    this.restaurantBusinessPromptView = restaurantBusinessPromptView;
    this.rvRapidZoneGoods = rvRapidZoneGoods;
    this.tagListFlow = tagListFlow;
    this.tvLabelInfo = tvLabelInfo;
    this.tvRestaurantName = tvRestaurantName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EnDineInStoreProductPageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime. This check fails fast with the message "parent" before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent.
    // For that reason bind must search parent itself, and the inflate result is not needed.
    inflater.inflate(R.layout.en_dine_in_store_product_page_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static EnDineInStoreProductPageViewLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if iv_score is missing, the first two lookups succeed and id ends as
    // R.id.iv_score.
    missingId: {
      id = R.id.br_bottom;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is the case each check tests.
      Barrier brBottom = ViewBindings.findChildViewById(rootView, id);
      if (brBottom == null) {
        break missingId;
      }

      id = R.id.iv_restaurant;
      GlideImageViewCompat ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.iv_score;
      AppCompatImageView ivScore = ViewBindings.findChildViewById(rootView, id);
      if (ivScore == null) {
        break missingId;
      }

      id = R.id.ll_restaurant_info_view;
      LinearLayoutCompat llRestaurantInfoView = ViewBindings.findChildViewById(rootView, id);
      if (llRestaurantInfoView == null) {
        break missingId;
      }

      id = R.id.restaurant_business_prompt_view;
      AppCompatTextView restaurantBusinessPromptView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantBusinessPromptView == null) {
        break missingId;
      }

      id = R.id.rv_rapid_zone_goods;
      RecyclerView rvRapidZoneGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvRapidZoneGoods == null) {
        break missingId;
      }

      id = R.id.tag_list_flow;
      MaterialTagFlowLayout tagListFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagListFlow == null) {
        break missingId;
      }

      id = R.id.tv_label_info;
      AppCompatTextView tvLabelInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelInfo == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view, so the constructor's non-null fields
      // hold.
      return new EnDineInStoreProductPageViewLayoutBinding(rootView, brBottom, ivRestaurant, ivScore,
          llRestaurantInfoView, restaurantBusinessPromptView, rvRapidZoneGoods, tagListFlow,
          tvLabelInfo, tvRestaurantName, tvScore);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example ending in
    // id/iv_score, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
