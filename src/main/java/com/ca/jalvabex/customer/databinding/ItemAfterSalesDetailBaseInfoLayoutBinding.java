/*
 * Binds a single after-sales detail row: a RelativeLayout holding a name text view and a value
 * text view. Both detached and attached inflation lead into bind, which requires both text views
 * and returns a binding whose root is the RelativeLayout.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ca.jalvabex.customer.R;

public final class ItemAfterSalesDetailBaseInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemValue;

  private ItemAfterSalesDetailBaseInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvItemValue) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemValue = tvItemValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAfterSalesDetailBaseInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAfterSalesDetailBaseInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the view is added to parent
    // exactly once, by the addView call that follows.
    View root = inflater.inflate(R.layout.item_after_sales_detail_base_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAfterSalesDetailBaseInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_item_name is checked before tv_item_value. If both are missing, the error names
      // tv_item_name, because the first break leaves the block before id changes again.
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_value;
      TextView tvItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemValue == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemAfterSalesDetailBaseInfoLayoutBinding((RelativeLayout) rootView, tvItemName,
          tvItemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
