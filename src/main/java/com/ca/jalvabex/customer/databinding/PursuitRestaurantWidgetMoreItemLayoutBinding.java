/*
 * Binds the one required text view of the "more" item layout beneath a RelativeLayout root.
 * inflate builds a detached or attached root and hands it to bind. bind throws if the text view is
 * absent.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class PursuitRestaurantWidgetMoreItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView moreTextView;

  private PursuitRestaurantWidgetMoreItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView moreTextView) {
    this.rootView = rootView;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PursuitRestaurantWidgetMoreItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PursuitRestaurantWidgetMoreItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pursuit_restaurant_widget_more_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PursuitRestaurantWidgetMoreItemLayoutBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a failed lookup throws at once, naming
    // more_text_view through its resource name.
    int id = R.id.more_text_view;
    AppCompatTextView moreTextView = ViewBindings.findChildViewById(rootView, id);
    if (moreTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
    return new PursuitRestaurantWidgetMoreItemLayoutBinding((RelativeLayout) rootView, moreTextView);
  }
}
