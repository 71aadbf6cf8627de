/*
 * Binds the out-of-stock dialog body: a LinearLayoutCompat root holding a close image, a title
 * text and a list view of rows. inflate creates the body detached, optionally adds it to a parent,
 * and always finishes in bind, which returns a binding only when all three children exist. The
 * first absent child, checked in the order close, list, title, ends binding with an exception
 * naming its id.
 */
package com.ca.jalvabex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ca.jalvabex.android.widgets.recyclerview.MaxHeightRecyclerView;

import com.ca.jalvabex.customer.R;
import com.jalvabex.ca.common.widgets.basic.AppCompatTextView;

public final class OrderCreateOutOfStockDialogLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, which bind enforces with a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxHeightRecyclerView outOfStockList;

  @NonNull
  public final AppCompatTextView tvTitle;

  private OrderCreateOutOfStockDialogLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivClose, @NonNull MaxHeightRecyclerView outOfStockList,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.outOfStockList = outOfStockList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCreateOutOfStockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent; the caller attaches the root later, if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCreateOutOfStockDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the dialog root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.order_create_out_of_stock_dialog_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCreateOutOfStockDialogLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a break can report it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.out_of_stock_list;
      MaxHeightRecyclerView outOfStockList = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all three children are found, so a wrong root type shows up as
      // ClassCastException.
      return new OrderCreateOutOfStockDialogLayoutBinding((LinearLayoutCompat) rootView, ivClose,
          outOfStockList, tvTitle);
    }
    // For example, if out_of_stock_list is missing, ivClose was found, id names out_of_stock_list,
    // and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
