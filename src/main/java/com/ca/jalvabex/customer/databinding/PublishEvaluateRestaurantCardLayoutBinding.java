/*
 * Binds the restaurant review card, a ConstraintLayout root with fourteen named descendants, to
 * final fields. These include text input, images, a list, containers and a ViewStub. The inflate
 * overloads build the tree and pass its root to bind. bind looks up every id in a fixed order and
 * builds the binding only if all are present; otherwise it throws NullPointerException naming the
 * first id not found. Callers then work through the public fields. Each field keeps the view found
 * at bind time.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.evaluate.card.PublishEvaluateGoodsLikeItemView;
import com.ca.jalvabex.customer.app.evaluate.view.widgets.EvaluateHighlightEditText;

public final class PublishEvaluateRestaurantCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEvaluateRestaurantContainer;

  @NonNull
  public final EvaluateHighlightEditText etRestaurantReason;

  @NonNull
  public final FrameLayout flRatingContainer;

  @NonNull
  public final ImageView ivAnonymous;

  @NonNull
  public final GlideImageView ivRestaurant;

  @NonNull
  public final LinearLayout llAnonymousSelect;

  @NonNull
  public final LinearLayout llOtherEvaluateLayout;

  @NonNull
  public final PublishEvaluateGoodsLikeItemView publishEvaluateGoodsLikeView;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSelectedImg;

  @NonNull
  public final TextView tvInspire;

  @NonNull
  public final TextView tvRestaurantName;

  @NonNull
  public final TextView tvRestaurantTitle;

  /**
   * This field is typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * This field holds the ViewStub as found at bind time. An inflated ViewStub removes itself from
   * its parent, so after inflation this reference is no longer part of the visible tree. The
   * lookup in bind also expects the stub not yet inflated.
   */
  @NonNull
  public final ViewStub vsExpenseLayout;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private PublishEvaluateRestaurantCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEvaluateRestaurantContainer,
      @NonNull EvaluateHighlightEditText etRestaurantReason,
      @NonNull FrameLayout flRatingContainer, @NonNull ImageView ivAnonymous,
      @NonNull GlideImageView ivRestaurant, @NonNull LinearLayout llAnonymousSelect,
      @NonNull LinearLayout llOtherEvaluateLayout,
      @NonNull PublishEvaluateGoodsLikeItemView publishEvaluateGoodsLikeView,
      @NonNull RecyclerView rvSelectedImg, @NonNull TextView tvInspire,
      @NonNull TextView tvRestaurantName, @NonNull TextView tvRestaurantTitle,
      @NonNull View viewLine, @NonNull ViewStub vsExpenseLayout) {
    this.rootView = rootView;
    this.clEvaluateRestaurantContainer = clEvaluateRestaurantContainer;
    this.etRestaurantReason = etRestaurantReason;
    this.flRatingContainer = flRatingContainer;
    this.ivAnonymous = ivAnonymous;
    this.ivRestaurant = ivRestaurant;
    this.llAnonymousSelect = llAnonymousSelect;
    this.llOtherEvaluateLayout = llOtherEvaluateLayout;
    this.publishEvaluateGoodsLikeView = publishEvaluateGoodsLikeView;
    this.rvSelectedImg = rvSelectedImg;
    this.tvInspire = tvInspire;
    this.tvRestaurantName = tvRestaurantName;
    this.tvRestaurantTitle = tvRestaurantTitle;
    this.viewLine = viewLine;
    this.vsExpenseLayout = vsExpenseLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishEvaluateRestaurantCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishEvaluateRestaurantCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_evaluate_restaurant_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishEvaluateRestaurantCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in the listed order. The first null ends the search, so when several views
    // are missing, only the earliest one in this order is reported.
    missingId: {
      id = R.id.cl_evaluate_restaurant_container;
      // findChildViewById is generic, so each assignment casts the found view to the declared
      // type; a view of another class under that id throws ClassCastException.
      ConstraintLayout clEvaluateRestaurantContainer = ViewBindings.findChildViewById(rootView, id);
      if (clEvaluateRestaurantContainer == null) {
        break missingId;
      }

      id = R.id.et_restaurant_reason;
      EvaluateHighlightEditText etRestaurantReason = ViewBindings.findChildViewById(rootView, id);
      if (etRestaurantReason == null) {
        break missingId;
      }

      id = R.id.fl_rating_container;
      FrameLayout flRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRatingContainer == null) {
        break missingId;
      }

      id = R.id.iv_anonymous;
      ImageView ivAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (ivAnonymous == null) {
        break missingId;
      }

      id = R.id.iv_restaurant;
      GlideImageView ivRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (ivRestaurant == null) {
        break missingId;
      }

      id = R.id.ll_anonymous_select;
      LinearLayout llAnonymousSelect = ViewBindings.findChildViewById(rootView, id);
      if (llAnonymousSelect == null) {
        break missingId;
      }

      id = R.id.ll_other_evaluate_layout;
      LinearLayout llOtherEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOtherEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.publish_evaluate_goods_like_view;
      // The custom classes on this line and the others must match the layout's actual view
      // classes, for the same casting reason.
      PublishEvaluateGoodsLikeItemView publishEvaluateGoodsLikeView = ViewBindings.findChildViewById(rootView, id);
      if (publishEvaluateGoodsLikeView == null) {
        break missingId;
      }

      id = R.id.rv_selected_img;
      RecyclerView rvSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedImg == null) {
        break missingId;
      }

      id = R.id.tv_inspire;
      TextView tvInspire = ViewBindings.findChildViewById(rootView, id);
      if (tvInspire == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      TextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_title;
      TextView tvRestaurantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.vs_expense_layout;
      ViewStub vsExpenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsExpenseLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PublishEvaluateRestaurantCardLayoutBinding((ConstraintLayout) rootView,
          clEvaluateRestaurantContainer, etRestaurantReason, flRatingContainer, ivAnonymous,
          ivRestaurant, llAnonymousSelect, llOtherEvaluateLayout, publishEvaluateGoodsLikeView,
          rvSelectedImg, tvInspire, tvRestaurantName, tvRestaurantTitle, viewLine,
          vsExpenseLayout);
    }
    // Example: with iv_anonymous and tv_inspire both missing, the search stops at iv_anonymous,
    // the fourth lookup, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
