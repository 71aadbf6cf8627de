/*
 * Binds the views of the restaurant_detail_switch_bar_title resource, rooted in a
 * ConstraintLayout, to typed fields. Both inflate overloads lead into bind, which requires four
 * children in a fixed order: switch_bar_back_to_top, switch_bar_evalute_number, switch_bar_space
 * and switch_bar_title. The two text fields use the AppCompatTextView class from the shared common
 * widgets package, not the androidx class of that name.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class RestaurantDetailSwitchBarTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView switchBarBackToTop;

  /**
   * Typed as the common-widgets AppCompatTextView, so the layout must declare that class or a
   * subclass under this id; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView switchBarEvaluteNumber;

  /**
   * A Space only takes room in the layout and draws nothing, yet it is still required, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Space switchBarSpace;

  @NonNull
  public final AppCompatTextView switchBarTitle;

  private RestaurantDetailSwitchBarTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView switchBarBackToTop,
      @NonNull AppCompatTextView switchBarEvaluteNumber, @NonNull Space switchBarSpace,
      @NonNull AppCompatTextView switchBarTitle) {
    this.rootView = rootView;
    this.switchBarBackToTop = switchBarBackToTop;
    this.switchBarEvaluteNumber = switchBarEvaluteNumber;
    this.switchBarSpace = switchBarSpace;
    this.switchBarTitle = switchBarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantDetailSwitchBarTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantDetailSwitchBarTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root, which bind
    // needs. When attachToParent is true, that root is then added to parent, which must not be
    // null.
    View root = inflater.inflate(R.layout.restaurant_detail_switch_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantDetailSwitchBarTitleBinding bind(@NonNull View rootView) {
    // After a break, id names the first of the four views not found, because it is set just before
    // each lookup.
    int id;
    missingId: {
      id = R.id.switch_bar_back_to_top;
      AppCompatImageView switchBarBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (switchBarBackToTop == null) {
        break missingId;
      }

      id = R.id.switch_bar_evalute_number;
      AppCompatTextView switchBarEvaluteNumber = ViewBindings.findChildViewById(rootView, id);
      if (switchBarEvaluteNumber == null) {
        break missingId;
      }

      id = R.id.switch_bar_space;
      Space switchBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (switchBarSpace == null) {
        break missingId;
      }

      id = R.id.switch_bar_title;
      AppCompatTextView switchBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchBarTitle == null) {
        break missingId;
      }

      return new RestaurantDetailSwitchBarTitleBinding((ConstraintLayout) rootView, switchBarBackToTop,
          switchBarEvaluteNumber, switchBarSpace, switchBarTitle);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
