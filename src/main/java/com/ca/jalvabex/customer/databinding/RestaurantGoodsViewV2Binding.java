/*
 * Binds the restaurant goods card layout. The layout is inflated straight into a parent that the
 * caller supplies, so the parent itself becomes the binding's root. inflate adds the layout's
 * views to that parent and then passes the parent to bind. bind looks up each of the fifteen
 * required child views by id in a fixed order and throws on the first one it cannot find. The
 * resulting object only holds view references and keeps no other state.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemInformationViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemLabelsView;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemNameViewV2;
import com.ca.jalvabex.android.restaurant.list.views.RestaurantItemPhotoViewV2;
import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.card.RestaurantScoreAndStatusAndRankView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

/**
 * Holds one final reference for each required child view, plus the root. Every field is set once
 * in the private constructor, so instances come only from bind.
 */
public final class RestaurantGoodsViewV2Binding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate this is the caller's parent, which may also
   * contain views that do not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView restaurantGoodsApostrophe;

  @NonNull
  public final RestaurantItemInformationViewV2 restaurantGoodsInformation;

  /**
   * A ConstraintLayout helper rather than a visible widget. It is still looked up like the others,
   * so its id must be present or bind throws.
   */
  @NonNull
  public final Barrier restaurantGoodsInformationBottom;

  @NonNull
  public final RestaurantItemLabelsView restaurantGoodsLabelsView;

  @NonNull
  public final RecyclerView restaurantGoodsList;

  @NonNull
  public final FrameLayout restaurantGoodsListFl;

  @NonNull
  public final AppCompatTextView restaurantGoodsMark;

  /**
   * A ConstraintLayout Group, whose visibility changes apply to the views it references. Nothing
   * in this class sets which views those are.
   */
  @NonNull
  public final Group restaurantGoodsMarkAndPromotional;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBg;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBgLeft;

  @NonNull
  public final View restaurantGoodsMarkPromotionalBgRight;

  @NonNull
  public final RestaurantItemNameViewV2 restaurantGoodsNameView;

  @NonNull
  public final RestaurantItemPhotoViewV2 restaurantGoodsPhoto;

  @NonNull
  public final AppCompatTextView restaurantGoodsPromotional;

  @NonNull
  public final RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView;

  /**
   * Private so that only bind can create instances, and only after it has checked that every view
   * exists.
   */
  private RestaurantGoodsViewV2Binding(@NonNull View rootView,
      @NonNull ImageView restaurantGoodsApostrophe,
      @NonNull RestaurantItemInformationViewV2 restaurantGoodsInformation,
      @NonNull Barrier restaurantGoodsInformationBottom,
      @NonNull RestaurantItemLabelsView restaurantGoodsLabelsView,
      @NonNull RecyclerView restaurantGoodsList, @NonNull FrameLayout restaurantGoodsListFl,
      @NonNull AppCompatTextView restaurantGoodsMark,
      @NonNull Group restaurantGoodsMarkAndPromotional, @NonNull View restaurantGoodsMarkPromotionalBg,
      @NonNull View restaurantGoodsMarkPromotionalBgLeft,
      @NonNull View restaurantGoodsMarkPromotionalBgRight,
      @NonNull RestaurantItemNameViewV2 restaurantGoodsNameView,
      @NonNull RestaurantItemPhotoViewV2 restaurantGoodsPhoto,
      @NonNull AppCompatTextView restaurantGoodsPromotional,
      @NonNull RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView) {
    this.rootView = rootView;
    this.restaurantGoodsApostrophe = restaurantGoodsApostrophe;
    this.restaurantGoodsInformation = restaurantGoodsInformation;
    this.restaurantGoodsInformationBottom = restaurantGoodsInformationBottom;
    this.restaurantGoodsLabelsView = restaurantGoodsLabelsView;
    this.restaurantGoodsList = restaurantGoodsList;
    this.restaurantGoodsListFl = restaurantGoodsListFl;
    this.restaurantGoodsMark = restaurantGoodsMark;
    this.restaurantGoodsMarkAndPromotional = restaurantGoodsMarkAndPromotional;
    this.restaurantGoodsMarkPromotionalBg = restaurantGoodsMarkPromotionalBg;
    this.restaurantGoodsMarkPromotionalBgLeft = restaurantGoodsMarkPromotionalBgLeft;
    this.restaurantGoodsMarkPromotionalBgRight = restaurantGoodsMarkPromotionalBgRight;
    this.restaurantGoodsNameView = restaurantGoodsNameView;
    this.restaurantGoodsPhoto = restaurantGoodsPhoto;
    this.restaurantGoodsPromotional = restaurantGoodsPromotional;
    this.restaurantGoodsScoreAndStatusAndRankView = restaurantGoodsScoreAndStatusAndRankView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent. The two-argument inflate attaches the new views to it at once, and bind
   * then searches that parent, so this layout has no detached form.
   */
  @NonNull
  public static RestaurantGoodsViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation does not stop a null at run time. This check fails fast with the
    // argument's name before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated content
    // to the parent. Its return value is not kept because bind works from the parent.
    inflater.inflate(R.layout.restaurant_goods_view_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantGoodsViewV2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the failure path after the block can report which
    // view was missing.
    int id;
    // Labeled block: each break skips the constructor call and goes to the error path, leaving id
    // set to the view that was not found.
    missingId: {
      id = R.id.restaurant_goods_apostrophe;
      ImageView restaurantGoodsApostrophe = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsApostrophe == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information;
      RestaurantItemInformationViewV2 restaurantGoodsInformation = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsInformation == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_information_bottom;
      Barrier restaurantGoodsInformationBottom = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsInformationBottom == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_labels_view;
      RestaurantItemLabelsView restaurantGoodsLabelsView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsLabelsView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_list;
      RecyclerView restaurantGoodsList = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsList == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_list_fl;
      FrameLayout restaurantGoodsListFl = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsListFl == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark;
      AppCompatTextView restaurantGoodsMark = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMark == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_and_promotional;
      Group restaurantGoodsMarkAndPromotional = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkAndPromotional == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg;
      View restaurantGoodsMarkPromotionalBg = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBg == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg_left;
      View restaurantGoodsMarkPromotionalBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBgLeft == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_mark_promotional_bg_right;
      View restaurantGoodsMarkPromotionalBgRight = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsMarkPromotionalBgRight == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_name_view;
      RestaurantItemNameViewV2 restaurantGoodsNameView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsNameView == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_photo;
      RestaurantItemPhotoViewV2 restaurantGoodsPhoto = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPhoto == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_promotional;
      AppCompatTextView restaurantGoodsPromotional = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsPromotional == null) {
        break missingId;
      }

      id = R.id.restaurant_goods_score_and_status_and_rank_view;
      RestaurantScoreAndStatusAndRankView restaurantGoodsScoreAndStatusAndRankView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantGoodsScoreAndStatusAndRankView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null, which is what allows every field
      // to be NonNull.
      return new RestaurantGoodsViewV2Binding(rootView, restaurantGoodsApostrophe,
          restaurantGoodsInformation, restaurantGoodsInformationBottom, restaurantGoodsLabelsView,
          restaurantGoodsList, restaurantGoodsListFl, restaurantGoodsMark,
          restaurantGoodsMarkAndPromotional, restaurantGoodsMarkPromotionalBg,
          restaurantGoodsMarkPromotionalBgLeft, restaurantGoodsMarkPromotionalBgRight,
          restaurantGoodsNameView, restaurantGoodsPhoto, restaurantGoodsPromotional,
          restaurantGoodsScoreAndStatusAndRankView);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/restaurant_goods_mark".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, makes a layout that lacks
    // any of these ids fail at bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
