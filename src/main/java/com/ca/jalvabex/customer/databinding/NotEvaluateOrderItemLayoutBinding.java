/*
 * Binds a ConstraintLayout root and four views found inside it: an image view and three text
 * views. The root is exposed both through getRoot and as clLayout. inflate builds the root
 * detached, optionally adds it to a parent, and then binds it. bind checks the four child IDs in
 * order and throws with the resource name of the first one it cannot find.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;

public final class NotEvaluateOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root once and passes it as both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final GlideImageView ivRestaurant;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPublishEvaluate;

  @NonNull
  public final TextView tvRestaurantName;

  private NotEvaluateOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull GlideImageView ivRestaurant,
      @NonNull TextView tvGoodsName, @NonNull TextView tvPublishEvaluate,
      @NonNull TextView tvRestaurantName) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivRestaurant = ivRestaurant;
    this.tvGoodsName = tvGoodsName;
    this.tvPublishEvaluate = tvPublishEvaluate;
    this.tvRestaurantName = tvRestaurantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotEvaluateOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotEvaluateOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attachToParent is forced false. Attaching
    // happens in the addView call below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.not_evaluate_order_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotEvaluateOrderItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root itself fills this field, no lookup is done. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // id is set before each search, so it names the failing view when a lookup breaks out. For
      // example, if tv_publish_evaluate is missing, iv_restaurant and tv_goods_name are found
      // first and id is left at R.id.tv_publish_evaluate.
      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_publish_evaluate;
      TextView tvPublishEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // This line is reached only when all four child lookups succeeded. The root is cast again
      // here for the rootView parameter.
      return new NotEvaluateOrderItemLayoutBinding((ConstraintLayout) rootView, clLayout,
          ivRestaurant, tvGoodsName, tvPublishEvaluate, tvRestaurantName);
    }
    // This yields the full resource name of the missing ID, for example the entry
    // tv_restaurant_name when that is the last lookup and it fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
