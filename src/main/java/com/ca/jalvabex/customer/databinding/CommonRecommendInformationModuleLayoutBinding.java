/*
 * Binds the recommend-information module layout, whose RelativeLayout root holds ten required
 * views: background and icon images, a more link, a title area, a timer widget and a RecyclerView.
 * Both inflate overloads build the tree from the layout resource and pass its root to bind. bind
 * checks each child by id in a fixed order and throws on the first one that is missing. The
 * instance only holds these references, and nothing here fills the list or sets any text.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.image.GlideImageView;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.restaurants.view.widgets.NewUserTimeView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class CommonRecommendInformationModuleLayoutBinding implements ViewBinding {
  /**
   * The top-level view. bind casts its argument to RelativeLayout, unlike the item bindings, which
   * use ConstraintLayout roots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GlideImageView backgroundView;

  @NonNull
  public final GlideImageView iconView;

  @NonNull
  public final ImageView moreArrowView;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final AppCompatTextView moreTextView;

  /**
   * Held as a RecyclerView. Nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final AppCompatTextView subTitleView;

  /**
   * Must be a NewUserTimeView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NewUserTimeView timeView;

  /**
   * A ConstraintLayout nested under the RelativeLayout root, found by title_layout like the other
   * children.
   */
  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The constructor is private, so bind is the only caller, and it passes only views it has found.
   */
  private CommonRecommendInformationModuleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GlideImageView backgroundView, @NonNull GlideImageView iconView,
      @NonNull ImageView moreArrowView, @NonNull LinearLayout moreLayout,
      @NonNull AppCompatTextView moreTextView, @NonNull RecyclerView recommendList,
      @NonNull AppCompatTextView subTitleView, @NonNull NewUserTimeView timeView,
      @NonNull ConstraintLayout titleLayout, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.iconView = iconView;
    this.moreArrowView = moreArrowView;
    this.moreLayout = moreLayout;
    this.moreTextView = moreTextView;
    this.recommendList = recommendList;
    this.subTitleView = subTitleView;
    this.timeView = timeView;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecommendInformationModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecommendInformationModuleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives suitable layout params, while false returns the inflated root.
    // Attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_recommend_information_module_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecommendInformationModuleLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Each id is stored before its lookup, so the break reports the view that failed. For example,
    // if time_view is absent, the seven views before it were found, and the error names time_view.
    missingId: {
      id = R.id.background_view;
      GlideImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      GlideImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.more_arrow_view;
      ImageView moreArrowView = ViewBindings.findChildViewById(rootView, id);
      if (moreArrowView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_text_view;
      AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.recommend_list;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      AppCompatTextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.time_view;
      NewUserTimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new CommonRecommendInformationModuleLayoutBinding((RelativeLayout) rootView,
          backgroundView, iconView, moreArrowView, moreLayout, moreTextView, recommendList,
          subTitleView, timeView, titleLayout, titleView);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
