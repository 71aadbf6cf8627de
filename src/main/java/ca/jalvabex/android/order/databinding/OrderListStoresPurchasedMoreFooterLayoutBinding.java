/*
 * Wraps order_list_stores_purchased_more_footer_layout and gives typed access to its icon and text
 * views. Both inflate overloads end in bind, and bind can also be called on a view already
 * inflated from this layout. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find, so any binding it returns holds
 * non-null views.
 */
package ca.jalvabex.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.order.R;

import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderListStoresPurchasedMoreFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMoreIcon;

  @NonNull
  public final AppCompatTextView tvMoreInfo;

  private OrderListStoresPurchasedMoreFooterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMoreIcon, @NonNull AppCompatTextView tvMoreInfo) {
    this.rootView = rootView;
    this.ivMoreIcon = ivMoreIcon;
    this.tvMoreInfo = tvMoreInfo;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListStoresPurchasedMoreFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListStoresPurchasedMoreFooterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching is done by hand below so
    // that bind receives the inflated root, not the parent. If attachToParent is true and parent
    // is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.order_list_stores_purchased_more_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListStoresPurchasedMoreFooterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return. id still holds the id just looked up,
    // so the message below names the view that was missing.
    missingId: {
      id = R.id.iv_more_icon;
      AppCompatImageView ivMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreIcon == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      AppCompatTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      return new OrderListStoresPurchasedMoreFooterLayoutBinding((ConstraintLayout) rootView,
          ivMoreIcon, tvMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
