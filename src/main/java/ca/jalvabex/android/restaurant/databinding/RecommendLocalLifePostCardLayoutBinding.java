/*
 * Binds the post card layout, whose root is a ConstraintLayout, to typed fields for its bottom
 * bar, image widget, tag flow and five text views. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates without attaching, adds the root to the
 * parent only when asked, and passes it to bind. bind looks up all eight children in a fixed
 * order, stops at the first absent id, and casts the root to ConstraintLayout.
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
import ca.jalvabex.android.widgets.flowlayout.MaterialTagFlowLayout;

import com.ca.jalvabex.android.restaurant.search.views.widgets.LocalLifeImageWidget;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendLocalLifePostCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LocalLifeImageWidget imageWidget;

  @NonNull
  public final MaterialTagFlowLayout tagFlow;

  @NonNull
  public final AppCompatTextView tvAmount;

  @NonNull
  public final AppCompatTextView tvFixedFlag;

  @NonNull
  public final AppCompatTextView tvPriceMode;

  @NonNull
  public final AppCompatTextView tvSummary;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view, so no
   * field is ever null.
   */
  private RecommendLocalLifePostCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull LocalLifeImageWidget imageWidget,
      @NonNull MaterialTagFlowLayout tagFlow, @NonNull AppCompatTextView tvAmount,
      @NonNull AppCompatTextView tvFixedFlag, @NonNull AppCompatTextView tvPriceMode,
      @NonNull AppCompatTextView tvSummary, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.imageWidget = imageWidget;
    this.tagFlow = tagFlow;
    this.tvAmount = tvAmount;
    this.tvFixedFlag = tvFixedFlag;
    this.tvPriceMode = tvPriceMode;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendLocalLifePostCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout's own root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendLocalLifePostCardLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the view is added at most once, by the
    // explicit addView below. The parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.recommend_local_life_post_card_layout, parent, false);
    // A true attachToParent requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendLocalLifePostCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each found view is held in a local scoped to this block; the constructor call at the end
    // runs only when all eight lookups succeed.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.image_widget;
      LocalLifeImageWidget imageWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageWidget == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      MaterialTagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      AppCompatTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_fixed_flag;
      AppCompatTextView tvFixedFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFixedFlag == null) {
        break missingId;
      }

      id = R.id.tv_price_mode;
      AppCompatTextView tvPriceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMode == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      AppCompatTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new RecommendLocalLifePostCardLayoutBinding((ConstraintLayout) rootView, clBottom,
          imageWidget, tagFlow, tvAmount, tvFixedFlag, tvPriceMode, tvSummary, tvTitle);
    }
    // id still holds the failed lookup; for example, if cl_bottom and image_widget are found but
    // tag_flow is not, the exception names tag_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
