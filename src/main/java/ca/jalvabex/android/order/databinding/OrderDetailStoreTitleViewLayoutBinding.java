/*
 * Puts the store-title views straight into a caller's ViewGroup and binds them, exposing a
 * container, an arrow image and two text views. Unlike the row bindings, inflate adds the layout's
 * views to parent and then binds parent itself. As a result, getRoot returns the caller's own
 * container and no cast to a specific root type is needed. bind checks four IDs in order and
 * throws a NullPointerException naming the first one missing.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderDetailStoreTitleViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clRestaurantName;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvRestaurantName;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderDetailStoreTitleViewLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clRestaurantName, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatTextView tvRestaurantName, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRestaurantName = clRestaurantName;
    this.ivArrow = ivArrow;
    this.tvRestaurantName = tvRestaurantName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailStoreTitleViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null parent fail
    // immediately with the message "parent" instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the non-null root it is given, so the layout's views
    // become children of parent, and parent is the view that bind searches.
    inflater.inflate(R.layout.order_detail_store_title_view_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderDetailStoreTitleViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // The lookup order decides which ID is reported. If both iv_arrow and tv_title are absent, the
    // break fires at iv_arrow, so only that ID appears in the message.
    missingId: {
      id = R.id.cl_restaurant_name;
      ConstraintLayout clRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (clRestaurantName == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_restaurant_name;
      AppCompatTextView tvRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so parent may be any ViewGroup type.
      return new OrderDetailStoreTitleViewLayoutBinding(rootView, clRestaurantName, ivArrow,
          tvRestaurantName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
