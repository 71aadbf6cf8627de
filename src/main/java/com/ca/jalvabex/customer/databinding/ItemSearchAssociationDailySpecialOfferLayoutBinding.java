/*
 * Binds the item_search_association_daily_special_offer_layout tree, whose root is a
 * ConstraintLayout. It exposes four children as typed fields: a
 * DailySpecialOfferAssociateItemView, a GlideImageViewCompat, an ImageView and an
 * AppCompatTextView. The inflate overloads create the tree and delegate to bind. bind looks up the
 * four ids one after another and stops at the first one absent. Construction happens only after
 * every lookup succeeds.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageViewCompat;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurantssearch.view.widgets.DailySpecialOfferAssociateItemView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class ItemSearchAssociationDailySpecialOfferLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DailySpecialOfferAssociateItemView dailySpecialOfferView;

  @NonNull
  public final GlideImageViewCompat ivDailySpecialOffer;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final AppCompatTextView tvSearchName;

  private ItemSearchAssociationDailySpecialOfferLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailySpecialOfferAssociateItemView dailySpecialOfferView,
      @NonNull GlideImageViewCompat ivDailySpecialOffer, @NonNull ImageView ivLabel,
      @NonNull AppCompatTextView tvSearchName) {
    this.rootView = rootView;
    this.dailySpecialOfferView = dailySpecialOfferView;
    this.ivDailySpecialOffer = ivDailySpecialOffer;
    this.ivLabel = ivLabel;
    this.tvSearchName = tvSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAssociationDailySpecialOfferLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is returned detached, and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAssociationDailySpecialOfferLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_association_daily_special_offer_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException. Callers
    // that attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAssociationDailySpecialOfferLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The labeled block acts as a goto: each failed lookup breaks out with id already set,
    // skipping the rest. Example: if iv_label is missing, tv_search_name is never searched and the
    // message names iv_label.
    missingId: {
      id = R.id.daily_special_offer_view;
      // The result type is inferred from this declaration. A child with this id but of another
      // view class fails with ClassCastException here, not with the missing-view error.
      DailySpecialOfferAssociateItemView dailySpecialOfferView = ViewBindings.findChildViewById(rootView, id);
      if (dailySpecialOfferView == null) {
        break missingId;
      }

      id = R.id.iv_daily_special_offer;
      GlideImageViewCompat ivDailySpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySpecialOffer == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      AppCompatTextView tvSearchName = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchName == null) {
        break missingId;
      }

      return new ItemSearchAssociationDailySpecialOfferLayoutBinding((ConstraintLayout) rootView,
          dailySpecialOfferView, ivDailySpecialOffer, ivLabel, tvSearchName);
    }
    // Reached only through a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
