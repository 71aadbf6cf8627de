/*
 * Binds a layout holding one required text view under a ConstraintLayout root. `inflate` creates
 * the view and optionally adds it to a parent, and `bind` finds the child by id or throws a
 * NullPointerException naming the missing resource.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderSearchRecommendKeywordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvOrderRecommendKeyword;

  private OrderSearchRecommendKeywordItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvOrderRecommendKeyword) {
    this.rootView = rootView;
    this.tvOrderRecommendKeyword = tvOrderRecommendKeyword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSearchRecommendKeywordItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and its root layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @SuppressWarnings("HardCodedStringDetector")
  @NonNull
  public static OrderSearchRecommendKeywordItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.order_search_recommend_keyword_item_layout, parent, false);
    // Requires a non-null parent when true, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSearchRecommendKeywordItemLayoutBinding bind(@NonNull View rootView) {
    // The id is kept before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_order_recommend_keyword;
      AppCompatTextView tvOrderRecommendKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderRecommendKeyword == null) {
        break missingId;
      }

      // The cast comes after the lookup succeeds; a root of another class throws
      // ClassCastException here.
      return new OrderSearchRecommendKeywordItemLayoutBinding((ConstraintLayout) rootView,
          tvOrderRecommendKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
