/*
 * Holds typed references to the seven child views of the recommend_restaurants_title_view layout,
 * whose root must be a ConstraintLayout. Either inflate overload builds the layout as a standalone
 * tree, optionally adds it to a parent, and passes the new root to bind. bind resolves each child
 * by id in a fixed order and stops at the first one missing, throwing with that id's resource
 * name. The binding is built only once every lookup succeeds.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.ca.jalvabex.customer.app.p_main.home.ch.adapter.widgets.SideslipBgView;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RecommendRestaurantsTitleViewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView recommendRestaurantsArrow;

  @NonNull
  public final SideslipBgView recommendRestaurantsBg;

  @NonNull
  public final AppCompatTextView recommendRestaurantsContent;

  @NonNull
  public final View recommendRestaurantsLine;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than drawing
   * content of its own.
   */
  @NonNull
  public final Group recommendRestaurantsMore;

  @NonNull
  public final AppCompatTextView recommendRestaurantsMoreTv;

  @NonNull
  public final AppCompatTextView recommendRestaurantsTitle;

  private RecommendRestaurantsTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView recommendRestaurantsArrow,
      @NonNull SideslipBgView recommendRestaurantsBg,
      @NonNull AppCompatTextView recommendRestaurantsContent, @NonNull View recommendRestaurantsLine,
      @NonNull Group recommendRestaurantsMore, @NonNull AppCompatTextView recommendRestaurantsMoreTv,
      @NonNull AppCompatTextView recommendRestaurantsTitle) {
    this.rootView = rootView;
    this.recommendRestaurantsArrow = recommendRestaurantsArrow;
    this.recommendRestaurantsBg = recommendRestaurantsBg;
    this.recommendRestaurantsContent = recommendRestaurantsContent;
    this.recommendRestaurantsLine = recommendRestaurantsLine;
    this.recommendRestaurantsMore = recommendRestaurantsMore;
    this.recommendRestaurantsMoreTv = recommendRestaurantsMoreTv;
    this.recommendRestaurantsTitle = recommendRestaurantsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendRestaurantsTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout parameters and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendRestaurantsTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root. Attaching happens below, so the returned view is always the
    // layout's own root.
    View root = inflater.inflate(R.layout.recommend_restaurants_title_view, parent, false);
    // If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendRestaurantsTitleViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first failure, so when several views are
    // missing only the first in this order is reported and the rest go unchecked.
    missingId: {
      id = R.id.recommend_restaurants_arrow;
      AppCompatImageView recommendRestaurantsArrow = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsArrow == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_bg;
      SideslipBgView recommendRestaurantsBg = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsBg == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_content;
      AppCompatTextView recommendRestaurantsContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsContent == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_line;
      View recommendRestaurantsLine = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsLine == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_more;
      Group recommendRestaurantsMore = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsMore == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_more_tv;
      AppCompatTextView recommendRestaurantsMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsMoreTv == null) {
        break missingId;
      }

      id = R.id.recommend_restaurants_title;
      AppCompatTextView recommendRestaurantsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendRestaurantsTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view error.
      return new RecommendRestaurantsTitleViewBinding((ConstraintLayout) rootView,
          recommendRestaurantsArrow, recommendRestaurantsBg, recommendRestaurantsContent,
          recommendRestaurantsLine, recommendRestaurantsMore, recommendRestaurantsMoreTv,
          recommendRestaurantsTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
