/*
 * Binds the single-view layout order_list_tags_view_layout, whose root is itself an
 * AppCompatTextView, so rootView and tvOrderListTags are the same object. inflate creates a new
 * root and hands it to bind, which does no id lookup and only casts.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListTagsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvOrderListTags;

  private OrderListTagsViewLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvOrderListTags) {
    this.rootView = rootView;
    this.tvOrderListTags = tvOrderListTags;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListTagsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind gets the text view itself. It is added to parent
    // afterwards only when asked, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.order_list_tags_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListTagsViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the tag view. A root of any other class throws
    // ClassCastException here.
    AppCompatTextView tvOrderListTags = (AppCompatTextView) rootView;

    return new OrderListTagsViewLayoutBinding((AppCompatTextView) rootView, tvOrderListTags);
  }
}
