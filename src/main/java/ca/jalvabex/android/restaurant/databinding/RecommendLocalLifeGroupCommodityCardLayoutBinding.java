/*
 * Binds a card layout rooted in a ConstraintLayout that holds a LocalLifeImageWidget and six text
 * views. The one-argument inflate delegates with no parent. The three-argument inflate creates the
 * view, optionally attaches it and then calls bind, which also works on roots inflated elsewhere.
 * bind finds the seven children in a fixed order and builds the binding only when all of them
 * exist. Otherwise it throws a NullPointerException that names the first missing id.
 */
package ca.jalvabex.android.restaurant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.restaurant.R;

import com.ca.jalvabex.android.restaurant.search.views.widgets.LocalLifeImageWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendLocalLifeGroupCommodityCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalLifeImageWidget imageWidget;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvDiscountDegree;

  @NonNull
  public final AppCompatTextView tvFixedFlag;

  @NonNull
  public final AppCompatTextView tvOriginalPrice;

  @NonNull
  public final AppCompatTextView tvSeal;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RecommendLocalLifeGroupCommodityCardLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull LocalLifeImageWidget imageWidget,
      @NonNull AppCompatTextView tvAmount, @NonNull AppCompatTextView tvDiscountDegree,
      @NonNull AppCompatTextView tvFixedFlag, @NonNull AppCompatTextView tvOriginalPrice,
      @NonNull AppCompatTextView tvSeal, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imageWidget = imageWidget;
    this.tvAmount = tvAmount;
    this.tvDiscountDegree = tvDiscountDegree;
    this.tvFixedFlag = tvFixedFlag;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSeal = tvSeal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLocalLifeGroupCommodityCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLocalLifeGroupCommodityCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated card itself, not parent, is returned and bound.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.recommend_local_life_group_commodity_card_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLocalLifeGroupCommodityCardLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.image_widget;
      // LocalLifeImageWidget is a project widget. A view under this id of another class fails with
      // ClassCastException, not with the missing-view error.
      LocalLifeImageWidget imageWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageWidget == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_degree;
      AppCompatTextView tvDiscountDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountDegree == null) {
        break missingId;
      }

      id = R.id.tv_fixed_flag;
      AppCompatTextView tvFixedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedFlag == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      AppCompatTextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_seal;
      AppCompatTextView tvSeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSeal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new RecommendLocalLifeGroupCommodityCardLayoutBinding((ConstraintLayout) rootView,
          imageWidget, tvAmount, tvDiscountDegree, tvFixedFlag, tvOriginalPrice, tvSeal, tvTitle);
    }
    // If tv_seal is the only child missing, the first five finds succeed and id holds R.id.tv_seal
    // at the break, so the message names that id's package:id/entry resource name. The tv_title
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
